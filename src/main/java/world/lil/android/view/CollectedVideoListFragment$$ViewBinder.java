/*
 * Extends the list binder: after the base binds the list and the empty view, it requires the back
 * view and sends its clicks to target.back() through a DebouncingOnClickListener, which drops
 * rapid repeat clicks. unbind only calls the base.
 */
package world.lil.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class CollectedVideoListFragment$$ViewBinder<T extends CollectedVideoListFragment> extends CommonListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
