/*
 * Binds FollowingsListFragment's layout. The following list and the loading indicator are found in
 * source and stored on the target, and the back view gets a debounced listener that calls back().
 * unbind nulls the two stored fields and leaves the listener on its view.
 */
package world.lil.android.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class FollowingsListFragment$$ViewBinder<T extends FollowingsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.following_list, "field 'mFollowingList'");
    target.mFollowingList = finder.castView(view, R.id.following_list, "field 'mFollowingList'");
    view = finder.findRequiredView(source, R.id.loading_progress_view, "field 'mCircularProgressView'");
    target.mCircularProgressView = finder.castView(view, R.id.loading_progress_view, "field 'mCircularProgressView'");
    // back has only a handler, so its view is found but not cast or stored.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFollowingList = null;
    target.mCircularProgressView = null;
  }
}
