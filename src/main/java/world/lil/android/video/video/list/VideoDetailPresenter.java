/*
 * Drives a video detail screen: it loads the video detail and then its comments, holds the loaded
 * detail in one shared field, and exposes actions for comments, replies, votes, refresh and saving
 * watch progress. Attaching a view clears the detail and starts a chain that goes from account to
 * detail request to comments request. The small Action1 and Func1 classes in this package are the
 * steps of that chain and call back into the package-private methods here. Collect and uncollect
 * return service Observables that update the flag on the cached detail as responses pass through.
 */
package world.lil.android.video.video.list;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.Toast;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.RxPresenter;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.CollectedVideoManager;
import world.lil.android.common.service.CommentManager;
import world.lil.android.common.service.FollowingManager;
import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.HostProfile;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.CommentListResponse;
import world.lil.android.data.response.PublishCommentResponse;
import world.lil.android.data.response.PublishReplyResponse;
import world.lil.android.data.response.VideoDetailResponse;
import world.lil.android.greendao.data.AccountLink;
import world.lil.android.greendao.data.DaoSession;
import world.lil.android.greendao.data.VideoProgressDaoItemDao;

public class VideoDetailPresenter extends RxPresenter<VideoDetailPresenter.VideoDetailView, VideoDetailPresenter.VideoDetailActions> {
    /**
     * Set only by a detail response with status 0 and cleared by reload. getDetail returns null
     * before the first successful load, and collect, uncollect, voting and comment publishing all
     * need it loaded.
     */
    VideoDetailItem detail = null;
    final ApiClient videoService;
    final AccountManager accountService;
    final CommentManager commentService;
    private final FollowingManager hostService;
    private final CollectedVideoManager collectService;

    public interface VideoDetailActions {

        VideoDetailItem getDetail();

        void publishComment(String content);

        void publishReply(String commentId, String content);

        void vote(int vote);

        void refresh();

        void saveProgress(long progress);
    }

    public interface VideoDetailView extends View2<VideoDetailActions> {

        void onDetailChanged();

        void onCommentPublished(PublishCommentResponse response);

        void onReplyPublished(PublishReplyResponse response);

        void onCommentsLoaded();

        long getVideoId();

        Activity getActivity();
    }

    @Inject
    public VideoDetailPresenter(ApiClient videoService, AccountManager accountService,
                                FollowingManager hostService, CommentManager commentService,
                                CollectedVideoManager collectVideoManager) {
        this.videoService = videoService;
        this.accountService = accountService;
        this.hostService = hostService;
        this.commentService = commentService;
        this.collectService = collectVideoManager;
    }

    @Override
    protected VideoDetailActions resolveData(final VideoDetailView view) {
        return new VideoDetailActions() {
            @Override
            public void refresh() {
                // Unlike reload, refresh does not clear detail first, so the previous detail stays
                // in place until a status-0 response replaces it.
                loadComments(view);
            }

            @Override
            public VideoDetailItem getDetail() {
                return detail;
            }

            @Override
            public void publishComment(String content) {
                // Uses the currently loaded detail. Like every request here, the subscription is
                // registered with addSubscription.
                addSubscription(commentService.publishVideoComment(detail, content)
                        .subscribe(new Subscriber<PublishCommentResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After the toast, a fresh response with statusCode -1 is passed
                                // on, so the view gets one onCommentPublished call on success and
                                // on failure alike.
                                Toast.makeText(view.getActivity().getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                                PublishCommentResponse response = new PublishCommentResponse();
                                response.statusCode = -1;
                                view.onCommentPublished(response);
                            }

                            @Override
                            public void onNext(PublishCommentResponse response) {
                                view.onCommentPublished(response);
                            }
                        }));
            }

            @Override
            public void publishReply(String commentId, String content) {

                addSubscription(commentService.publishVideoReply(detail, commentId, content)
                        .subscribe(new Subscriber<PublishReplyResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Same failure handling as publishComment, but with a
                                // PublishReplyResponse.
                                Toast.makeText(view.getActivity().getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                                PublishReplyResponse response = new PublishReplyResponse();
                                response.statusCode = -1;
                                view.onReplyPublished(response);
                            }

                            @Override
                            public void onNext(PublishReplyResponse response) {
                                view.onReplyPublished(response);
                            }
                        }));
            }

            // Sends the vote through reportWatchProgress with the account's access token and uid
            // and with detail.id as a string; detail must be loaded.
            private Observable voteRequest(int vote, PersonalAccount mPersonalAccount) {
                return videoService.reportWatchProgress(
                        mPersonalAccount.mAccessToken,
                        mPersonalAccount.mValidUid,
                        String.valueOf(detail.id),
                        vote);
            }

            @Override
            public void vote(final int vote) {
                // The account is resolved first and the request is chained with flatMap, so no
                // vote is sent until an account is emitted. Each response is cast to BaseResponse
                // and handed to onVoted.
                addSubscription(accountService.getAccount()
                        .flatMap(
                                new Func1<PersonalAccount, Observable<?>>() {
                                    @Override public Observable<?> call(PersonalAccount mPersonalAccount) {
                                        return voteRequest(vote, mPersonalAccount);
                                    }
                                })
                        .subscribe(new Subscriber<Object>() {
                            @Override public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                onVoted((BaseResponse) o);
                            }

                            public void onVoted(BaseResponse response) {

                            }
                        }));

            }

            @Override
            public void saveProgress(long progress) {
                // Nothing is saved before a detail has loaded, since the row key comes from
                // detail.id.
                if (detail != null) {
                    DatabaseHolder databaseHolder = DatabaseHolder.getInstance(view.getActivity().getApplicationContext());
                    DaoSession daoSession = databaseHolder.getDaoSession();
                    // Looks up progress rows whose id matches the video; the query runs
                    // synchronously on the calling thread.
                    List<AccountLink> list = daoSession.getVideoProgressDao().queryBuilder().where(VideoProgressDaoItemDao.Properties.id.eq(detail.id)).build().list();
                    // With no row yet, one is inserted holding the video id, the progress and the
                    // current time in milliseconds.
                    if (list.size() == 0) {
                        daoSession.insert(
                                new AccountLink(
                                        detail.id,
                                        progress,
                                        System.currentTimeMillis()));
                    } else {
                        // Only the first matching row is changed, with the progress written
                        // through setOwnerId.
                        AccountLink link = list.get(0);
                        link.setOwnerId(progress);
                        daoSession.getVideoProgressDao().update(link);
                    }
                }
            }
        };
    }

    @Override
    protected void onAttach(VideoDetailView view) {
        // Every attach goes through reload, so a reattached view starts from a cleared detail and
        // a fresh request.
        reload(view);
    }

    protected void reload(VideoDetailView view) {
        // The base attach step comes first. Then detail is cleared, so getDetail returns null
        // until a new status-0 response arrives.
        super.onAttach(view);
        detail = null;
        loadComments(view);
    }

    private void loadComments(final VideoDetailView view) {

        // The account Observable is flatMapped through RequestDetailFunc into requestDetail, which
        // stores the detail and then swaps in the comments request; only the comment list reaches
        // this subscriber.
        addSubscription(accountService.getAccount()
                .flatMap(RequestDetailFunc.create(this, view))
                .subscribe(new Subscriber<CommentListResponse>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // A failure at any step (account, detail or comments) ends here
                                   // with one toast; detail keeps whatever the detail step set.
                                   Toast.makeText(view.getActivity(), R.string.fetching_data_error, Toast.LENGTH_SHORT).show();
                               }

                               @Override
                               public void onNext(CommentListResponse response) {
                                   onComments(response);
                               }

                               public void onComments(CommentListResponse response) {
                                   // Runs after the detail step, but detail is set only on status
                                   // 0. With any other status there is no detail to hold them.
                                   if (detail != null) {
                                       detail.mComments = response.comments;
                                       detail.commentInflated = true;
                                       view.onCommentsLoaded();
                                   }
                               }
                           }
                ));
    }

    /**
     * A null account selects the anonymous request with a null token and uid, routed to
     * onDetailLoaded and fetchComments. Otherwise the account's token and uid are used, routed to
     * onDetailUpdated and fetchCommentsFor. In both cases doOnNext stores the detail before
     * flatMap replaces the item.
     */
    Observable requestDetail(VideoDetailView view, PersonalAccount account) {
        return account == null
                ? videoService.getVideoDetail(view.getVideoId(), null, null)
                .doOnNext(ApplyDetailAction.create(this, view))
                .flatMap(FetchCommentsFunc.create(this))
                : videoService.getVideoDetail(view.getVideoId(), account.mAccessToken, account.mValidUid)
                .doOnNext(ApplyDetailUpdateAction.create(this, view))
                .flatMap(FetchCommentsForAccountFunc.create(this, account));
    }

    void onDetailLoaded(final VideoDetailView view, VideoDetailResponse response) {
        // A non-zero status leaves detail as it was and sends no onDetailChanged; after reload,
        // that means detail stays null.
        if (response.statusCode == 0) {
            detail = response.detail;
            view.onDetailChanged();
        }
    }

    Observable fetchComments(VideoDetailResponse response) {
        // Requests comments by the id list in response.detail.mComments, so response.detail must
        // be non-null whatever the status.
        return videoService.fetchCommentsByIds(null, null, response.detail.mComments);
    }

    void onDetailUpdated(VideoDetailView view, VideoDetailResponse response) {
        // Same rule as onDetailLoaded: only status 0 replaces detail and notifies the view.
        if (response.statusCode == 0) {
            detail = response.detail;
            view.onDetailChanged();
        }
    }

    Observable fetchCommentsFor(PersonalAccount account, VideoDetailResponse response) {
        // Uses the same id list as fetchComments, but signed with the account's access token and
        // uid.
        return videoService.fetchCommentsByIds(
                account.mAccessToken,
                account.mValidUid,
                response.detail.mComments);
    }

    public Observable<BaseResponse> voteComment(String token, String mobile, String commentId, String userId, Integer voteState) {
        // Pass-through to the API client; nothing here changes detail or its comments.
        return videoService.voteComment(token, mobile, commentId, userId, voteState);
    }

    /**
     * Callers get whatever hostService.unfollow emits.
     */
    public Observable<BaseResponse> unfollowHost(Activity activity, @NonNull HostProfile host) {
        return hostService.unfollow(activity, host);
    }

    public Observable<BaseResponse> followHost(Activity activity, @NonNull HostProfile host) {
        // Returns the follow Observable unchanged; the presenter keeps no follow state.
        return hostService.follow(activity, host);
    }

    public Observable<PersonalAccount> ensureAccount(Activity activity) {
        // Passes the activity to the account service and returns its Observable unchanged.
        return accountService.ensureAccount(activity);
    }

    public Observable<BaseResponse> collect(Activity activity) {
        // Detail must be loaded. CollectResultAction runs on each response before subscribers see
        // it, so the flag is set even if the caller ignores the result; nothing happens until
        // someone subscribes.
        return collectService.collectVideo(activity, detail)
                .doOnNext(CollectResultAction.create(this));
    }

    void onCollectResult(BaseResponse response) {
        // For example, status 0 gives collect(true), and any other status gives collect(false).
        detail.collect(response.statusCode == 0);
    }

    public Observable<BaseResponse> uncollect(Activity activity) {
        // Reads detail.id when called, before any subscription, so detail must already be loaded;
        // the id is sent as its decimal string.
        return collectService.deleteVideo(activity, "" + detail.id)
                .doOnNext(UncollectResultAction.create(this));
    }

    void onUncollectResult(BaseResponse response) {
        // Inverse of onCollectResult: status 0 marks the video as not collected, and any other
        // status leaves it marked as collected.
        detail.collect(response.statusCode != 0);
    }
}
