package world.lil.android.question.comment;

import f.d.o;
import world.lil.android.data.item.CommentItem;

/**
 * Stateless function mapping a comment to its uid, so one shared instance serves every chain.
 */
final class CommentUidMapper implements o {

  private static final CommentUidMapper INSTANCE = new CommentUidMapper();

  private CommentUidMapper() {
  }

  public static o getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object p1) {
    return QuestionCommentLoader.extractUid(((CommentItem) p1));
  }
}
