/*
 * Answers a pull-to-refresh from SwipeRefreshLayout by calling loadNextPage on the
 * QuestionHistoryFragment captured at creation.
 */
package world.lil.android.question.ui;

import android.support.v4.widget.SwipeRefreshLayout;

final class QuestionHistoryRefreshListenerFactory implements SwipeRefreshLayout.OnRefreshListener {
  private final QuestionHistoryFragment fragment;

  private QuestionHistoryRefreshListenerFactory(QuestionHistoryFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(
      QuestionHistoryFragment fragment) {
    return new QuestionHistoryRefreshListenerFactory(fragment);
  }

  private static SwipeRefreshLayout.OnRefreshListener createInstance(
      QuestionHistoryFragment fragment) {
    return new QuestionHistoryRefreshListenerFactory(fragment);
  }

  /**
   * The pull gesture and the load-more callback reach different fragment methods: this one calls
   * loadNextPage, the other calls reloadHistory.
   */
  @Override
  public void onRefresh() {
    fragment.loadNextPage();
  }
}
