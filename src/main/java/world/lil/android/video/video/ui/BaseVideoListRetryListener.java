/*
 * Provides a second PaginationSupport load-more callback that behaves like the plain load
 * listener. Each onLoadMore event becomes a loadMore call on the stored BaseVideoListFragment, so
 * an event raised through this object takes the same loading path as a normal page request.
 */
package world.lil.android.video.video.ui;

import world.lil.android.common.util.PaginationSupport;

final class BaseVideoListRetryListener
    implements PaginationSupport.OnLoadMoreListener
{
  /**
   * This is the fragment whose loadMore is called. It never changes after create.
   */
  private final BaseVideoListFragment fragment;

  private BaseVideoListRetryListener(BaseVideoListFragment paramBaseVideoListFragment)
  {
    fragment = paramBaseVideoListFragment;
  }

  public static PaginationSupport.OnLoadMoreListener create(BaseVideoListFragment paramBaseVideoListFragment)
  {
    return new BaseVideoListRetryListener(paramBaseVideoListFragment);
  }

  private static PaginationSupport.OnLoadMoreListener newInstance(BaseVideoListFragment paramBaseVideoListFragment)
  {
    return new BaseVideoListRetryListener(paramBaseVideoListFragment);
  }

  @Override
  public void onLoadMore()
  {
    // The call is identical to the one in the plain load listener. Changing what happens here
    // means changing loadMore itself.
    fragment.loadMore();
  }
}
