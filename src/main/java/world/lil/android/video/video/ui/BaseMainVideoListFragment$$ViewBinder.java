/*
 * Resolves the list and refresh views of a BaseMainVideoListFragment from the source and stores
 * them in its fields. unbind clears both fields. Each lookup is required, so a layout missing
 * either id fails at bind time, and the quoted string names the field in the error.
 */
package world.lil.android.video.video.ui;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class BaseMainVideoListFragment$$ViewBinder<T extends BaseMainVideoListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main__video_list, "field 'mMainVideoList'");
    target.mMainVideoList = finder.castView(view, R.id.main__video_list, "field 'mMainVideoList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mMainVideoList = null;
    target.mSwipeRefreshLayout = null;
  }
}
