/*
 * Hooks the reply fragment's mention handling into a ZanyEditText cursor-move callback, using the
 * fragment captured at creation.
 */
package world.lil.android.question.ui;

import world.lil.android.common.util.ZanyEditText;

final class ReplyToCommentListenerFactory implements ZanyEditText.OnCursorMovedListener {
  private final QuestionReplyToCommentFragment fragment;

  private ReplyToCommentListenerFactory(QuestionReplyToCommentFragment fragment) {
    this.fragment = fragment;
  }

  public static ZanyEditText.OnCursorMovedListener create(QuestionReplyToCommentFragment fragment) {
    return new ReplyToCommentListenerFactory(fragment);
  }

  private static ZanyEditText.OnCursorMovedListener createInstance(QuestionReplyToCommentFragment fragment) {
    return new ReplyToCommentListenerFactory(fragment);
  }

  /**
   * Returns findMentionPosition's result for postion and originLength unchanged, so the fragment
   * alone decides where the selection lands.
   */
  @Override
  public int adjustSelection(int postion, int originLength) {
    return fragment.findMentionPosition(postion, originLength);
  }
}
