package world.lil.android.common.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import f.d_2;
import f.j_2;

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
    private final ApiService repository;
    private final Context context;
    private final SharedPreferences prefs;

    private static final String LAST_REQUEST_TIME_KEY =
            CommentManager.class.getSimpleName() + "-last-request-time";

    public HashMap<String, List<CommentItem>> commentCache = new HashMap<>();

    @Inject
    public CommentManager(
            ApiService repository,
            AccountManager accountManager,
            Context context) {
        this.repository = repository;
        this.accountManager = accountManager;
        this.context = context;
        prefs = this.context.getSharedPreferences("comment-manager-prefs", Context.MODE_PRIVATE);

        // Clear the cached comments once the user has logged out.
        this.accountManager.observeAccountChanges()
                .b(new j_2<AccountChangeInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AccountChangeInfo info) {
                        if (info.status.equals(AccountChangeInfo.AccountStatus.LOGOUT)) {
                            clearComments();
                        }
                    }
                });
    }

    public d_2<CommentListResponse> fetchComments(
            final Activity activity, final long rangeStart, final long rangeEnd) {
        long lastRequestTime = System.currentTimeMillis() - prefs.getLong(LAST_REQUEST_TIME_KEY, -1);
        if (lastRequestTime < 1000 * 60 * 2) {
            DatabaseHolder dbHolder = DatabaseHolder.getInstance(context);
            DaoSession daoSession = dbHolder.getDaoSession();
            //CHECKSTYLE.OFF: LineLength
            List commentDaoItems = daoSession.getCommentDao().k().a(CommentDaoItemDao.Properties.id.d(rangeStart > 0 ? rangeStart : Long.MAX_VALUE), CommentDaoItemDao.Properties.isReply.a(false)).b(CommentDaoItemDao.Properties.id).a((int) rangeEnd).d();
            //CHECKSTYLE.ON: LineLength
            List<CommentItem> comments = CommentItem.fromDaoItems(context, commentDaoItems);
            if (comments != null && comments.size() > 0) {
                CommentListResponse local = new CommentListResponse();
                local.comments = comments;
                local.statusCode = 0;
                return d_2.a(local);
            }
        }

        return accountManager.requireAccount(activity).n(FetchCommentsAccountFunc.create(this, rangeStart, rangeEnd))
                .c(CommentListCallback.create(this, rangeStart));
    }

    d_2 requestComments(long rangeStart, long rangeEnd, PersonalAccount account) {
        return repository.getReplies(account.mAccessToken, account.mValidUid, rangeStart, rangeEnd);
    }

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

    public d_2<PublishCommentResponse> publishComment(final int id, final String text) {
        return accountManager.getAccount().n(5L, TimeUnit.SECONDS)
                .n(AccountIdTextCallback.create(this, id, text));
    }

    d_2 requestPublishComment(int id, String text, PersonalAccount account) {
        d_2 o;
        if (account == null) {
            PublishCommentResponse response = new PublishCommentResponse();
            response.statusCode = -1;
            o = d_2.a(response);
        } else {
            o = repository.postComment(account.mAccessToken, account.mValidUid,
                    account.mProfile.uid, id + "", text, null);
        }

        return o;
    }

    public d_2<PublishReplyResponse> publishReply(
            final int id, final String text, final String replyId,
            final String topLevelId, final List<CommentItem.SimpleUser> simpleUsers) {
        return accountManager.getAccount().n(5L, TimeUnit.SECONDS)
                .n(AccountPublishCallback.create(this, topLevelId, id, text, replyId, simpleUsers));
    }

    final d_2 requestPublishReply(
            String topLevelId,
            int id,
            String text,
            String replyId,
            List simpleUsers,
            PersonalAccount account) {
        d_2 o;
        if (account == null) {
            PublishReplyResponse response = new PublishReplyResponse();
            response.statusCode = -1;
            o = d_2.a(response);
        } else {
            o = repository.postReply(account.mAccessToken, account.mValidUid,
                    account.mProfile.uid, topLevelId, id + "", text, replyId, simpleUsers);
        }

        return o;
    }

    public d_2<PublishCommentResponse> publishVideoComment(
            final VideoDetailItem video, final String text) {
        return accountManager.getAccount().n(5L, TimeUnit.SECONDS)
                .n(VideoDetailAccountCallback.create(this, video, text))
                .c(PublishCommentCallback.create(this));
    }

    d_2 requestVideoComment(
            VideoDetailItem video, String text, PersonalAccount account) {
        d_2 o;
        if (account == null) {
            PublishCommentResponse response = new PublishCommentResponse();
            response.statusCode = -1;
            o = d_2.a(response);
        } else {
            o = repository.postVideoComment(account.mAccessToken, account.mValidUid,
                    account.mProfile.uid, video.id + "", text);
        }

        return o;
    }

    void saveCommentResponse(PublishCommentResponse response) {
        if (response != null && response.statusCode == 0 && response.comment != null) {
            response.comment.save(context, false);
        }
    }

    public d_2<PublishReplyResponse> publishVideoReply(
            final VideoDetailItem video, final String text, final String replyId) {
        return accountManager.getAccount().n(5L, TimeUnit.SECONDS)
                .n(VideoDetailShareCallback.create(this, video, text, replyId))
                .c(PublishReplyCallback.create(this));
    }

    final d_2 requestVideoReply(
            VideoDetailItem video,
            String text,
            String replyId,
            PersonalAccount account) {
        d_2 o;
        if (account == null) {
            PublishReplyResponse response = new PublishReplyResponse();
            response.statusCode = -1;
            o = d_2.a(response);
        } else {
            o = repository.postVideoReply(account.mAccessToken, account.mValidUid,
                    account.mProfile.uid, video.id + "", text, replyId);
        }

        return o;
    }

    void saveReplyResponse(PublishReplyResponse response) {
        if (response != null && response.statusCode == 0 && response.reply != null) {
            response.reply.save(context, false);
        }
    }

    public d_2<BaseResponse> deleteComment(final String id) {
        return accountManager.getAccount().n(AccountTextCallback.create(this, id)).c(DeleteCommentResultAction.create(this, id));
    }

    d_2 requestDeleteComment(String id, PersonalAccount account) {
        d_2 o;
        if (account == null) {
            PublishReplyResponse response = new PublishReplyResponse();
            response.statusCode = -1;
            o = d_2.a(response);
        } else {
            o = repository.deleteComment(account.mAccessToken, account.mValidUid, id);
        }

        return o;
    }

    void removeLocalComment(String id, BaseResponse response) {
        DatabaseHolder dbHolder = DatabaseHolder.getInstance(context);
        DaoSession daoSession = dbHolder.getDaoSession();
        daoSession.getCommentDao().k().a(CommentDaoItemDao.Properties.id.a((Object) id)).b().c();
    }

    public d_2<GetUserAnswerListResponse> fetchUserAnswers(final int page, final int pageSize) {
        return accountManager.getAccount().n(UserAnswersAccountFunc.create(this, page, pageSize));
    }

    d_2 requestUserAnswers(
            int page, int pageSize, PersonalAccount account) {
        d_2 o;
        if (account == null) {
            GetUserAnswerListResponse response = new GetUserAnswerListResponse();
            response.statusCode = -1;
            o = d_2.a(response);
        } else {
            o = repository.getUserAnswers(
                    account.mAccessToken, account.mValidUid, page, pageSize);
        }

        return o;
    }

    public d_2<List<CommentItem>> fetchQuestionComments(final Question question) {
        return accountManager.getAccount().n(QuestionAccountFunc.create(this, question))
                .n(CommentListMapper.getInstance())
                .c(QuestionCommentAction.create(question)).G();
    }

    d_2 requestQuestionComments(Question question, PersonalAccount account) {
        if (account == null) {
            return repository.getQuestionComments("", "", question.plainComments);
        } else {
            return repository.getQuestionComments(
                    account.mAccessToken, account.mValidUid, question.plainComments);
        }
    }

    static d_2 toCommentList(CommentListResponse response) {
        return response.statusCode == 0 ? d_2.c(response.comments)
                : d_2.c(new ArrayList<>());
    }

    static void resolveChoiceText(Question question, CommentItem comment) {
        if (question.type == 1
                && comment.currentChoice > 0 && comment.currentChoice <= question.choices.size()) {
            comment.currentChoiceText = question.choices.get(comment.currentChoice - 1).content;
        }
    }

    private void saveLastRequestTime(long time) {
        prefs.edit().putLong(LAST_REQUEST_TIME_KEY, time).apply();
    }

    public void clearComments() {
        CommentItem.removeAll(context);
        saveLastRequestTime(-1);
    }

}
