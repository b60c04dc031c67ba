/*
 * Loads, publishes and deletes the user's comments, replies and answers by combining the account
 * from AccountManager with ApiClient calls. Most public methods take an account observable and
 * flatMap it through a small Func1 that calls back into a package-private request method; local
 * side effects on the greenDAO comment table run in doOnNext actions once the server replies.
 * fetchComments serves from that table when the last full fetch is under two minutes old, with
 * that time kept in the "comment-manager-prefs" SharedPreferences. A logout clears both the table
 * and that time.
 */
package world.lil.android.common.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.account.AccountChangeInfo;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.item.Question;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.CommentListResponse;
import world.lil.android.data.response.GetUserAnswerListResponse;
import world.lil.android.data.response.PublishCommentResponse;
import world.lil.android.data.response.PublishReplyResponse;
import world.lil.android.greendao.data.CommentDaoItemDao;
import world.lil.android.greendao.data.DaoSession;

@Singleton
public class CommentManager {
    private final AccountManager accountManager;
    private final ApiClient repository;
    private final Context context;
    private final SharedPreferences prefs;

    /**
     * Written only when saveComments handles a start below zero, and reset to -1 by clearComments.
     */
    private static final String LAST_REQUEST_TIME_KEY =
            CommentManager.class.getSimpleName() + "-last-request-time";

    public HashMap<String, List<CommentItem>> commentCache = new HashMap<>();

    @Inject
    public CommentManager(
            ApiClient repository,
            AccountManager accountManager,
            Context context) {
        this.repository = repository;
        this.accountManager = accountManager;
        this.context = context;
        prefs = this.context.getSharedPreferences("comment-manager-prefs", Context.MODE_PRIVATE);

        // Clear the cached comments once the user has logged out.
        this.accountManager.observeAccountChanges()
                .subscribe(new Subscriber<AccountChangeInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AccountChangeInfo info) {
                        // Only a LOGOUT status clears; other account changes leave the local
                        // comments in place.
                        if (info.status.equals(AccountChangeInfo.AccountStatus.LOGOUT)) {
                            clearComments();
                        }
                    }
                });
    }

    /**
     * rangeStart is an exclusive upper id bound for paging, where zero or less means start from
     * the newest; locally rangeEnd is the row limit.
     */
    public Observable<CommentListResponse> fetchComments(
            final Activity activity, final long rangeStart, final long rangeEnd) {
        // With the default -1 the elapsed value is now + 1 ms, far over two minutes, so an unset
        // time always goes to the server.
        long lastRequestTime = System.currentTimeMillis() - prefs.getLong(LAST_REQUEST_TIME_KEY, -1);
        // Within 120,000 ms of the last full fetch the table is read: 90 seconds after it the
        // database answers, 3 minutes after it the server is asked.
        if (lastRequestTime < 1000 * 60 * 2) {
            DatabaseHolder dbHolder = DatabaseHolder.getInstance(context);
            DaoSession daoSession = dbHolder.getDaoSession();
            //CHECKSTYLE.OFF: LineLength
            List commentDaoItems = daoSession.getCommentDao().queryBuilder().where(CommentDaoItemDao.Properties.id.lt(rangeStart > 0 ? rangeStart : Long.MAX_VALUE), CommentDaoItemDao.Properties.isReply.eq(false)).orderDesc(CommentDaoItemDao.Properties.id).limit((int) rangeEnd).list();
            //CHECKSTYLE.ON: LineLength
            List<CommentItem> comments = CommentItem.fromDaoItems(context, commentDaoItems);
            // A null or empty local result falls through to a network request even inside the
            // two-minute window.
            if (comments != null && comments.size() > 0) {
                CommentListResponse local = new CommentListResponse();
                local.comments = comments;
                local.statusCode = 0;
                return Observable.just(local);
            }
        }

        // Unlike the other methods this uses requireAccount with the activity; saveComments runs
        // on each response before the subscriber receives it.
        return accountManager.requireAccount(activity).flatMap(FetchCommentsAccountFunc.create(this, rangeStart, rangeEnd))
                .doOnNext(CommentListCallback.create(this, rangeStart));
    }

    Observable requestComments(long rangeStart, long rangeEnd, PersonalAccount account) {
        return repository.getUserComments(account.mAccessToken, account.mValidUid, rangeStart, rangeEnd);
    }

    /**
     * A negative start clears the table and stamps the time even when the response failed; the
     * empty table then sends the next fetch back to the server. A start of 0 neither clears nor
     * stamps.
     */
    void saveComments(long rangeStart, CommentListResponse response) {
        if (rangeStart < 0) {
            CommentItem.removeAll(context);
            saveLastRequestTime(System.currentTimeMillis());
        }
        if (response.statusCode == 0 && response.comments != null) {
            for (CommentItem item : response.comments) {
                item.save(context, false);
            }
        }
    }

    public Observable<PublishCommentResponse> publishComment(final int id, final String text) {
        // throttleFirst passes the first account emitted and drops further ones for the next 5
        // seconds.
        return accountManager.getAccount().throttleFirst(5L, TimeUnit.SECONDS)
                .flatMap(AccountIdTextCallback.create(this, id, text));
    }

    /**
     * A null account yields a local response with status -1 instead of a network call, so
     * subscribers see failure through statusCode rather than onError; the id is sent as a decimal
     * string.
     */
    Observable requestPublishComment(int id, String text, PersonalAccount account) {
        Observable o;
        if (account == null) {
            PublishCommentResponse response = new PublishCommentResponse();
            response.statusCode = -1;
            o = Observable.just(response);
        } else {
            o = repository.publishAnswerComment(account.mAccessToken, account.mValidUid,
                    account.mProfile.uid, id + "", text, null);
        }

        return o;
    }

    public Observable<PublishReplyResponse> publishReply(
            final int id, final String text, final String replyId,
            final String topLevelId, final List<CommentItem.SimpleUser> simpleUsers) {
        return accountManager.getAccount().throttleFirst(5L, TimeUnit.SECONDS)
                .flatMap(AccountPublishCallback.create(this, topLevelId, id, text, replyId, simpleUsers));
    }

    /**
     * topLevelId and replyId are passed through as given, and simpleUsers goes unchanged to
     * replyWithMentions.
     */
    final Observable requestPublishReply(
            String topLevelId,
            int id,
            String text,
            String replyId,
            List simpleUsers,
            PersonalAccount account) {
        Observable o;
        if (account == null) {
            PublishReplyResponse response = new PublishReplyResponse();
            response.statusCode = -1;
            o = Observable.just(response);
        } else {
            o = repository.replyWithMentions(account.mAccessToken, account.mValidUid,
                    account.mProfile.uid, topLevelId, id + "", text, replyId, simpleUsers);
        }

        return o;
    }

    public Observable<PublishCommentResponse> publishVideoComment(
            final VideoDetailItem video, final String text) {
        // The new comment is stored locally through saveCommentResponse before the subscriber
        // receives it.
        return accountManager.getAccount().throttleFirst(5L, TimeUnit.SECONDS)
                .flatMap(VideoDetailAccountCallback.create(this, video, text))
                .doOnNext(PublishCommentCallback.create(this));
    }

    Observable requestVideoComment(
            VideoDetailItem video, String text, PersonalAccount account) {
        Observable o;
        if (account == null) {
            PublishCommentResponse response = new PublishCommentResponse();
            response.statusCode = -1;
            o = Observable.just(response);
        } else {
            o = repository.publishComment(account.mAccessToken, account.mValidUid,
                    account.mProfile.uid, video.id + "", text);
        }

        return o;
    }

    void saveCommentResponse(PublishCommentResponse response) {
        // Only a successful response carrying a comment is saved; null, failed or empty responses
        // are ignored.
        if (response != null && response.statusCode == 0 && response.comment != null) {
            response.comment.save(context, false);
        }
    }

    public Observable<PublishReplyResponse> publishVideoReply(
            final VideoDetailItem video, final String text, final String replyId) {
        // The reply is stored locally through saveReplyResponse before the subscriber receives it.
        return accountManager.getAccount().throttleFirst(5L, TimeUnit.SECONDS)
                .flatMap(VideoDetailShareCallback.create(this, video, text, replyId))
                .doOnNext(PublishReplyCallback.create(this));
    }

    final Observable requestVideoReply(
            VideoDetailItem video,
            String text,
            String replyId,
            PersonalAccount account) {
        Observable o;
        if (account == null) {
            PublishReplyResponse response = new PublishReplyResponse();
            response.statusCode = -1;
            o = Observable.just(response);
        } else {
            o = repository.replyToComment(account.mAccessToken, account.mValidUid,
                    account.mProfile.uid, video.id + "", text, replyId);
        }

        return o;
    }

    void saveReplyResponse(PublishReplyResponse response) {
        if (response != null && response.statusCode == 0 && response.reply != null) {
            response.reply.save(context, false);
        }
    }

    public Observable<BaseResponse> deleteComment(final String id) {
        // The local row is deleted in doOnNext whatever the response status, since
        // removeLocalComment does not read its response argument.
        return accountManager.getAccount().flatMap(AccountTextCallback.create(this, id)).doOnNext(DeleteCommentResultAction.create(this, id));
    }

    Observable requestDeleteComment(String id, PersonalAccount account) {
        Observable o;
        if (account == null) {
            PublishReplyResponse response = new PublishReplyResponse();
            response.statusCode = -1;
            o = Observable.just(response);
        } else {
            o = repository.deleteComment(account.mAccessToken, account.mValidUid, id);
        }

        return o;
    }

    void removeLocalComment(String id, BaseResponse response) {
        DatabaseHolder dbHolder = DatabaseHolder.getInstance(context);
        DaoSession daoSession = dbHolder.getDaoSession();
        // Deletes by id directly in the database without detaching entities, so an entity already
        // loaded in the session keeps its in-memory copy.
        daoSession.getCommentDao().queryBuilder().where(CommentDaoItemDao.Properties.id.eq((Object) id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public Observable<GetUserAnswerListResponse> fetchUserAnswers(final int page, final int pageSize) {
        // No throttling here; page and pageSize go to the server unchanged.
        return accountManager.getAccount().flatMap(UserAnswersAccountFunc.create(this, page, pageSize));
    }

    Observable requestUserAnswers(
            int page, int pageSize, PersonalAccount account) {
        Observable o;
        if (account == null) {
            GetUserAnswerListResponse response = new GetUserAnswerListResponse();
            response.statusCode = -1;
            o = Observable.just(response);
        } else {
            o = repository.getUserAnswers(
                    account.mAccessToken, account.mValidUid, page, pageSize);
        }

        return o;
    }

    /**
     * Comments from the id lookup are emitted one by one, given their choice text, then collected
     * into one list; a failed status gives an empty list rather than an error.
     */
    public Observable<List<CommentItem>> fetchQuestionComments(final Question question) {
        return accountManager.getAccount().flatMap(QuestionAccountFunc.create(this, question))
                .flatMap(CommentListMapper.getInstance())
                .doOnNext(QuestionCommentAction.create(question)).toList();
    }

    Observable requestQuestionComments(Question question, PersonalAccount account) {
        // Without an account the lookup still runs, with empty token and uid strings.
        if (account == null) {
            return repository.fetchCommentsByIds("", "", question.plainComments);
        } else {
            return repository.fetchCommentsByIds(
                    account.mAccessToken, account.mValidUid, question.plainComments);
        }
    }

    static Observable toCommentList(CommentListResponse response) {
        // Status 0 streams each comment; any other status streams nothing, so the toList
        // downstream yields an empty list.
        return response.statusCode == 0 ? Observable.from(response.comments)
                : Observable.from(new ArrayList<>());
    }

    static void resolveChoiceText(Question question, CommentItem comment) {
        // currentChoice is 1-based: for a type-1 question with three choices, a value of 2 takes
        // choices.get(1); 0, a negative value or 4 leaves currentChoiceText unchanged.
        if (question.type == 1
                && comment.currentChoice > 0 && comment.currentChoice <= question.choices.size()) {
            comment.currentChoiceText = question.choices.get(comment.currentChoice - 1).content;
        }
    }

    private void saveLastRequestTime(long time) {
        // apply() writes asynchronously, unlike the commit() used in AppUpdater.
        prefs.edit().putLong(LAST_REQUEST_TIME_KEY, time).apply();
    }

    /**
     * Resetting the time to -1 makes the next fetchComments go to the server rather than read the
     * emptied table.
     */
    public void clearComments() {
        CommentItem.removeAll(context);
        saveLastRequestTime(-1);
    }

}
