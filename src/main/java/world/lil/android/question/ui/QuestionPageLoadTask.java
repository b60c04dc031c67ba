/*
 * A Runnable bound to one QuestionPageFragment. Each run calls showRefreshingIfEmpty, so the
 * fragment, not this task, decides whether the indicator appears.
 */
package world.lil.android.question.ui;

final class QuestionPageLoadTask implements Runnable {
  private final QuestionPageFragment fragment;

  private QuestionPageLoadTask(QuestionPageFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(QuestionPageFragment fragment) {
    return new QuestionPageLoadTask(fragment);
  }

  private static Runnable createInstance(QuestionPageFragment fragment) {
    return new QuestionPageLoadTask(fragment);
  }

  @Override
  public void run() {
    fragment.showRefreshingIfEmpty();
  }
}
