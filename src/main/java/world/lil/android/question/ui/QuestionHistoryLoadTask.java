/*
 * A Runnable bound to one QuestionHistoryFragment whose run calls showRefreshing on it. It carries
 * no other state, so each run repeats the same single call.
 */
package world.lil.android.question.ui;

final class QuestionHistoryLoadTask implements Runnable {
  private final QuestionHistoryFragment fragment;

  private QuestionHistoryLoadTask(QuestionHistoryFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(QuestionHistoryFragment fragment) {
    return new QuestionHistoryLoadTask(fragment);
  }

  private static Runnable createInstance(QuestionHistoryFragment fragment) {
    return new QuestionHistoryLoadTask(fragment);
  }

  @Override
  public void run() {
    fragment.showRefreshing();
  }
}
