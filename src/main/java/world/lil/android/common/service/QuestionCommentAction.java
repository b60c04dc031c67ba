package world.lil.android.common.service;

import world.lil.android.data.item.CommentItem;
import world.lil.android.data.item.Question;

final class QuestionCommentAction implements f.d.c_2 {
  private final Question question;

  private QuestionCommentAction(Question question) {
    this.question = question;
  }

  public static f.d.c_2 create(Question question) {
    return new QuestionCommentAction(question);
  }

  private static f.d.c_2 createInstance(Question question) {
    return new QuestionCommentAction(question);
  }

  @Override
  public void call(Object item) {
    CommentManager.resolveChoiceText(question, (CommentItem) item);
  }
}
