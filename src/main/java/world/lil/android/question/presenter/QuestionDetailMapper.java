/*
 * Maps a loaded question to its comment stream by handing it to the presenter's bindQuestion,
 * which stores it and updates the view first; loadComments uses it after getQuestion.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.item.Question;

final class QuestionDetailMapper implements Func1 {
    private final QuestionDetailPresenter presenter;

    private QuestionDetailMapper(QuestionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(QuestionDetailPresenter presenter) {
        return new QuestionDetailMapper(presenter);
    }

    private static Func1 createFallback(QuestionDetailPresenter presenter) {
        return new QuestionDetailMapper(presenter);
    }

    @Override
    public Object call(Object question) {
        return presenter.bindQuestion((Question) question);
    }
}
