/*
 * Maps an account to a request for one page of questions. The repository, last id and page size
 * are fixed when the function is built, and each call asks the repository for that page on behalf
 * of the account it receives.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

final class AccountQuestionsFunc implements Func1 {
    private final QuestionRepository repository;
    private final long lastId;
    private final long pageSize;

    private AccountQuestionsFunc(
            QuestionRepository repository,
            long lastId,
            long pageSize
    ) {
        this.repository = repository;
        this.lastId = lastId;
        this.pageSize = pageSize;
    }

    public static Func1 create(QuestionRepository repository, long lastId, long pageSize) {
        return new AccountQuestionsFunc(repository, lastId, pageSize);
    }

    private static Func1 createFallback(QuestionRepository repository, long lastId, long pageSize) {
        return new AccountQuestionsFunc(repository, lastId, pageSize);
    }

    @Override
    public Object call(Object account) {
        return repository.requestQuestionsPage( lastId, pageSize, (PersonalAccount) account);
    }
}
