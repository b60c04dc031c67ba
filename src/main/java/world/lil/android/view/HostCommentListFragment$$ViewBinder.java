/*
 * After the base binder runs, requires the host comment empty view and stores it as a plain View
 * in this class's own emptyView field, which hides the base TextView field. unbind clears both.
 */
package world.lil.android.view;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class HostCommentListFragment$$ViewBinder<T extends HostCommentListFragment> extends CommonListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.empty_view__host_comment_list, "field 'emptyView'");
    target.emptyView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.emptyView = null;
  }
}
