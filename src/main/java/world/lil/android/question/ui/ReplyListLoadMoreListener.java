/*
 * Relays PaginationSupport's load-more signal to QuestionReplyListFragment.loadMore, which calls
 * presenter.loadMore. The fragment attaches one instance to its reply list in onViewCreated.
 */
package world.lil.android.question.ui;

import world.lil.android.common.util.PaginationSupport;

final class ReplyListLoadMoreListener implements PaginationSupport.OnLoadMoreListener {
  private final QuestionReplyListFragment fragment;

  private ReplyListLoadMoreListener(QuestionReplyListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    fragment.loadMore();
  }

  public static PaginationSupport.OnLoadMoreListener create(QuestionReplyListFragment fragment) {
    return new ReplyListLoadMoreListener(fragment);
  }
}
