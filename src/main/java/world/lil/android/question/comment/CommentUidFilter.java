/*
 * Func1 that searches a list of CommentItem for the comment whose id matches the captured string.
 * It returns null when none matches, and loadComments filters that null out.
 */
package world.lil.android.question.comment;

import java.util.List;

import rx.functions.Func1;
import world.lil.android.data.item.CommentItem;

final class CommentUidFilter implements Func1 {
  private final String targetUid;

  private CommentUidFilter(String targetUid) {
    this.targetUid = targetUid;
  }

  @Override public Object call(Object p1) {
    return QuestionCommentLoader.findCommentById(targetUid, ((List<CommentItem>) p1));
  }

  public static Func1 create(String targetUid) {
    return new CommentUidFilter(targetUid);
  }
}
