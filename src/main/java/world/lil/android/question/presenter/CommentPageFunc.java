/*
 * Maps an account to the vote request for one option. The presenter and choice are fixed at
 * creation, and each call passes the cast account to the presenter's voteChoice, which also
 * handles a null account.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

final class CommentPageFunc implements Func1 {
    private final QuestionDetailPresenter presenter;
    private final int choice;

    private CommentPageFunc(QuestionDetailPresenter presenter, int choice) {
        this.presenter = presenter;
        this.choice = choice;
    }

    public static Func1 create(QuestionDetailPresenter presenter, int choice) {
        return new CommentPageFunc(presenter, choice);
    }

    private static Func1 createFallback(QuestionDetailPresenter presenter, int choice) {
        return new CommentPageFunc(presenter, choice);
    }

    @Override
    public Object call(Object account) {
        return presenter.voteChoice(choice, (PersonalAccount) account);
    }
}
