/*
 * Binds the shared list layout: the RecyclerView under common_list is required and cast into
 * mCommonList.
 */
package world.lil.android.view;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class CommonListFragment$$ViewBinder<T extends CommonListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_list, "field 'mCommonList'");
    target.mCommonList = finder.castView(view, R.id.common_list, "field 'mCommonList'");
    // The empty view is looked up as optional, so layouts without it still bind;
    // CommonListFragment checks emptyView for null before each use.
    view = finder.findOptionalView(source, R.id.common_list_empty_view, null);
    target.emptyView = finder.castView(view, R.id.common_list_empty_view, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.mCommonList = null;
    target.emptyView = null;
  }
}
