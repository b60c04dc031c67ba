package world.lil.android.question.comment;

import f.d.p;
import world.lil.android.data.item.Question;
import world.lil.android.data.response.PublishCommentResponse;

/**
 * Stateless combiner pairing a publish response with its question; one shared instance is reused.
 */
final class CommentPublishCombiner implements p {

  private static final CommentPublishCombiner INSTANCE = new CommentPublishCombiner();

  private CommentPublishCombiner() {
  }

  public static p getInstance() {
    return INSTANCE;
  }

  /**
   * Argument order matters: p1 must be the response and p2 the question, as in publishComment.
   */
  @Override public Object a(Object p1, Object p2) {
    return CommentPublisher.addCommentToQuestion(((PublishCommentResponse) p1), ((Question) p2));
  }
}
