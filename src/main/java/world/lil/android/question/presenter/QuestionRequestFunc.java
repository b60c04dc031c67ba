/*
 * Binds one question id to QuestionRepository.requestQuestion as a Func1, so fetchQuestion can
 * flatMap the current account into a single-question request. The account, possibly null, is cast
 * and passed on together with the id fixed at creation.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

final class QuestionRequestFunc implements Func1 {
  private final QuestionRepository repository;
  private final String questionId;

  private QuestionRequestFunc(QuestionRepository repository, String questionId) {
    this.repository = repository;
    this.questionId = questionId;
  }

  public static Func1 create(QuestionRepository repository, String questionId) {
    return new QuestionRequestFunc(repository, questionId);
  }

  private static Func1 newInstance(QuestionRepository repository, String questionId) {
    return new QuestionRequestFunc(repository, questionId);
  }

  @Override public Object call(Object p1) {
    return repository.requestQuestion(questionId, (PersonalAccount) p1);
  }
}
