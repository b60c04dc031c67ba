/*
 * Exposes only the comment vote call of the injected ApiClient. The Observable returned is the
 * client's own, so its timing, threading and errors all come from ApiClient.voteComment.
 */
package world.lil.android.question.comment;

import javax.inject.Inject;

import world.lil.android.common.service.ApiClient;
import world.lil.android.data.response.BaseResponse;

import rx.Observable;

public class CommentApiClient {
    private final ApiClient api;

    @Inject
    public CommentApiClient(ApiClient api) {
        this.api = api;
    }

    /**
     * Passes every argument unchanged to voteComment.
     */
    public Observable<BaseResponse> voteComment(String accessToken, String validUid, String commentId, String uid, int voteState) {
        return api.voteComment(accessToken, validUid, commentId, uid, voteState);
    }
}
