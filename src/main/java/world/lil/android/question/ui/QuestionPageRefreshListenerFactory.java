/*
 * Turns a pull-to-refresh on a SwipeRefreshLayout into a call to refreshContent on the
 * QuestionPageFragment captured at creation.
 */
package world.lil.android.question.ui;

import android.support.v4.widget.SwipeRefreshLayout;

final class QuestionPageRefreshListenerFactory implements SwipeRefreshLayout.OnRefreshListener {
  private final QuestionPageFragment fragment;

  private QuestionPageRefreshListenerFactory(QuestionPageFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(
      QuestionPageFragment fragment) {
    return new QuestionPageRefreshListenerFactory(fragment);
  }

  private static SwipeRefreshLayout.OnRefreshListener createInstance(
      QuestionPageFragment fragment) {
    return new QuestionPageRefreshListenerFactory(fragment);
  }

  /**
   * Holds no state, so each repeated gesture produces one more refreshContent call.
   */
  @Override
  public void onRefresh() {
    fragment.refreshContent();
  }
}
