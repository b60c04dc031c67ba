/*
 * Stateless shared Func1 that casts each item to CommentItem and returns its publishedBy value;
 * QuestionCommentLoader.loadComments uses it to turn comments into their authors.
 */
package world.lil.android.question.comment;

import rx.functions.Func1;
import world.lil.android.data.item.CommentItem;

final class CommentAuthorMapper implements Func1 {

  private static final CommentAuthorMapper INSTANCE = new CommentAuthorMapper();

  private CommentAuthorMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object p1) {
    return ((CommentItem) p1).publishedBy();
  }
}
