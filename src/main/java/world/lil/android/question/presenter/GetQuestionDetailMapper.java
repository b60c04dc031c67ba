/*
 * Maps a freshly fetched question response into the comment stream by passing the cast response to
 * the presenter's bindResponse; refresh uses it after fetchQuestion.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.response.GetQuestionResponse;

final class GetQuestionDetailMapper implements Func1 {
    private final QuestionDetailPresenter presenter;

    private GetQuestionDetailMapper(QuestionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(QuestionDetailPresenter presenter) {
        return new GetQuestionDetailMapper(presenter);
    }

    private static Func1 createFallback(QuestionDetailPresenter presenter) {
        return new GetQuestionDetailMapper(presenter);
    }

    @Override
    public Object call(Object response) {
        return presenter.bindResponse((GetQuestionResponse) response);
    }
}
