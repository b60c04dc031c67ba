package world.lil.android.question.comment;

import javax.inject.Inject;

import world.lil.android.common.service.ApiClient;
import world.lil.android.data.response.BaseResponse;

import rx.Observable;

/**
 * Sends votes on comments through the shared ApiClient.
 */
public class CommentApiClient {
    private final ApiClient api;

    @Inject
    public CommentApiClient(ApiClient api) {
        this.api = api;
    }

    /**
     * Passes every argument unchanged to voteComment, though the method is named for publishing a
     * reply.
     */
    public Observable<BaseResponse> publishReply(String accessToken, String validUid, String questionId, String uid, int voteId) {
        return api.voteComment(accessToken, validUid, questionId, uid, voteId);
    }
}
