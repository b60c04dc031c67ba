/*
 * Func1 that, given the emitted account, asks CommentManager for the comments listed in the
 * captured question's plainComments; a null account is accepted and sends the request with empty
 * credentials.
 */
package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.Question;

final class QuestionAccountFunc implements rx.functions.Func1 {
  private final CommentManager manager;
  private final Question question;

  private QuestionAccountFunc(CommentManager manager, Question question) {
    this.manager = manager;
    this.question = question;
  }

  public static rx.functions.Func1 create(CommentManager manager, Question question) {
    return new QuestionAccountFunc(manager, question);
  }

  private static rx.functions.Func1 createInstance(CommentManager manager, Question question) {
    return new QuestionAccountFunc(manager, question);
  }

  @Override
  public Object call(Object item) {
    return manager.requestQuestionComments(question, (PersonalAccount) item);
  }
}
