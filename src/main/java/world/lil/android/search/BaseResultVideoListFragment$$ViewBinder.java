/*
 * Generated ButterKnife binder for BaseResultVideoListFragment. bind lets the parent binder attach
 * the list fields first, then fills title and wires the back button to back(). unbind clears title
 * after the parent's fields.
 */
package world.lil.android.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;
import world.lil.android.common.view.CommonListFragment$$ViewBinder;

public class BaseResultVideoListFragment$$ViewBinder<T extends BaseResultVideoListFragment> extends CommonListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title__video_result_list, "field 'title'");
    target.title = finder.castView(view, R.id.title__video_result_list, "field 'title'");
    // The back view is looked up only to attach a debounced click listener. No field holds it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.back();
          }
        });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.title = null;
  }
}
