package world.lil.android.common.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.x;
import android.text.TextUtils;
import android.widget.Toast;

import f.j_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.AccountInfoResponse;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.CheckUpdateResponse;
import world.lil.android.data.response.CheckVerifyCodeResponse;
import world.lil.android.data.response.CommentListResponse;
import world.lil.android.data.response.CommentScoreResponse;
import world.lil.android.data.response.GetQuestionResponse;
import world.lil.android.data.response.GetUserAnswerListResponse;
import world.lil.android.data.response.GetVerifyCodeResponse;
import world.lil.android.data.response.HostProfileResponse;
import world.lil.android.data.response.ImageTokenResponse;
import world.lil.android.data.response.IpTableResponse;
import world.lil.android.data.response.ListFollowingsResponse;
import world.lil.android.data.response.NotificationCountResponse;
import world.lil.android.data.response.NotificationListResponse;
import world.lil.android.data.response.PublishCommentResponse;
import world.lil.android.data.response.PublishReplyResponse;
import world.lil.android.data.response.QuestionListResponse;
import world.lil.android.data.response.SearchHintResponse;
import world.lil.android.data.response.SearchResultResponse;
import world.lil.android.data.response.UploadAvatarResponse;
import world.lil.android.data.response.UserProfileResponse;
import world.lil.android.data.response.VideoDetailResponse;
import world.lil.android.data.response.VideoListResponse;
import world.lil.android.data.signing.Md5Util;
import world.lil.android.data.signing.RequestSigner;

@Singleton
public class ApiService {
    private Context context = null;
    private static ApiService.ApiServiceInterface apiService;
    private static final int TOKEN_INVALID_CODE = 9;
    private int failureCount = 0;
    private final Retrofit retrofit;
    private final f.k.b_2<String> tokenSubject = f.k.b_2.I();
    private final f.d_2.d_3<Object, Object> transformer = observable -> applySchedulers(observable);
    public final static int PAGE_SIZE = 20;

    private final com.b.b.f_2 gson;
    private final ReportClient reportClient;

    @Inject
    public ApiService(Context context, com.b.b.f_2 gson, ReportClient reportClient) {
        this.context = context;
        d.y httpClient = new d.y.a_2()
                .a((d.v.a_2 chain) -> interceptRequest(chain))
                .c();
        this.gson = gson;
        retrofit = new Retrofit.Builder()
                .baseUrl(IpTableManager.resolveApiUrl(this.context, this.gson))
                .addConverterFactory(GsonConverterFactory.create(this.gson))
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.ApiServiceInterface.class);
        this.reportClient = reportClient;
    }

    private f.d_2 applySchedulers(f.d_2 observable) {
        return observable
                .c(this::handleResponse)
                .b(throwable -> handleError((Throwable) throwable))
                .d(f.i.c_2.e())
                .a(f.a.b.a_2.a());
    }

    private void handleResponse(Object value) {
        BaseResponse resp = (BaseResponse)value;
        if(resp.statusCode != 0) {
            if(resp.statusCode == TOKEN_INVALID_CODE) {
                tokenSubject.onNext(context.getString(R.string.invalid_token));
            } else {
                // show the server's status text, or a generic error when it is empty
                f.d_2.a(resp.status)
                        .a(context.getString(R.string.network_error), ApiService::isNotEmpty)
                        .a(f.a.b.a_2.a())
                        .g(this::showToast);
            }
        }
    }

    static Boolean isNotEmpty(String string) {
        return !TextUtils.isEmpty(string);
    }

    final void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void handleError(Throwable throwable) {
        if(!isNetworkAvailable()) {
            if(context != null) {
                f.d_2.a(context.getString(R.string.error_network))
                        .a(f.a.b.a_2.a())
                        .g(this::showNotice);
            }
        } else {
            // switch to another server address after three failures while online
            failureCount++;
            if(failureCount >= 3) {
                failureCount = 0;
                IpTableManager.advanceIpIndex(context);
            }
        }
    }

    final void showNotice(String notice) {
        Toast.makeText(context, notice, Toast.LENGTH_SHORT).show();
    }

    private d.ad interceptRequest(d.v.a_2 chain) throws IOException {
        d.ab request = chain.a();
        // GET requests are sent with a signed URL
        if(TextUtils.equals(request.b(), "GET")) {
            request = request.f().a(RequestSigner.signUrl(context, request.a().toString())).d();
        }
        try {
            return chain.a(request);
        } catch(Throwable throwable) {
            throw new IOException();
        }
    }

    public f.d_2<CommentListResponse> fetchCommentsByIds(String token, String mobile, List<CommentItem> ids) {
        StringBuilder commentIds = new StringBuilder();
        Iterator iterator = ids.iterator();
        while(iterator.hasNext()) {
            CommentItem commentItem = (CommentItem) iterator.next();
            commentIds.append(commentItem.id + "_");
        }

        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mobile)) {
            if(commentIds.length() > 0) {
                return apiService.fetchCommentsByIds(commentIds.substring(0, commentIds.length() - 1), token, mobile).a(getTransformer());
            } else {
                return apiService.fetchCommentsByIds(commentIds.toString(), token, mobile).a(getTransformer());
            }
        } else {
            if(commentIds.length() > 0) {
                return apiService.fetchCommentsById(commentIds.substring(0, commentIds.length() - 1)).a(getTransformer());
            } else {
                return apiService.fetchCommentsById(commentIds.toString()).a(getTransformer());
            }
        }
    }

    public f.d_2<IpTableResponse> getProxyIps(String lastTs) {
        return apiService.fetchProxyIps(lastTs).a(getTransformer());
    }

    public f.d_2<String> observeToken() {
        return tokenSubject.f().n(3L, TimeUnit.SECONDS);
    }

    public f.d_2<VideoDetailResponse> getVideoDetail(long videoId, String token, String mobile) {
        reportClient.reportPage(Locale.getDefault().toString(), "/video/getdetail", IpTableManager.resolveApiUrl(context, gson).a().toString(), RequestSigner.deviceUuid(context), videoId + "")
            .a(getTransformer())
            .b(new j_2() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onResponse((BaseResponse) o);
                    }

                    public void onResponse(BaseResponse response) {

                    }
            });
        if(token != null && mobile != null) {
            return apiService
                    .fetchVideoDetailAuthed(videoId, PersonalAccount.getInstance(context).mAccessToken, PersonalAccount.getInstance(context).getValidUid())
                    .a(getTransformer());
        } else {
            return apiService
                    .fetchVideoDetail(videoId)
                    .a(getTransformer());
        }
    }

    public f.d_2<VideoListResponse> getVideoList(Date date) {
        reportClient.reportPage(Locale.getDefault().toString(), "/video/v2/getlist", IpTableManager.resolveApiUrl(context, gson).a().toString(), RequestSigner.deviceUuid(context), "")
                .a(getTransformer())
                .b(new j_2() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onResponse((BaseResponse) o);
                    }

                    public void onResponse(BaseResponse response) {

                    }
                });
        StringBuilder timeStampBuilder = new StringBuilder();
        if(date == null) {
            timeStampBuilder.append("-1");
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeStampBuilder.append(dateFormat.format(date));
        }

        return apiService.fetchVideoList(timeStampBuilder.toString(), PAGE_SIZE).a(getTransformer());
    }

    public f.d_2<VideoListResponse> getFollowedVideos(Date date, String token, String mobile) {
        StringBuilder timeStampBuilder = new StringBuilder();
        if(date == null) {
            timeStampBuilder.append("-1");
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeStampBuilder.append(dateFormat.format(date));
        }

        return apiService.fetchFollowedVideos(timeStampBuilder.toString(), PAGE_SIZE, token, mobile).a(getTransformer());
    }

    public f.d_2<HostProfileResponse> getHostProfile(String hostId) {
        return apiService.fetchJournalistProfileById(hostId).a(getTransformer());
    }

    public f.d_2<HostProfileResponse> getHostProfileForUser(String hostId, String token, String mobile) {
        return apiService.fetchJournalistProfile(hostId, token, mobile).a(getTransformer());
    }

    public f.d_2<VideoListResponse> getJournalistVideos(String hostId, long startId, int count) {
        return apiService.fetchJournalistVideos(hostId, startId, count)
                .a(getTransformer());
    }

    public f.d_2<VideoListResponse> getCollectedVideos(@x String token, @x String mobile, long startId, int count) {
        return apiService.fetchCollectedVideos(token, mobile, startId, count).a(getTransformer());
    }

    public f.d_2<CommentListResponse> getJournalistComments(String hostId) {
        return apiService.fetchJournalistComments(hostId, -1, 30)
                .a(getTransformer());
    }

    public f.d_2<CommentListResponse> getUserComments(@x String token, @x String mobile, long startId, long count) {
        return apiService.fetchUserComments(token, mobile, startId, count).a(getTransformer());
    }

    public f.d_2<GetVerifyCodeResponse> requestVerifyCode(@x String mobile, @x String opcode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("opcode", opcode);
        return apiService.requestVerifyCodeSns(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<CheckVerifyCodeResponse> checkVerifyCode(@x String verifyCode, @x String mobile) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vcode", verifyCode);
        params.put("mobile", mobile);

        return apiService.checkVerifyCodeRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<AccountInfoResponse> register(@x String userName, @x String userPassword, @x String mobile) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", userName);
        params.put("password", Md5Util.md5(userPassword));
        params.put("mobile", mobile);

        return apiService.registerAccount(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<AccountInfoResponse> login(@x String mobile, @x String userPassword) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("password", userPassword);

        return apiService.loginAccount(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<AccountInfoResponse> loginFromThird(@x AccountManager.ThirdPartyUser user) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nickname", user.nickname);
        params.put("tuin", user.openId);
        params.put("ttype", user.platform);
        params.put("headpicurl", user.avatarUrl);

        return apiService.loginFromThirdRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<AccountInfoResponse> bindThirdAccount(@x String token, @x String mobile, @x AccountManager.ThirdPartyUser user) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("nickname", user.nickname);
        params.put("tuin", user.openId);
        params.put("ttype", user.platform);

        return apiService.bindThirdAccountRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<BaseResponse> updateUsername(@x String token, @x String mobile, @x String userName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("newusername", userName);

        return apiService.updateUsernameRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<BaseResponse> changeMobile(@x String verifyCode, @x String token, @x String mobile, @x String newMobile) {
        // the code is checked against the new number before the number is changed
        return checkVerifyCode(verifyCode, newMobile)
                .r(checkResponse -> changeMobileIfVerified(token, mobile, newMobile, checkResponse))
                .a(getTransformer());
    }

    private BaseResponse changeMobileIfVerified(String token, String oldMobile, String newMobile, CheckVerifyCodeResponse checkVerifyCodeResponse) {
        BaseResponse baseResponse;
        if(checkVerifyCodeResponse.statusCode == 0) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("access_token", token);
            params.put("mobile", oldMobile);
            params.put("newmobile", newMobile);

            baseResponse = apiService.updateMobile(RequestSigner.addCommonParams(context, params))
                    .d(f.i.c_2.e())
                    .F()
                    .b();
        } else {
            baseResponse = new BaseResponse();
            baseResponse.statusCode = -1;
        }
        return baseResponse;
    }

    public f.d_2<BaseResponse> followUser(@x String token, @x String mobile, @x String byUserId, @x String toUserId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("fromuserID", byUserId);
        params.put("touserID", toUserId);

        return apiService.followUserRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<BaseResponse> unfollowUser(@x String token, @x String mobile, @x String byUserId, @x String toUserId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("fromuserID", byUserId);
        params.put("touserID", toUserId);

        return apiService.unfollowUserRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<BaseResponse> collectVideo(@x String token, @x String mobile, @x String videoId) {
        reportClient.reportPage(Locale.getDefault().toString(), "/video/collect", IpTableManager.resolveApiUrl(context, gson).a().toString(), RequestSigner.deviceUuid(context), videoId + "")
                .a(getTransformer())
                .b(new j_2() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onResponse((BaseResponse) o);
                    }

                    public void onResponse(BaseResponse response) {

                    }
                });
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("videoID", videoId);

        return apiService.collectVideoRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<BaseResponse> uncollectVideo(@x String token, @x String mobile, @x String videoId) {
        reportClient.reportPage(Locale.getDefault().toString(), "/video/uncollect", IpTableManager.resolveApiUrl(context, gson).a().toString(), RequestSigner.deviceUuid(context), videoId + "")
                .a(getTransformer())
                .b(new j_2() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onResponse((BaseResponse) o);
                    }

                    public void onResponse(BaseResponse response) {

                    }
                });
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("videoID", videoId);

        return apiService.uncollectVideoRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<ListFollowingsResponse> getFollowings(@x String token, @x String mobile) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);

        return apiService.fetchFollowings(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<PublishCommentResponse> publishComment(@x String token, @x String mobile, @x String userId, @x String videoId, @x String content) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("userID", userId);
        params.put("videoID", videoId);
        params.put("content", content);
        params.put("opcode", "0");

        return apiService.postComment(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<PublishCommentResponse> publishAnswerComment(@x String token, @x String mobile, @x String userId, @x String questionId, @x String content, String answerSelectionId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("userID", userId);
        params.put("qaID", questionId);
        params.put("content", content);
        params.put("opcode", "1");

        return apiService.postComment(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<PublishReplyResponse> replyToComment(@x String token, @x String mobile, @x String userId, @x String videoId, @x String content, @x String toCommentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("userID", userId);
        params.put("videoID", videoId);
        params.put("content", content);
        params.put("tocommentID", toCommentId);
        params.put("opcode", "0");

        return apiService.postReply(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<PublishReplyResponse> replyWithMentions(@x String token, @x String mobile, @x String userId, @x String content, @x String qaId, @x String toCommentId, String toUserId, List<CommentItem.SimpleUser> atUsers) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("qaID", qaId);
        params.put("userID", userId);
        params.put("content", content);
        if(atUsers != null && !atUsers.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for(int i = 0; i < atUsers.size(); i++) {
                builder.append(atUsers.get(i).uid);
                if(i != atUsers.size() - 1) {
                    builder.append("_");
                }
            }
            params.put("at_userids", builder.toString());
        }
        params.put("tocommentID", toCommentId);
        params.put("touserID", toUserId);
        params.put("opcode", "1");

        return apiService.postReply(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<BaseResponse> deleteComment(@x String token, @x String mobile, @x String commentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("commentID", commentId);

        return apiService.destroyComment(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<BaseResponse> voteComment(@x String token, @x String mobile, @x String commentId, @x String userId, int state) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("userID", userId);
        params.put("commentID", commentId);
        params.put("state", state + "");

        return apiService.voteComment(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<NotificationListResponse> getNotifications(@x String token, @x String mobile, @x long startId, long count, int pushType) {
        return apiService.fetchNotifications(token, mobile, startId, count, pushType)
                .a(getTransformer());
    }

    public f.d_2<BaseResponse> reportWatchProgress(@x String token, @x String mobile, @x String videoId, int percent) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("videoID", videoId);
        params.put("percent", "" + Math.min(Math.max(1, percent), 100));

        return apiService.markVideoProgress(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<UserProfileResponse> uploadAvatar(@x String token, @x String mobile, Bitmap bitmap) {
        return getImageToken(token, mobile)
                .n(imageTokenResponse -> uploadAvatarWithToken(bitmap, mobile, imageTokenResponse))
                .n(uploadAvatarResponse -> updateAvatar(token, mobile, uploadAvatarResponse))
                .n(baseResponse -> refreshProfile(token, mobile, baseResponse));
    }

    private f.d_2<UploadAvatarResponse> uploadAvatarWithToken(Bitmap bitmap, String mobile, ImageTokenResponse imageTokenResponse) {
        if(imageTokenResponse.statusCode == 0) {
            return uploadImage(bitmapToPng(bitmap), buildSignedKey(mobile), imageTokenResponse.token);
        } else {
            return f.d_2.a((UploadAvatarResponse) null);
        }
    }

    private f.d_2<BaseResponse> updateAvatar(String token, String mobile, UploadAvatarResponse response) {
        if(response != null && response.statusCode == 0) {
            return changeHeadPic(token, mobile, response.shortName);
        }
        return f.d_2.a((BaseResponse) null);
    }

    private f.d_2<UserProfileResponse> refreshProfile(String token, String mobile, BaseResponse response) {
        if(response != null && response.statusCode == 0) {
            return getUserProfile(token, mobile);
        }
        return f.d_2.a((UserProfileResponse) null);
    }

    public f.d_2<BaseResponse> resetPassword(@x String userName, @x String userPassword) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", userName);
        params.put("newuserpsd", Md5Util.md5(userPassword));

        return apiService.updatePassword(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<AccountInfoResponse> updateAccount(@x String token, @x String mobile, @x String userPassword) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("access_token", token);
        params.put("password", Md5Util.md5(userPassword));

        return apiService.updateAccount(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<CommentScoreResponse> getCommentScore(@x String token, @x String mobile) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);

        return apiService.fetchCommentScore(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<CheckUpdateResponse> checkUpdate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("version", "2.1.3");
        params.put("system", "android");

        return apiService.checkVersion(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    private f.d_2<ImageTokenResponse> getImageToken(@x String token, @x String mobile) {
        return apiService.fetchImageToken(token, mobile)
                .a(getTransformer());
    }

    private f.d_2<UserProfileResponse> getUserProfile(@x String token, @x String mobile) {
        return apiService.fetchUserProfile(token, mobile)
                .a(getTransformer());
    }

    private f.d_2<BaseResponse> changeHeadPic(@x String token, @x String mobile, @x String shortName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("headpicname", shortName);

        return apiService.changeHeadPicRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    private f.d_2<UploadAvatarResponse> uploadImage(byte[] data, @x String signedKey, @x String modelResponseToken) {
        f.k.b_2<UploadAvatarResponse> observable = f.k.b_2.I();

        com.e.a.d.h uploadManager = new com.e.a.d.h();
        uploadManager.a(data, signedKey, modelResponseToken, (key, info, response) -> onUploadComplete(observable, key, info, response), null);

        return observable.f();
    }

    private static void onUploadComplete(f.k.b_2<UploadAvatarResponse> observable, String shortName, com.e.a.c.g_2 model, JSONObject response) {
        UploadAvatarResponse resp = new UploadAvatarResponse();
        resp.statusCode = model.c() ? 0 : -1;
        resp.shortName = shortName;
        observable.onNext(resp);
    }

    public f.d_2<BaseResponse> setClientId(@x String token, @x String mobile, @x String mClientId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("clientid", mClientId);

        return apiService.setClientIdRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<SearchHintResponse> getSearchHints(String token, String mobile) {
        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mobile)) {
            return apiService.fetchSearchSuggestions(token, mobile).a(getTransformer());
        } else {
            return apiService.fetchSearchSuggestions("", "").a(getTransformer());
        }
    }

    public f.d_2<SearchResultResponse> searchVideos(String token, String mobile, String keyword) {
        reportClient.reportKeyword(Locale.getDefault().toString(), "/search/search", IpTableManager.resolveApiUrl(context, gson).a().toString(), RequestSigner.deviceUuid(context), "", keyword)
                .a(getTransformer())
                .b(new j_2() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onResponse((BaseResponse) o);
                    }

                    public void onResponse(BaseResponse response) {

                    }
                });
        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mobile)) {
            return apiService.searchVideos(token, mobile, keyword).a(getTransformer());
        } else {
            return apiService.searchVideos("", "", keyword).a(getTransformer());
        }
    }

    public f.d_2<VideoListResponse> getVideoBriefs(String token, String mobile, String videoBriefId) {
        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mobile)) {
            return apiService.fetchVideoBriefs(token, mobile, videoBriefId).a(getTransformer());
        } else {
            return apiService.fetchVideoBriefs("", "", videoBriefId).a(getTransformer());
        }
    }

    public f.d_2<QuestionListResponse> getQuestions(String token, String mobile) {
        return apiService.fetchQuestions(token, mobile).a(getTransformer());
    }

    public f.d_2<BaseResponse> voteChoice(String token, String mobile, String qaId, String choiceId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("qaID", qaId);
        params.put("choiceID", choiceId);

        return apiService.voteChoiceRemote(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<GetQuestionResponse> getQuestion(String token, String mobile, String qaId) {
        return apiService.fetchQuestion(token, mobile, qaId).a(getTransformer());
    }

    public f.d_2<QuestionListResponse> getQaHistory(String token, String mobile, long startId, long count) {
        return apiService.fetchQaHistory(token, mobile, startId, count).a(getTransformer());
    }

    public f.d_2<NotificationCountResponse> getUnreadCount(String token, String mobile) {
        return apiService.fetchUnreadCount(token, mobile).a(getTransformer());
    }

    public f.d_2<CommentListResponse> getReplies(String token, String mobile, String commentId, long startId, long count) {
        return apiService.fetchQaReplies(token, mobile, commentId, startId, count).a(getTransformer());
    }

    public f.d_2<GetUserAnswerListResponse> getUserAnswers(String token, String mobile, long startId, long count) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("startid", startId + "");
        params.put("cnt", count + "");

        return apiService.fetchUserAnswers(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    public f.d_2<BaseResponse> setNotificationFlag(String token, String mobile, long flagFlag) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("notif_flag", flagFlag + "");
        return apiService.changeNotification(RequestSigner.addCommonParams(context, params))
                .a(getTransformer());
    }

    private byte[] bitmapToPng(Bitmap cropped) {
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.PNG, 100, outstr);
        return outstr.toByteArray();
    }

    public static String buildSignedKey(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date());
        s += "+" + date;
        return Md5Util.md5(s);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public String getBaseUrl() {
        return retrofit.baseUrl().toString();
    }

    public <T> f.d_2.d_3<T, T> getTransformer() {
        return (f.d_2.d_3<T, T>)transformer;
    }

    private interface ApiServiceInterface {
        @GET(value = "/video/getdetail")
        f.d_2<VideoDetailResponse> fetchVideoDetail(@Query(value = "videoID") long videoId);

        @GET(value = "/video/getdetail")
        f.d_2<VideoDetailResponse> fetchVideoDetailAuthed(@Query(value = "videoID") long videoId, @Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/getproxyips")
        f.d_2<IpTableResponse> fetchProxyIps(@Query(value = "last_ts") String lastTs);

        @GET(value = "/video/v2/getlist")
        f.d_2<VideoListResponse> fetchVideoList(@Query(value = "utime") String updateTime, @Query(value = "count") long count);

        @GET(value = "/journalists/getvideos")
        f.d_2<VideoListResponse> fetchJournalistVideos(@Query(value = "journalistsID") String journalistId, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @GET(value = "/video/getfollowlist")
        f.d_2<VideoListResponse> fetchFollowedVideos(@Query(value = "utime") String updateTime, @Query(value = "count") long count, @Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/search/suggest")
        f.d_2<SearchHintResponse> fetchSearchSuggestions(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/video/getcollectlist")
        f.d_2<VideoListResponse> fetchCollectedVideos(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @GET(value = "/notification/getlist")
        f.d_2<NotificationListResponse> fetchNotifications(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "nid") long notificationId, @Query(value = "count") long count, @Query(value = "showtype") int showType);

        @GET(value = "/comment/getcommentbyids")
        f.d_2<CommentListResponse> fetchCommentsByIds(@Query(value = "ids") String ids, @Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/comment/getqareplylist")
        f.d_2<CommentListResponse> fetchQaReplies(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "tocommentID") String toCommentId, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @POST(value = "/account/requestsns")
        @FormUrlEncoded
        f.d_2<GetVerifyCodeResponse> requestVerifyCodeSns(@FieldMap Map<String, String> params);

        @GET(value = "/comment/getcommentbyids")
        f.d_2<CommentListResponse> fetchCommentsById(@Query(value = "ids") String ids);

        @GET(value = "/journalists/getcomments")
        f.d_2<CommentListResponse> fetchJournalistComments(@Query(value = "journalistsID") String journalistId, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @GET(value = "/notification/unreadcnt")
        f.d_2<NotificationCountResponse> fetchUnreadCount(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/comment/getlistbyuser")
        f.d_2<CommentListResponse> fetchUserComments(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @GET(value = "/journalists/getprofile")
        f.d_2<HostProfileResponse> fetchJournalistProfile(@Query(value = "journalistsID") String journalistId, @Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @POST(value = "/account/checkvcode")
        @FormUrlEncoded
        f.d_2<CheckVerifyCodeResponse> checkVerifyCodeRemote(@FieldMap Map<String, String> params);

        @GET(value = "/journalists/getprofile")
        f.d_2<HostProfileResponse> fetchJournalistProfileById(@Query(value = "journalistsID") String journalistId);

        @GET(value = "/account/qiniutoken")
        f.d_2<ImageTokenResponse> fetchImageToken(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/qa/history")
        f.d_2<QuestionListResponse> fetchQaHistory(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @GET(value = "/search/search")
        f.d_2<SearchResultResponse> searchVideos(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "q") String query);

        @POST(value = "/account/register")
        @FormUrlEncoded
        f.d_2<AccountInfoResponse> registerAccount(@FieldMap Map<String, String> params);

        @GET(value = "/account/profile")
        f.d_2<UserProfileResponse> fetchUserProfile(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/video/videobrief/getlist")
        f.d_2<VideoListResponse> fetchVideoBriefs(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "videobriefID") String videoBriefId);

        @POST(value = "/account/login")
        @FormUrlEncoded
        f.d_2<AccountInfoResponse> loginAccount(@FieldMap Map<String, String> params);

        @GET(value = "/qa/questions")
        f.d_2<QuestionListResponse> fetchQuestions(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/qa/refresh")
        f.d_2<GetQuestionResponse> fetchQuestion(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "qaID") String qaId);

        @POST(value = "/account/loginfromthird")
        @FormUrlEncoded
        f.d_2<AccountInfoResponse> loginFromThirdRemote(@FieldMap Map<String, String> params);

        @POST(value = "/account/bindthirdaccount")
        @FormUrlEncoded
        f.d_2<AccountInfoResponse> bindThirdAccountRemote(@FieldMap Map<String, String> params);

        @POST(value = "/account/updateusername")
        @FormUrlEncoded
        f.d_2<BaseResponse> updateUsernameRemote(@FieldMap Map<String, String> params);

        @POST(value = "/account/updatemobile")
        @FormUrlEncoded
        f.d_2<BaseResponse> updateMobile(@FieldMap Map<String, String> params);

        @POST(value = "/followship/follow")
        @FormUrlEncoded
        f.d_2<BaseResponse> followUserRemote(@FieldMap Map<String, String> params);

        @POST(value = "/followship/unfollow")
        @FormUrlEncoded
        f.d_2<BaseResponse> unfollowUserRemote(@FieldMap Map<String, String> params);

        @POST(value = "/followship/getfollowees")
        @FormUrlEncoded
        f.d_2<ListFollowingsResponse> fetchFollowings(@FieldMap Map<String, String> params);

        @POST(value = "/comment/post")
        @FormUrlEncoded
        f.d_2<PublishCommentResponse> postComment(@FieldMap Map<String, String> params);

        @POST(value = "/comment/destroy")
        @FormUrlEncoded
        f.d_2<PublishCommentResponse> destroyComment(@FieldMap Map<String, String> params);

        @POST(value = "/video/collect")
        @FormUrlEncoded
        f.d_2<BaseResponse> collectVideoRemote(@FieldMap Map<String, String> params);

        @POST(value = "/video/uncollect")
        @FormUrlEncoded
        f.d_2<BaseResponse> uncollectVideoRemote(@FieldMap Map<String, String> params);

        @POST(value = "/comment/reply")
        @FormUrlEncoded
        f.d_2<PublishReplyResponse> postReply(@FieldMap Map<String, String> params);

        @POST(value = "/comment/vote")
        @FormUrlEncoded
        f.d_2<BaseResponse> voteComment(@FieldMap Map<String, String> params);

        @POST(value = "/comment/getscore")
        @FormUrlEncoded
        f.d_2<CommentScoreResponse> fetchCommentScore(@FieldMap Map<String, String> params);

        @POST(value = "/account/changeheadpic")
        @FormUrlEncoded
        f.d_2<BaseResponse> changeHeadPicRemote(@FieldMap Map<String, String> params);

        @POST(value = "/account/updateuserpsd")
        @FormUrlEncoded
        f.d_2<BaseResponse> updatePassword(@FieldMap Map<String, String> params);

        @POST(value = "/account/update")
        @FormUrlEncoded
        f.d_2<AccountInfoResponse> updateAccount(@FieldMap Map<String, String> params);

        @POST(value = "/checkversion")
        @FormUrlEncoded
        f.d_2<CheckUpdateResponse> checkVersion(@FieldMap Map<String, String> params);

        @POST(value = "/account/setclientid")
        @FormUrlEncoded
        f.d_2<BaseResponse> setClientIdRemote(@FieldMap Map<String, String> params);

        @POST(value = "/video/mark")
        @FormUrlEncoded
        f.d_2<BaseResponse> markVideoProgress(@FieldMap Map<String, String> params);

        @POST(value = "/qa/votechoice")
        @FormUrlEncoded
        f.d_2<BaseResponse> voteChoiceRemote(@FieldMap Map<String, String> params);

        @POST(value = "/account/getqalist")
        @FormUrlEncoded
        f.d_2<GetUserAnswerListResponse> fetchUserAnswers(@FieldMap Map<String, String> params);

        @POST(value = "/account/changenotif")
        @FormUrlEncoded
        f.d_2<BaseResponse> changeNotification(@FieldMap Map<String, String> params);
    }

}
