/*
 * Stateless shared Func2 for CommentPublisher.publishComment: it pairs a PublishCommentResponse
 * with a Question, inserts the new comment into that question, and returns the response.
 */
package world.lil.android.question.comment;

import rx.functions.Func2;
import world.lil.android.data.item.Question;
import world.lil.android.data.response.PublishCommentResponse;

final class CommentPublishCombiner implements Func2 {

  private static final CommentPublishCombiner INSTANCE = new CommentPublishCombiner();

  private CommentPublishCombiner() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object p1, Object p2) {
    return CommentPublisher.addCommentToQuestion(((PublishCommentResponse) p1), ((Question) p2));
  }
}
