/*
 * Stateless shared Func1 that returns a CommentItem's uid; loadComments uses it as the distinct
 * key, so comments sharing a uid pass only once.
 */
package world.lil.android.question.comment;

import rx.functions.Func1;
import world.lil.android.data.item.CommentItem;

final class CommentUidMapper implements Func1 {

  private static final CommentUidMapper INSTANCE = new CommentUidMapper();

  private CommentUidMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object p1) {
    return QuestionCommentLoader.extractUid(((CommentItem) p1));
  }
}
