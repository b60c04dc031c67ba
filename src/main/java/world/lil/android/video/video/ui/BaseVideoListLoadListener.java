/*
 * Bridges PaginationSupport's load-more event to a BaseVideoListFragment. Whenever the pagination
 * helper calls onLoadMore, the stored fragment's loadMore is invoked, and the fragment then
 * fetches the next page itself.
 */
package world.lil.android.video.video.ui;

import world.lil.android.common.util.PaginationSupport;

final class BaseVideoListLoadListener
    implements PaginationSupport.OnLoadMoreListener
{
  /**
   * This is the fragment whose loadMore is called. It is fixed once by create.
   */
  private final BaseVideoListFragment fragment;

  private BaseVideoListLoadListener(BaseVideoListFragment paramBaseVideoListFragment)
  {
    fragment = paramBaseVideoListFragment;
  }

  public static PaginationSupport.OnLoadMoreListener create(BaseVideoListFragment paramBaseVideoListFragment)
  {
    return new BaseVideoListLoadListener(paramBaseVideoListFragment);
  }

  private static PaginationSupport.OnLoadMoreListener newInstance(BaseVideoListFragment paramBaseVideoListFragment)
  {
    return new BaseVideoListLoadListener(paramBaseVideoListFragment);
  }

  @Override
  public void onLoadMore()
  {
    // Each load-more event produces exactly one call. Any check against overlapping loads has to
    // happen inside loadMore.
    fragment.loadMore();
  }
}
