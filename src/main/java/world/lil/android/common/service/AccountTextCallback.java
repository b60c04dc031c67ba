/*
 * Func1 that receives the signed-in PersonalAccount and returns what
 * CommentManager.requestDeleteComment gives for the comment id captured at creation.
 */
package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;

final class AccountTextCallback implements rx.functions.Func1 {
  private final CommentManager manager;
  private final String commentId;

  private AccountTextCallback(CommentManager manager, String commentId) {
    this.manager = manager;
    this.commentId = commentId;
  }

  public static rx.functions.Func1 create(CommentManager manager, String commentId) {
    return new AccountTextCallback(manager, commentId);
  }

  @Override
  public Object call(Object item) {
    // A non-account item fails this cast and surfaces as an error in the stream.
    return manager.requestDeleteComment(commentId, (PersonalAccount) item);
  }
}
