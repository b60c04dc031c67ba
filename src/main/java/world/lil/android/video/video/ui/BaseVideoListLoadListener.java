package world.lil.android.video.video.ui;

import world.lil.android.common.util.PaginationSupport;

/**
 * Pagination listener that asks the fragment for the next page when the list nears its end.
 */
final class BaseVideoListLoadListener
    implements PaginationSupport.OnLoadMoreListener
{
  private final BaseMainVideoListFragment fragment;

  private BaseVideoListLoadListener(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    fragment = paramBaseMainVideoListFragment;
  }

  public static PaginationSupport.OnLoadMoreListener create(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    return new BaseVideoListLoadListener(paramBaseMainVideoListFragment);
  }

  private static PaginationSupport.OnLoadMoreListener newInstance(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    return new BaseVideoListLoadListener(paramBaseMainVideoListFragment);
  }

  @Override
  public void onLoadMore()
  {
    // May fire repeatedly while scrolling, so loadMore should tolerate calls already in progress.
    fragment.loadMore();
  }
}
