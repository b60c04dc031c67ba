/*
 * Binds CommonListFragment's list and optional empty-view fields from an inflated view, and nulls
 * them on unbind.
 */
package world.lil.android.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import world.lil.android.R;

public class CommonListFragment$$ViewBinder<T extends CommonListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when R.id.common_list is missing from the layout.
    target.mCommonList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.common_list, "field 'mCommonList'"), R.id.common_list, "field 'mCommonList'");
    // The empty view is optional, so a layout without it leaves emptyView null.
    target.emptyView = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.common_list_empty_view, null), R.id.common_list_empty_view, "field 'emptyView'");
  }
  @Override public void unbind(T target) {
    target.mCommonList = null;
    target.emptyView = null;
  }
}
