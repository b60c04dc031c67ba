/*
 * Action1 that loadQuestionComments attaches with doOnNext. It casts each fetched list and inserts
 * the captured question's selected comments at its start before the list moves on.
 */
package world.lil.android.question.comment;

import java.util.List;

import rx.functions.Action1;
import world.lil.android.data.item.Question;

final class QuestionCommentsAppender implements Action1 {
  private final Question question;

  private QuestionCommentsAppender(Question question) {
    this.question = question;
  }

  @Override public void call(Object p1) {
    QuestionCommentLoader.prependSelectedComments(question, ((List) p1));
  }

  public static Action1 create(Question question) {
    return new QuestionCommentsAppender(question);
  }
}
