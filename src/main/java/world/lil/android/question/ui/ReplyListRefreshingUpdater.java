/*
 * Runnable that, when run, asks a QuestionReplyListFragment to update its refreshing state, so
 * that update can be handed to anything that accepts a Runnable; it keeps a strong reference to
 * the fragment.
 */
package world.lil.android.question.ui;

final class ReplyListRefreshingUpdater implements Runnable {
  private final QuestionReplyListFragment fragment;

  private ReplyListRefreshingUpdater(QuestionReplyListFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(QuestionReplyListFragment fragment) {
    return new ReplyListRefreshingUpdater(fragment);
  }

  private static Runnable createInstance(QuestionReplyListFragment fragment) {
    return new ReplyListRefreshingUpdater(fragment);
  }

  @Override
  public void run() {
    fragment.updateRefreshing();
  }
}
