/*
 * Maps a vote response to the next stream for the question detail screen. The presenter and the
 * chosen option are fixed at creation, and each call hands the cast response, with that choice, to
 * the presenter's bindChoice.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.response.GetQuestionResponse;

final class CommentListResponseFunc implements Func1 {
    private final QuestionDetailPresenter presenter;
    private final int choice;

    private CommentListResponseFunc(QuestionDetailPresenter presenter, int choice) {
        this.presenter = presenter;
        this.choice = choice;
    }

    public static Func1 create(QuestionDetailPresenter presenter, int choice) {
        return new CommentListResponseFunc(presenter, choice);
    }

    private static Func1 createFallback(QuestionDetailPresenter presenter, int choice) {
        return new CommentListResponseFunc(presenter, choice);
    }

    @Override
    public Object call(Object response) {
        return presenter.bindChoice(choice, (GetQuestionResponse) response);
    }
}
