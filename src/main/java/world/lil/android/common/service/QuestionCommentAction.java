/*
 * Action1 run on each comment in a question's stream to fill currentChoiceText from the captured
 * question's choices through CommentManager.resolveChoiceText; it changes the comment in place.
 */
package world.lil.android.common.service;

import world.lil.android.data.item.CommentItem;
import world.lil.android.data.item.Question;

final class QuestionCommentAction implements rx.functions.Action1 {
  private final Question question;

  private QuestionCommentAction(Question question) {
    this.question = question;
  }

  public static rx.functions.Action1 create(Question question) {
    return new QuestionCommentAction(question);
  }

  private static rx.functions.Action1 createInstance(Question question) {
    return new QuestionCommentAction(question);
  }

  @Override
  public void call(Object item) {
    CommentManager.resolveChoiceText(question, (CommentItem) item);
  }
}
