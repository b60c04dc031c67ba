/*
 * Connects a SwipeRefreshLayout pull-to-refresh gesture to a BaseMainVideoListFragment. Each time
 * the layout reports a refresh, reloadFront is called on the fragment stored at construction.
 */
package world.lil.android.video.video.ui;

import android.support.v4.widget.SwipeRefreshLayout;

final class BaseVideoListRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener
{
  /**
   * This is the fragment asked to reload. It is set once through create.
   */
  private final BaseMainVideoListFragment fragment;

  private BaseVideoListRefreshListener(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    fragment = paramBaseMainVideoListFragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    return new BaseVideoListRefreshListener(paramBaseMainVideoListFragment);
  }

  private static SwipeRefreshLayout.OnRefreshListener newInstance(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    return new BaseVideoListRefreshListener(paramBaseMainVideoListFragment);
  }

  @Override
  public void onRefresh()
  {
    // SwipeRefreshLayout keeps showing its refreshing indicator until setRefreshing(false) is
    // called. The fragment therefore has to clear the indicator once the reload ends.
    fragment.reloadFront();
  }
}
