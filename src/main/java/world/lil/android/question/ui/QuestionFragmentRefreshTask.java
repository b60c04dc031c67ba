/*
 * A Runnable bound to one QuestionFragment. Each run calls showRefreshing on it and does nothing
 * else, so running it twice simply calls showRefreshing twice.
 */
package world.lil.android.question.ui;

final class QuestionFragmentRefreshTask implements Runnable {
  private final QuestionFragment fragment;

  private QuestionFragmentRefreshTask(QuestionFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(QuestionFragment fragment) {
    return new QuestionFragmentRefreshTask(fragment);
  }

  private static Runnable createInstance(QuestionFragment fragment) {
    return new QuestionFragmentRefreshTask(fragment);
  }

  @Override
  public void run() {
    fragment.showRefreshing();
  }
}
