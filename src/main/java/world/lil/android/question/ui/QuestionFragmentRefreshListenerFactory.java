/*
 * Turns a pull-to-refresh on a SwipeRefreshLayout into a call to reloadQuestions on the
 * QuestionFragment captured at creation.
 */
package world.lil.android.question.ui;

import android.support.v4.widget.SwipeRefreshLayout;

final class QuestionFragmentRefreshListenerFactory implements SwipeRefreshLayout.OnRefreshListener {
  private final QuestionFragment fragment;

  private QuestionFragmentRefreshListenerFactory(QuestionFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(
      QuestionFragment fragment) {
    return new QuestionFragmentRefreshListenerFactory(fragment);
  }

  /**
   * Builds the same listener as create.
   */
  private static SwipeRefreshLayout.OnRefreshListener createInstance(
      QuestionFragment fragment) {
    return new QuestionFragmentRefreshListenerFactory(fragment);
  }

  /**
   * Runs once for each refresh the layout reports, and keeps no state between calls.
   */
  @Override
  public void onRefresh() {
    fragment.reloadQuestions();
  }
}
