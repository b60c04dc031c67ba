/*
 * Relays a swipe-to-refresh gesture to QuestionReplyListFragment.refreshContent, which calls
 * presenter.refresh. The fragment attaches one instance to its SwipeRefreshLayout when its view is
 * created.
 */
package world.lil.android.question.ui;

import android.support.v4.widget.SwipeRefreshLayout;

final class ReplyListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final QuestionReplyListFragment fragment;

  private ReplyListRefreshListener(QuestionReplyListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.refreshContent();
  }

  public static SwipeRefreshLayout.OnRefreshListener create(QuestionReplyListFragment fragment) {
    return new ReplyListRefreshListener(fragment);
  }
}
