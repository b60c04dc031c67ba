/*
 * Sends a voteChoice request and, for each response it emits, fetches the question by id through
 * QuestionRepository. The caller receives the fetch results, not the vote response.
 */
package world.lil.android.question.comment;

import javax.inject.Inject;

import rx.Observable;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.GetQuestionResponse;
import world.lil.android.question.presenter.QuestionRepository;

public class QuestionDetailLoader {

    private final ApiClient questionApi;
    private final QuestionRepository questionRepository;

    @Inject
    public QuestionDetailLoader(ApiClient questionApi, QuestionRepository questionRepository) {
        this.questionApi = questionApi;
        this.questionRepository = questionRepository;
    }

    public Observable<GetQuestionResponse> getQuestion(String accessToken, String validUid, String questionId, String uid) {
        // If voteChoice emits nothing, no fetch is made; flatMap merges the fetch results of every
        // emitted response into one stream.
        return questionApi.voteChoice(accessToken, validUid, questionId, uid).flatMap(QuestionDetailFunc.create(this, questionId));
    }

    final Observable loadQuestion(String questionId, BaseResponse response) {
        return questionRepository.fetchQuestion(questionId);
    }

}
