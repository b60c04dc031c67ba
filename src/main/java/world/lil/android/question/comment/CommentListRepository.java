/*
 * Loads a page of comments for a uid and keeps a per-uid list in CommentManager.commentCache.
 * loadComments reads the account and fetches with its token through CommentListFetchFunc.
 * CommentListCacheAction then replaces or extends the cached list before the response reaches
 * subscribers.
 */
package world.lil.android.question.comment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.CommentManager;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.CommentListResponse;

public class CommentListRepository {

    private final AccountManager accountService;
    private final ApiClient commentApi;
    private final CommentManager commentService;

    @Inject
    public CommentListRepository(AccountManager accountService, ApiClient commentApi, CommentManager commentService) {
        this.accountService = accountService;
        this.commentApi = commentApi;
        this.commentService = commentService;
    }

    /**
     * Each account emitted by getAccount starts one fetch, and each response is cached before it
     * is passed on; pass -1 as startId to reset the cached list.
     */
    public Observable<CommentListResponse> loadComments(String uid, long startId, long pageSize) {
        return accountService.getAccount()
                .flatMap(CommentListFetchFunc.create(this, uid, startId, pageSize))
                .doOnNext(CommentListCacheAction.create(this, startId, uid));
    }

    final Observable fetchComments(String uid, long startId, long pageSize, PersonalAccount account) {
        // Without an account, empty strings are sent as the access token and valid uid.
        return account == null
                ? commentApi.getReplies("", "", uid, startId, pageSize)
                : commentApi.getReplies(account.mAccessToken, account.mValidUid, uid, startId, pageSize);
    }

    // A start id of -1 replaces the cached list; any other start id appends to it.
    void cacheComments(long startId, String uid, CommentListResponse response) {
        if (startId == -1) {
            commentService.commentCache.put(uid, response.comments);
        } else {
            // For a later page with nothing cached yet, the page's list becomes the cache.
            // Otherwise the page is added to the end of the cached list in place, e.g. 20 cached
            // plus a page of 10 gives 30.
            List<CommentItem> comments = commentService.commentCache.get(uid);
            if (comments == null) {
                commentService.commentCache.put(uid, response.comments);
            } else {
                comments.addAll(response.comments);
            }
        }
    }

}
