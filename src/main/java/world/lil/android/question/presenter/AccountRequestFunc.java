/*
 * Adapts QuestionRepository.authorize to an RxJava Func1, so fetchQuestions can flatMap the
 * current account into a question-list request. The account may be null; it is cast and passed
 * straight through, with the branching done in authorize.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

final class AccountRequestFunc implements Func1 {
  private final QuestionRepository questionRepository;

  private AccountRequestFunc(QuestionRepository questionRepository) {
    this.questionRepository = questionRepository;
  }

  public static Func1 create(QuestionRepository questionRepository) {
    return new AccountRequestFunc(questionRepository);
  }

  private static Func1 newInstance(QuestionRepository questionRepository) {
    return new AccountRequestFunc(questionRepository);
  }

  @Override public Object call(Object p1) {
    return questionRepository.authorize((PersonalAccount) p1);
  }
}
