/*
 * Side-effect action that hands each received question list response, cast from the raw argument,
 * to the repository's cacheQuestions, so responses can be stored as they pass through a stream.
 */
package world.lil.android.question.presenter;

import rx.functions.Action1;

import world.lil.android.data.response.QuestionListResponse;

final class QuestionListConsumer implements Action1 {
    private final QuestionRepository owner;

    private QuestionListConsumer(
            QuestionRepository owner) {
        this.owner = owner;
    }

    public static Action1 create(QuestionRepository owner) {
        return new QuestionListConsumer(owner);
    }

    private static Action1 createFallback(QuestionRepository owner) {
        return new QuestionListConsumer(owner);
    }

    @Override
    public void call(Object response) {
        owner.cacheQuestions((QuestionListResponse) response);
    }
}
