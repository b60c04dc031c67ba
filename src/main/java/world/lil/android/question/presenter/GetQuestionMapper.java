/*
 * Stateless function, kept as one shared instance, that casts a question response and returns what
 * QuestionRepository.extractQuestion derives from it.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.response.GetQuestionResponse;

final class GetQuestionMapper implements Func1 {
    private static final GetQuestionMapper INSTANCE = new GetQuestionMapper();

    private GetQuestionMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return QuestionRepository.extractQuestion((GetQuestionResponse) response);
    }
}
