/*
 * Adapts a ZanyEditText backspace callback to QuestionReplyToCommentFragment.handleBackspace and
 * returns that method's result as its own; the private constructor leaves create as the only way
 * to build one.
 */
package world.lil.android.question.ui;

import world.lil.android.common.util.ZanyEditText;

final class BackspaceListener implements ZanyEditText.OnBackspaceKeyClickedListener {
  private final QuestionReplyToCommentFragment fragment;

  private BackspaceListener(QuestionReplyToCommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onBackspace() {
    return fragment.handleBackspace();
  }

  public static ZanyEditText.OnBackspaceKeyClickedListener create(QuestionReplyToCommentFragment fragment) {
    return new BackspaceListener(fragment);
  }
}
