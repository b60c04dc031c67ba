/*
 * Binds a CollectedVideoListFragment: the inherited list binding runs first, then clicks on the
 * back view go to target.back() through a listener that filters rapid repeat clicks. The back view
 * is required, so a layout without it fails when bound; unbind only clears what the parent binder
 * set.
 */
package world.lil.android.video.video.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;
import world.lil.android.common.view.CommonListFragment$$ViewBinder;

public class CollectedVideoListFragment$$ViewBinder<T extends CollectedVideoListFragment> extends CommonListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.back();
        }
      }
    );
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
