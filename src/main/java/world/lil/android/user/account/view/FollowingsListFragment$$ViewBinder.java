/*
 * Attaches the followings screen's views to a FollowingsListFragment: bind looks up the list and
 * the progress view by id, stores them in the target's fields and sends clicks on the back view to
 * target.back(). unbind clears the two fields again but leaves the click listener on its view.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class FollowingsListFragment$$ViewBinder<T extends FollowingsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so layout
    // ids and fields must stay in step.
    view = finder.findRequiredView(source, R.id.following_list, "field 'mFollowingList'");
    target.mFollowingList = finder.castView(view, R.id.following_list, "field 'mFollowingList'");
    view = finder.findRequiredView(source, R.id.loading_progress_view, "field 'mCircularProgressView'");
    target.mCircularProgressView = finder.castView(view, R.id.loading_progress_view, "field 'mCircularProgressView'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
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
