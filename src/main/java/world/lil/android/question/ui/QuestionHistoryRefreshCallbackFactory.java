/*
 * Answers a load-more request from PaginationSupport by calling reloadHistory on the
 * QuestionHistoryFragment captured at creation.
 */
package world.lil.android.question.ui;

import world.lil.android.common.util.PaginationSupport;

final class QuestionHistoryRefreshCallbackFactory implements PaginationSupport.OnLoadMoreListener {
  private final QuestionHistoryFragment fragment;

  private QuestionHistoryRefreshCallbackFactory(QuestionHistoryFragment fragment) {
    this.fragment = fragment;
  }

  public static PaginationSupport.OnLoadMoreListener create(
      QuestionHistoryFragment fragment) {
    return new QuestionHistoryRefreshCallbackFactory(fragment);
  }

  private static PaginationSupport.OnLoadMoreListener createInstance(
      QuestionHistoryFragment fragment) {
    return new QuestionHistoryRefreshCallbackFactory(fragment);
  }

  /**
   * No page or offset is passed, so any paging position must be tracked outside this listener.
   */
  @Override
  public void onLoadMore() {
    fragment.reloadHistory();
  }
}
