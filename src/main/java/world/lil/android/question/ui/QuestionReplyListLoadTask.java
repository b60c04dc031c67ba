package world.lil.android.question.ui;

/**
 * A Runnable that shows the refresh indicator on the reply list fragment.
 */
final class QuestionReplyListLoadTask implements Runnable {
  private final QuestionReplyListFragment fragment;

  private QuestionReplyListLoadTask(QuestionReplyListFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(QuestionReplyListFragment fragment) {
    return new QuestionReplyListLoadTask(fragment);
  }

  private static Runnable createInstance(QuestionReplyListFragment fragment) {
    return new QuestionReplyListLoadTask(fragment);
  }

  @Override
  public void run() {
    fragment.showRefreshing();
  }
}
