package world.lil.android.question.presenter;

import world.lil.android.data.account.PersonalAccount;

/**
 * Adapter that turns the current account, or null when logged out, into the question list request.
 */
final class AccountRequestFunc implements f.d.o {
  private final QuestionRepository questionRepository;

  private AccountRequestFunc(QuestionRepository questionRepository) {
    this.questionRepository = questionRepository;
  }

  public static f.d.o create(QuestionRepository questionRepository) {
    return new AccountRequestFunc(questionRepository);
  }

  private static f.d.o newInstance(QuestionRepository questionRepository) {
    return new AccountRequestFunc(questionRepository);
  }

  @Override public Object call(Object p1) {
    return questionRepository.authorize((PersonalAccount) p1);
  }
}
