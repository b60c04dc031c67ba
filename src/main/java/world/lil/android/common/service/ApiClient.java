/*
 * Wraps the app's REST API as RxJava Observables. Each public call builds a Retrofit request, GET
 * ones from query parameters and POST ones from a form map completed by
 * RequestSigner.addCommonParams, then composes the shared transformer. That transformer inspects
 * every response on the IO thread, sends failures to toasts, the invalid-token channel or the
 * server-address rotation, and delivers results on the main thread. The OkHttp interceptor
 * rewrites each GET URL before sending, some calls also fire a page or keyword report through
 * ReportClient, and uploadAvatar chains four requests into one stream.
 */
package world.lil.android.common.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import rx.Subscriber;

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
public class ApiClient {
    /**
     * Used for resources, toasts, connectivity, request signing and the account store; every
     * method relies on the constructor having set it.
     */
    private Context context = null;
    /**
     * Static, so all ApiClient instances share it; each construction replaces it with a service
     * bound to that instance's Retrofit.
     */
    private static ApiClient.ApiServiceInterface apiService;
    /**
     * Server status meaning the access token is no longer valid; it goes to tokenSubject instead
     * of a toast.
     */
    private static final int TOKEN_INVALID_CODE = 9;
    /**
     * Counts request errors seen while the device is online; a success does not reset it, only
     * reaching three does.
     */
    private int failureCount = 0;
    private final Retrofit retrofit;
    /**
     * A BehaviorSubject, so a subscriber that joins later still receives the latest invalid-token
     * message.
     */
    private final rx.subjects.BehaviorSubject<String> tokenSubject = rx.subjects.BehaviorSubject.create();
    /**
     * One transformer instance serves every call; getTransformer casts it to the caller's element
     * type.
     */
    private final rx.Observable.Transformer<Object, Object> transformer = observable -> applySchedulers(observable);
    /**
     * Number of items that getVideoList and getFollowedVideos request per page.
     */
    public final static int PAGE_SIZE = 20;

    private final com.google.gson.Gson gson;
    private final ReportClient reportClient;

    @Inject
    public ApiClient(Context context, com.google.gson.Gson gson, ReportClient reportClient) {
        this.context = context;
        // Every request passes through interceptRequest before it leaves the client.
        okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                .addInterceptor((okhttp3.Interceptor.Chain chain) -> interceptRequest(chain))
                .build();
        this.gson = gson;
        // The base URL is resolved from IpTableManager once, when the client is built.
        retrofit = new Retrofit.Builder()
                .baseUrl(IpTableManager.resolveApiUrl(this.context, this.gson))
                .addConverterFactory(GsonConverterFactory.create(this.gson))
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiClient.ApiServiceInterface.class);
        this.reportClient = reportClient;
    }

    /**
     * The order matters: doOnNext and doOnError sit before observeOn, so handleResponse and
     * handleError run on the IO thread where the request ran, and only the subscriber's callbacks
     * move to the main thread. Neither hook swallows anything: items and errors still reach the
     * caller.
     */
    private rx.Observable applySchedulers(rx.Observable observable) {
        return observable
                .doOnNext(this::handleResponse)
                .doOnError(throwable -> handleError((Throwable) throwable))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void handleResponse(Object value) {
        // Every observable composed with the transformer must emit BaseResponse or a subclass; any
        // other item type fails this cast.
        BaseResponse resp = (BaseResponse)value;
        if(resp.statusCode != 0) {
            // Status 0 shows nothing; status 9 sends the invalid-token text to tokenSubject
            // instead of showing a toast.
            if(resp.statusCode == TOKEN_INVALID_CODE) {
                tokenSubject.onNext(context.getString(R.string.invalid_token));
            } else {
                // show the server's status text, or a generic error when it is empty
                rx.Observable.just(resp.status)
                        .firstOrDefault(context.getString(R.string.network_error), ApiClient::isNotEmpty)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showToast);
            }
        }
    }

    /**
     * Returns Boolean so the method reference fits the Func1 predicate of firstOrDefault; both
     * null and "" count as empty.
     */
    static Boolean isNotEmpty(String string) {
        return !TextUtils.isEmpty(string);
    }

    /**
     * A Toast needs a Looper thread, which is why handleResponse moves to the main thread before
     * calling this.
     */
    final void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void handleError(Throwable throwable) {
        // Offline errors only show a notice on the main thread and never count toward the address
        // switch.
        if(!isNetworkAvailable()) {
            if(context != null) {
                rx.Observable.just(context.getString(R.string.error_network))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showNotice);
            }
        } else {
            // switch to another server address after three failures while online
            failureCount++;
            // Example: three errors while online, with any number of successes between them, move
            // to the next server address on the third error, and counting starts again from zero.
            if(failureCount >= 3) {
                failureCount = 0;
                IpTableManager.advanceIpIndex(context);
            }
        }
    }

    final void showNotice(String notice) {
        Toast.makeText(context, notice, Toast.LENGTH_SHORT).show();
    }

    private okhttp3.Response interceptRequest(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // GET requests are sent with a signed URL
        if(TextUtils.equals(request.method(), "GET")) {
            // Only GET URLs are rewritten here, with RequestSigner's signed form; POST calls add
            // their common fields through RequestSigner.addCommonParams when they build the form
            // map.
            request = request.newBuilder().url(RequestSigner.signUrl(context, request.url().toString())).build();
        }
        // Any failure, checked or not, is rethrown as a plain IOException without the original
        // cause; Retrofit's Rx adapter hands it to onError and so to handleError.
        try {
            return chain.proceed(request);
        } catch(Throwable throwable) {
            throw new IOException();
        }
    }

    /**
     * Joins the comment ids with underscores: ids 3 and 7 give "3_7_", and the trailing separator
     * is cut to "3_7"; an empty list sends an empty ids value. With both token and mobile present
     * the request carries the credentials, otherwise it goes without them.
     */
    public rx.Observable<CommentListResponse> fetchCommentsByIds(String token, String mobile, List<CommentItem> ids) {
        StringBuilder commentIds = new StringBuilder();
        Iterator iterator = ids.iterator();
        while(iterator.hasNext()) {
            CommentItem commentItem = (CommentItem) iterator.next();
            commentIds.append(commentItem.id + "_");
        }

        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mobile)) {
            if(commentIds.length() > 0) {
                return apiService.fetchCommentsByIds(commentIds.substring(0, commentIds.length() - 1), token, mobile).compose(getTransformer());
            } else {
                return apiService.fetchCommentsByIds(commentIds.toString(), token, mobile).compose(getTransformer());
            }
        } else {
            if(commentIds.length() > 0) {
                return apiService.fetchCommentsById(commentIds.substring(0, commentIds.length() - 1)).compose(getTransformer());
            } else {
                return apiService.fetchCommentsById(commentIds.toString()).compose(getTransformer());
            }
        }
    }

    /**
     * lastTs is passed through unchanged as last_ts.
     */
    public rx.Observable<IpTableResponse> getProxyIps(String lastTs) {
        return apiService.fetchProxyIps(lastTs).compose(getTransformer());
    }

    public rx.Observable<String> observeToken() {
        // throttleFirst lets one message through and drops the rest for three seconds: two
        // invalid-token responses one second apart produce a single message.
        return tokenSubject.asObservable().throttleFirst(3L, TimeUnit.SECONDS);
    }

    public rx.Observable<VideoDetailResponse> getVideoDetail(long videoId, String token, String mobile) {
        // Fire-and-forget report with the locale, endpoint path, current API URL, device id and
        // video id. Its result goes through the same transformer, so a failing report can also
        // show a toast or count toward the address switch, and its items are otherwise ignored.
        reportClient.reportPage(Locale.getDefault().toString(), "/video/getdetail", IpTableManager.resolveApiUrl(context, gson).url().toString(), RequestSigner.deviceUuid(context), videoId + "")
            .compose(getTransformer())
            .subscribe(new Subscriber() {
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
        // token and mobile only choose the branch; the signed-in request reads its token and valid
        // uid from the stored PersonalAccount.
        if(token != null && mobile != null) {
            return apiService
                    .fetchVideoDetailAuthed(videoId, PersonalAccount.getInstance(context).mAccessToken, PersonalAccount.getInstance(context).getValidUid())
                    .compose(getTransformer());
        } else {
            return apiService
                    .fetchVideoDetail(videoId)
                    .compose(getTransformer());
        }
    }

    public rx.Observable<VideoListResponse> getVideoList(Date date) {
        // The same fire-and-forget page report as in getVideoDetail, with an empty item id.
        reportClient.reportPage(Locale.getDefault().toString(), "/video/v2/getlist", IpTableManager.resolveApiUrl(context, gson).url().toString(), RequestSigner.deviceUuid(context), "")
                .compose(getTransformer())
                .subscribe(new Subscriber() {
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
        // A null date sends "-1" as utime; otherwise the date is sent as UTC text in the
        // yyyy-MM-dd HH:mm:ss pattern.
        if(date == null) {
            timeStampBuilder.append("-1");
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeStampBuilder.append(dateFormat.format(date));
        }

        // Asks for PAGE_SIZE, that is 20, videos.
        return apiService.fetchVideoList(timeStampBuilder.toString(), PAGE_SIZE).compose(getTransformer());
    }

    public rx.Observable<VideoListResponse> getFollowedVideos(Date date, String token, String mobile) {
        // Same utime encoding as getVideoList, sent with the signed-in credentials.
        StringBuilder timeStampBuilder = new StringBuilder();
        if(date == null) {
            timeStampBuilder.append("-1");
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeStampBuilder.append(dateFormat.format(date));
        }

        return apiService.fetchFollowedVideos(timeStampBuilder.toString(), PAGE_SIZE, token, mobile).compose(getTransformer());
    }

    public rx.Observable<HostProfileResponse> getHostProfile(String hostId) {
        return apiService.fetchJournalistProfileById(hostId).compose(getTransformer());
    }

    /**
     * The same profile endpoint as getHostProfile, sent with the user's token and mobile.
     */
    public rx.Observable<HostProfileResponse> getHostProfileForUser(String hostId, String token, String mobile) {
        return apiService.fetchJournalistProfile(hostId, token, mobile).compose(getTransformer());
    }

    public rx.Observable<VideoListResponse> getJournalistVideos(String hostId, long startId, int count) {
        return apiService.fetchJournalistVideos(hostId, startId, count)
                .compose(getTransformer());
    }

    public rx.Observable<VideoListResponse> getCollectedVideos(@NonNull String token, @NonNull String mobile, long startId, int count) {
        return apiService.fetchCollectedVideos(token, mobile, startId, count).compose(getTransformer());
    }

    public rx.Observable<CommentListResponse> getJournalistComments(String hostId) {
        // Always requests the first page: start id -1 and 30 comments.
        return apiService.fetchJournalistComments(hostId, -1, 30)
                .compose(getTransformer());
    }

    public rx.Observable<CommentListResponse> getUserComments(@NonNull String token, @NonNull String mobile, long startId, long count) {
        return apiService.fetchUserComments(token, mobile, startId, count).compose(getTransformer());
    }

    /**
     * mobile and opcode go into the form, and RequestSigner.addCommonParams adds the shared fields
     * before sending.
     */
    public rx.Observable<GetVerifyCodeResponse> requestVerifyCode(@NonNull String mobile, @NonNull String opcode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("opcode", opcode);
        return apiService.requestVerifyCodeSns(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<CheckVerifyCodeResponse> checkVerifyCode(@NonNull String verifyCode, @NonNull String mobile) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vcode", verifyCode);
        params.put("mobile", mobile);

        return apiService.checkVerifyCodeRemote(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<AccountInfoResponse> register(@NonNull String userName, @NonNull String userPassword, @NonNull String mobile) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", userName);
        // The password is sent as its MD5 hash from Md5Util, not as typed.
        params.put("password", Md5Util.md5(userPassword));
        params.put("mobile", mobile);

        return apiService.registerAccount(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<AccountInfoResponse> login(@NonNull String mobile, @NonNull String userPassword) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("password", userPassword);

        return apiService.loginAccount(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<AccountInfoResponse> loginFromThird(@NonNull AccountManager.ThirdPartyUser user) {
        // Form fields: nickname, tuin for the platform's open id, ttype for the platform name and
        // headpicurl for the avatar URL.
        Map<String, String> params = new HashMap<String, String>();
        params.put("nickname", user.nickname);
        params.put("tuin", user.openId);
        params.put("ttype", user.platform);
        params.put("headpicurl", user.avatarUrl);

        return apiService.loginFromThirdRemote(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<AccountInfoResponse> bindThirdAccount(@NonNull String token, @NonNull String mobile, @NonNull AccountManager.ThirdPartyUser user) {
        // The same fields as loginFromThird without the avatar, plus the token and mobile of the
        // account the platform is bound to.
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("nickname", user.nickname);
        params.put("tuin", user.openId);
        params.put("ttype", user.platform);

        return apiService.bindThirdAccountRemote(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<BaseResponse> updateUsername(@NonNull String token, @NonNull String mobile, @NonNull String userName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("newusername", userName);

        return apiService.updateUsernameRemote(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    /**
     * checkVerifyCode's own transformer delivers on the main thread, so observeOn(io) moves the
     * blocking changeMobileIfVerified off it; the outer compose then inspects the final response
     * and returns to the main thread.
     */
    public rx.Observable<BaseResponse> changeMobile(@NonNull String verifyCode, @NonNull String token, @NonNull String mobile, @NonNull String newMobile) {
        // the code is checked against the new number before the number is changed
        return checkVerifyCode(verifyCode, newMobile)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(checkResponse -> changeMobileIfVerified(token, mobile, newMobile, checkResponse))
                .compose(getTransformer());
    }

    private BaseResponse changeMobileIfVerified(String token, String oldMobile, String newMobile, CheckVerifyCodeResponse checkVerifyCodeResponse) {
        BaseResponse baseResponse;
        // The number is changed only when the code check returned 0; that update request skips the
        // transformer, so only the outer one inspects its response.
        if(checkVerifyCodeResponse.statusCode == 0) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("access_token", token);
            params.put("mobile", oldMobile);
            params.put("newmobile", newMobile);

            // toBlocking().first() waits for the update on the calling thread, which here is an IO
            // thread.
            baseResponse = apiService.updateMobile(RequestSigner.addCommonParams(context, params))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .toBlocking()
                    .first();
        } else {
            // A failed check becomes a local response with status -1, which the outer transformer
            // handles like any other failed response.
            baseResponse = new BaseResponse();
            baseResponse.statusCode = -1;
        }
        return baseResponse;
    }

    public rx.Observable<BaseResponse> followUser(@NonNull String token, @NonNull String mobile, @NonNull String byUserId, @NonNull String toUserId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("fromuserID", byUserId);
        params.put("touserID", toUserId);

        return apiService.followUserRemote(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<BaseResponse> unfollowUser(@NonNull String token, @NonNull String mobile, @NonNull String byUserId, @NonNull String toUserId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("fromuserID", byUserId);
        params.put("touserID", toUserId);

        return apiService.unfollowUserRemote(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<BaseResponse> collectVideo(@NonNull String token, @NonNull String mobile, @NonNull String videoId) {
        // Fire-and-forget report of the collect action with the video id, handled like the report
        // in getVideoDetail.
        reportClient.reportPage(Locale.getDefault().toString(), "/video/collect", IpTableManager.resolveApiUrl(context, gson).url().toString(), RequestSigner.deviceUuid(context), videoId + "")
                .compose(getTransformer())
                .subscribe(new Subscriber() {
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
                .compose(getTransformer());
    }

    public rx.Observable<BaseResponse> uncollectVideo(@NonNull String token, @NonNull String mobile, @NonNull String videoId) {
        // Fire-and-forget report of the uncollect action with the video id, handled like the
        // report in getVideoDetail.
        reportClient.reportPage(Locale.getDefault().toString(), "/video/uncollect", IpTableManager.resolveApiUrl(context, gson).url().toString(), RequestSigner.deviceUuid(context), videoId + "")
                .compose(getTransformer())
                .subscribe(new Subscriber() {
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
                .compose(getTransformer());
    }

    public rx.Observable<ListFollowingsResponse> getFollowings(@NonNull String token, @NonNull String mobile) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);

        return apiService.fetchFollowings(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    /**
     * Across the posting calls, opcode "0" goes with a videoID and opcode "1" with a qaID.
     */
    public rx.Observable<PublishCommentResponse> publishComment(@NonNull String token, @NonNull String mobile, @NonNull String userId, @NonNull String videoId, @NonNull String content) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("userID", userId);
        params.put("videoID", videoId);
        params.put("content", content);
        params.put("opcode", "0");

        return apiService.postComment(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<PublishCommentResponse> publishAnswerComment(@NonNull String token, @NonNull String mobile, @NonNull String userId, @NonNull String questionId, @NonNull String content, String answerSelectionId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("userID", userId);
        params.put("qaID", questionId);
        params.put("content", content);
        // Opcode "1" with qaID in place of the videoID that publishComment sends.
        params.put("opcode", "1");

        return apiService.postComment(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    /**
     * Reply to a video comment: opcode "0" with videoID and tocommentID.
     */
    public rx.Observable<PublishReplyResponse> replyToComment(@NonNull String token, @NonNull String mobile, @NonNull String userId, @NonNull String videoId, @NonNull String content, @NonNull String toCommentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("userID", userId);
        params.put("videoID", videoId);
        params.put("content", content);
        params.put("tocommentID", toCommentId);
        params.put("opcode", "0");

        return apiService.postReply(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<PublishReplyResponse> replyWithMentions(@NonNull String token, @NonNull String mobile, @NonNull String userId, @NonNull String content, @NonNull String qaId, @NonNull String toCommentId, String toUserId, List<CommentItem.SimpleUser> atUsers) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("qaID", qaId);
        params.put("userID", userId);
        params.put("content", content);
        // at_userids lists the mentioned uids joined by "_" with no trailing separator, so uids a,
        // b and c give "a_b_c"; with a null or empty list the field is left out.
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
                .compose(getTransformer());
    }

    public rx.Observable<BaseResponse> deleteComment(@NonNull String token, @NonNull String mobile, @NonNull String commentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("commentID", commentId);

        return apiService.destroyComment(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    /**
     * The state is sent as its decimal text.
     */
    public rx.Observable<BaseResponse> voteComment(@NonNull String token, @NonNull String mobile, @NonNull String commentId, @NonNull String userId, int state) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("userID", userId);
        params.put("commentID", commentId);
        params.put("state", state + "");

        return apiService.voteComment(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    /**
     * startId is sent as nid and pushType as showtype.
     */
    public rx.Observable<NotificationListResponse> getNotifications(@NonNull String token, @NonNull String mobile, @NonNull long startId, long count, int pushType) {
        return apiService.fetchNotifications(token, mobile, startId, count, pushType)
                .compose(getTransformer());
    }

    public rx.Observable<BaseResponse> reportWatchProgress(@NonNull String token, @NonNull String mobile, @NonNull String videoId, int percent) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("videoID", videoId);
        // The percent is clamped to the range 1 to 100 before sending: 0 becomes 1, 150 becomes
        // 100, and 42 stays 42.
        params.put("percent", "" + Math.min(Math.max(1, percent), 100));

        return apiService.markVideoProgress(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<UserProfileResponse> uploadAvatar(@NonNull String token, @NonNull String mobile, Bitmap bitmap) {
        // Four steps in order: an upload token, the PNG upload under a key built from the mobile,
        // the head-picture change with the uploaded key, and a fresh profile. A step that fails
        // passes null on, and each later step then skips its request, so the stream ends with a
        // null profile.
        return getImageToken(token, mobile)
                .flatMap(imageTokenResponse -> uploadAvatarWithToken(bitmap, mobile, imageTokenResponse))
                .flatMap(uploadAvatarResponse -> updateAvatar(token, mobile, uploadAvatarResponse))
                .flatMap(baseResponse -> refreshProfile(token, mobile, baseResponse));
    }

    private rx.Observable<UploadAvatarResponse> uploadAvatarWithToken(Bitmap bitmap, String mobile, ImageTokenResponse imageTokenResponse) {
        if(imageTokenResponse.statusCode == 0) {
            // The key from buildSignedKey names the stored file, and the upload result carries it
            // back as shortName.
            return uploadImage(bitmapToPng(bitmap), buildSignedKey(mobile), imageTokenResponse.token);
        } else {
            // just(null) keeps the chain going without a request; updateAvatar sees the null and
            // passes null on.
            return rx.Observable.just((UploadAvatarResponse) null);
        }
    }

    private rx.Observable<BaseResponse> updateAvatar(String token, String mobile, UploadAvatarResponse response) {
        if(response != null && response.statusCode == 0) {
            return changeHeadPic(token, mobile, response.shortName);
        }
        return rx.Observable.just((BaseResponse) null);
    }

    private rx.Observable<UserProfileResponse> refreshProfile(String token, String mobile, BaseResponse response) {
        if(response != null && response.statusCode == 0) {
            return getUserProfile(token, mobile);
        }
        return rx.Observable.just((UserProfileResponse) null);
    }

    /**
     * userName is sent as the mobile field, and the new password goes as its MD5 hash.
     */
    public rx.Observable<BaseResponse> resetPassword(@NonNull String userName, @NonNull String userPassword) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", userName);
        params.put("newuserpsd", Md5Util.md5(userPassword));

        return apiService.updatePassword(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    /**
     * The password is hashed with MD5, as in register.
     */
    public rx.Observable<AccountInfoResponse> updateAccount(@NonNull String token, @NonNull String mobile, @NonNull String userPassword) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("access_token", token);
        params.put("password", Md5Util.md5(userPassword));

        return apiService.updateAccount(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<CommentScoreResponse> getCommentScore(@NonNull String token, @NonNull String mobile) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);

        return apiService.fetchCommentScore(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<CheckUpdateResponse> checkUpdate() {
        Map<String, String> params = new HashMap<String, String>();
        // A fixed version text and the platform name are sent for the server to compare.
        params.put("version", "2.1.3");
        params.put("system", "android");

        return apiService.checkVersion(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    private rx.Observable<ImageTokenResponse> getImageToken(@NonNull String token, @NonNull String mobile) {
        // Token for the storage upload; uploadAvatarWithToken uses it only when the status is 0.
        return apiService.fetchImageToken(token, mobile)
                .compose(getTransformer());
    }

    /**
     * Package-private, so AccountManager.getAccountInfo can call it directly.
     */
    rx.Observable<UserProfileResponse> getUserProfile(@NonNull String token, @NonNull String mobile) {
        return apiService.fetchUserProfile(token, mobile)
                .compose(getTransformer());
    }

    private rx.Observable<BaseResponse> changeHeadPic(@NonNull String token, @NonNull String mobile, @NonNull String shortName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("headpicname", shortName);

        return apiService.changeHeadPicRemote(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    private rx.Observable<UploadAvatarResponse> uploadImage(byte[] data, @NonNull String signedKey, @NonNull String modelResponseToken) {
        // A BehaviorSubject bridges the storage SDK's callback: it keeps the last result, so a
        // subscriber that arrives after the callback still receives it.
        rx.subjects.BehaviorSubject<UploadAvatarResponse> observable = rx.subjects.BehaviorSubject.create();

        // A new upload manager, configured from IpTableManager, is built for each upload.
        com.qiniu.android.storage.UploadManager uploadManager = new com.qiniu.android.storage.UploadManager(IpTableManager.uploadConfiguration(context));
        uploadManager.put(data, signedKey, modelResponseToken, (key, info, response) -> onUploadComplete(observable, key, info, response), null);

        return observable.asObservable();
    }

    private static void onUploadComplete(rx.subjects.BehaviorSubject<UploadAvatarResponse> observable, String shortName, com.qiniu.android.http.ResponseInfo model, JSONObject response) {
        UploadAvatarResponse resp = new UploadAvatarResponse();
        // Only the SDK's isOK decides the status, 0 on success and -1 otherwise; the response JSON
        // is not read.
        resp.statusCode = model.isOK() ? 0 : -1;
        resp.shortName = shortName;
        observable.onNext(resp);
    }

    public rx.Observable<BaseResponse> setClientId(@NonNull String token, @NonNull String mobile, @NonNull String mClientId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("clientid", mClientId);

        return apiService.setClientIdRemote(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    /**
     * Signed-out callers send empty token and mobile rather than null, so both query fields are
     * still present, since Retrofit leaves out null query values.
     */
    public rx.Observable<SearchHintResponse> getSearchHints(String token, String mobile) {
        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mobile)) {
            return apiService.fetchSearchSuggestions(token, mobile).compose(getTransformer());
        } else {
            return apiService.fetchSearchSuggestions("", "").compose(getTransformer());
        }
    }

    public rx.Observable<SearchResultResponse> searchVideos(String token, String mobile, String keyword) {
        // Fire-and-forget report of the search with the keyword, handled like the page reports
        // above.
        reportClient.reportKeyword(Locale.getDefault().toString(), "/search/search", IpTableManager.resolveApiUrl(context, gson).url().toString(), RequestSigner.deviceUuid(context), "", keyword)
                .compose(getTransformer())
                .subscribe(new Subscriber() {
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
            return apiService.searchVideos(token, mobile, keyword).compose(getTransformer());
        } else {
            return apiService.searchVideos("", "", keyword).compose(getTransformer());
        }
    }

    public rx.Observable<VideoListResponse> getVideoBriefs(String token, String mobile, String videoBriefId) {
        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mobile)) {
            return apiService.fetchVideoBriefs(token, mobile, videoBriefId).compose(getTransformer());
        } else {
            return apiService.fetchVideoBriefs("", "", videoBriefId).compose(getTransformer());
        }
    }

    public rx.Observable<QuestionListResponse> getQuestions(String token, String mobile) {
        return apiService.fetchQuestions(token, mobile).compose(getTransformer());
    }

    public rx.Observable<BaseResponse> voteChoice(String token, String mobile, String qaId, String choiceId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("qaID", qaId);
        params.put("choiceID", choiceId);

        return apiService.voteChoiceRemote(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<GetQuestionResponse> getQuestion(String token, String mobile, String qaId) {
        return apiService.fetchQuestion(token, mobile, qaId).compose(getTransformer());
    }

    public rx.Observable<QuestionListResponse> getQaHistory(String token, String mobile, long startId, long count) {
        return apiService.fetchQaHistory(token, mobile, startId, count).compose(getTransformer());
    }

    public rx.Observable<NotificationCountResponse> getUnreadCount(String token, String mobile) {
        return apiService.fetchUnreadCount(token, mobile).compose(getTransformer());
    }

    public rx.Observable<CommentListResponse> getReplies(String token, String mobile, String commentId, long startId, long count) {
        return apiService.fetchQaReplies(token, mobile, commentId, startId, count).compose(getTransformer());
    }

    public rx.Observable<GetUserAnswerListResponse> getUserAnswers(String token, String mobile, long startId, long count) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        // The paging values go into the form as decimal text under startid and cnt.
        params.put("startid", startId + "");
        params.put("cnt", count + "");

        return apiService.fetchUserAnswers(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    public rx.Observable<BaseResponse> setNotificationFlag(String token, String mobile, long flagFlag) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("mobile", mobile);
        params.put("notif_flag", flagFlag + "");
        return apiService.changeNotification(RequestSigner.addCommonParams(context, params))
                .compose(getTransformer());
    }

    private byte[] bitmapToPng(Bitmap cropped) {
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so the whole bitmap is encoded.
        cropped.compress(Bitmap.CompressFormat.PNG, 100, outstr);
        return outstr.toByteArray();
    }

    /**
     * Hashes the given text plus "+" and the current local time to the second, so the same mobile
     * gives a new key each second; it uses the default time zone, unlike the UTC times the video
     * list calls send.
     */
    public static String buildSignedKey(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date());
        s += "+" + date;
        return Md5Util.md5(s);
    }

    /**
     * A network that is still connecting counts as available; no active network means offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Reports the base URL resolved when this client was built.
     */
    public String getBaseUrl() {
        return retrofit.baseUrl().toString();
    }

    /**
     * The unchecked cast works for any T because the transformer's operators pass items through
     * without changing their type.
     */
    public <T> rx.Observable.Transformer<T, T> getTransformer() {
        return (rx.Observable.Transformer<T, T>)transformer;
    }

    /**
     * Retrofit interface: GET endpoints take query parameters, and POST endpoints are form-encoded
     * from a field map. Some paths are declared twice, with and without token and mobile, so
     * requests without credentials carry no credential fields.
     */
    private interface ApiServiceInterface {
        @GET(value = "/video/getdetail")
        rx.Observable<VideoDetailResponse> fetchVideoDetail(@Query(value = "videoID") long videoId);

        @GET(value = "/video/getdetail")
        rx.Observable<VideoDetailResponse> fetchVideoDetailAuthed(@Query(value = "videoID") long videoId, @Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/getproxyips")
        rx.Observable<IpTableResponse> fetchProxyIps(@Query(value = "last_ts") String lastTs);

        @GET(value = "/video/v2/getlist")
        rx.Observable<VideoListResponse> fetchVideoList(@Query(value = "utime") String updateTime, @Query(value = "count") long count);

        @GET(value = "/journalists/getvideos")
        rx.Observable<VideoListResponse> fetchJournalistVideos(@Query(value = "journalistsID") String journalistId, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @GET(value = "/video/getfollowlist")
        rx.Observable<VideoListResponse> fetchFollowedVideos(@Query(value = "utime") String updateTime, @Query(value = "count") long count, @Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/search/suggest")
        rx.Observable<SearchHintResponse> fetchSearchSuggestions(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/video/getcollectlist")
        rx.Observable<VideoListResponse> fetchCollectedVideos(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @GET(value = "/notification/getlist")
        rx.Observable<NotificationListResponse> fetchNotifications(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "nid") long notificationId, @Query(value = "count") long count, @Query(value = "showtype") int showType);

        @GET(value = "/comment/getcommentbyids")
        rx.Observable<CommentListResponse> fetchCommentsByIds(@Query(value = "ids") String ids, @Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/comment/getqareplylist")
        rx.Observable<CommentListResponse> fetchQaReplies(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "tocommentID") String toCommentId, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @POST(value = "/account/requestsns")
        @FormUrlEncoded
        rx.Observable<GetVerifyCodeResponse> requestVerifyCodeSns(@FieldMap Map<String, String> params);

        @GET(value = "/comment/getcommentbyids")
        rx.Observable<CommentListResponse> fetchCommentsById(@Query(value = "ids") String ids);

        @GET(value = "/journalists/getcomments")
        rx.Observable<CommentListResponse> fetchJournalistComments(@Query(value = "journalistsID") String journalistId, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @GET(value = "/notification/unreadcnt")
        rx.Observable<NotificationCountResponse> fetchUnreadCount(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/comment/getlistbyuser")
        rx.Observable<CommentListResponse> fetchUserComments(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @GET(value = "/journalists/getprofile")
        rx.Observable<HostProfileResponse> fetchJournalistProfile(@Query(value = "journalistsID") String journalistId, @Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @POST(value = "/account/checkvcode")
        @FormUrlEncoded
        rx.Observable<CheckVerifyCodeResponse> checkVerifyCodeRemote(@FieldMap Map<String, String> params);

        @GET(value = "/journalists/getprofile")
        rx.Observable<HostProfileResponse> fetchJournalistProfileById(@Query(value = "journalistsID") String journalistId);

        @GET(value = "/account/qiniutoken")
        rx.Observable<ImageTokenResponse> fetchImageToken(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/qa/history")
        rx.Observable<QuestionListResponse> fetchQaHistory(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "startID") long startId, @Query(value = "count") long count);

        @GET(value = "/search/search")
        rx.Observable<SearchResultResponse> searchVideos(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "q") String query);

        @POST(value = "/account/register")
        @FormUrlEncoded
        rx.Observable<AccountInfoResponse> registerAccount(@FieldMap Map<String, String> params);

        @GET(value = "/account/profile")
        rx.Observable<UserProfileResponse> fetchUserProfile(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/video/videobrief/getlist")
        rx.Observable<VideoListResponse> fetchVideoBriefs(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "videobriefID") String videoBriefId);

        @POST(value = "/account/login")
        @FormUrlEncoded
        rx.Observable<AccountInfoResponse> loginAccount(@FieldMap Map<String, String> params);

        @GET(value = "/qa/questions")
        rx.Observable<QuestionListResponse> fetchQuestions(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile);

        @GET(value = "/qa/refresh")
        rx.Observable<GetQuestionResponse> fetchQuestion(@Query(value = "access_token") String token, @Query(value = "mobile") String mobile, @Query(value = "qaID") String qaId);

        @POST(value = "/account/loginfromthird")
        @FormUrlEncoded
        rx.Observable<AccountInfoResponse> loginFromThirdRemote(@FieldMap Map<String, String> params);

        @POST(value = "/account/bindthirdaccount")
        @FormUrlEncoded
        rx.Observable<AccountInfoResponse> bindThirdAccountRemote(@FieldMap Map<String, String> params);

        @POST(value = "/account/updateusername")
        @FormUrlEncoded
        rx.Observable<BaseResponse> updateUsernameRemote(@FieldMap Map<String, String> params);

        @POST(value = "/account/updatemobile")
        @FormUrlEncoded
        rx.Observable<BaseResponse> updateMobile(@FieldMap Map<String, String> params);

        @POST(value = "/followship/follow")
        @FormUrlEncoded
        rx.Observable<BaseResponse> followUserRemote(@FieldMap Map<String, String> params);

        @POST(value = "/followship/unfollow")
        @FormUrlEncoded
        rx.Observable<BaseResponse> unfollowUserRemote(@FieldMap Map<String, String> params);

        @POST(value = "/followship/getfollowees")
        @FormUrlEncoded
        rx.Observable<ListFollowingsResponse> fetchFollowings(@FieldMap Map<String, String> params);

        @POST(value = "/comment/post")
        @FormUrlEncoded
        rx.Observable<PublishCommentResponse> postComment(@FieldMap Map<String, String> params);

        @POST(value = "/comment/destroy")
        @FormUrlEncoded
        rx.Observable<PublishCommentResponse> destroyComment(@FieldMap Map<String, String> params);

        @POST(value = "/video/collect")
        @FormUrlEncoded
        rx.Observable<BaseResponse> collectVideoRemote(@FieldMap Map<String, String> params);

        @POST(value = "/video/uncollect")
        @FormUrlEncoded
        rx.Observable<BaseResponse> uncollectVideoRemote(@FieldMap Map<String, String> params);

        @POST(value = "/comment/reply")
        @FormUrlEncoded
        rx.Observable<PublishReplyResponse> postReply(@FieldMap Map<String, String> params);

        @POST(value = "/comment/vote")
        @FormUrlEncoded
        rx.Observable<BaseResponse> voteComment(@FieldMap Map<String, String> params);

        @POST(value = "/comment/getscore")
        @FormUrlEncoded
        rx.Observable<CommentScoreResponse> fetchCommentScore(@FieldMap Map<String, String> params);

        @POST(value = "/account/changeheadpic")
        @FormUrlEncoded
        rx.Observable<BaseResponse> changeHeadPicRemote(@FieldMap Map<String, String> params);

        @POST(value = "/account/updateuserpsd")
        @FormUrlEncoded
        rx.Observable<BaseResponse> updatePassword(@FieldMap Map<String, String> params);

        @POST(value = "/account/update")
        @FormUrlEncoded
        rx.Observable<AccountInfoResponse> updateAccount(@FieldMap Map<String, String> params);

        @POST(value = "/checkversion")
        @FormUrlEncoded
        rx.Observable<CheckUpdateResponse> checkVersion(@FieldMap Map<String, String> params);

        @POST(value = "/account/setclientid")
        @FormUrlEncoded
        rx.Observable<BaseResponse> setClientIdRemote(@FieldMap Map<String, String> params);

        /**
         * Watch progress; reportWatchProgress has already clamped the percent to 1 to 100.
         */
        @POST(value = "/video/mark")
        @FormUrlEncoded
        rx.Observable<BaseResponse> markVideoProgress(@FieldMap Map<String, String> params);

        @POST(value = "/qa/votechoice")
        @FormUrlEncoded
        rx.Observable<BaseResponse> voteChoiceRemote(@FieldMap Map<String, String> params);

        @POST(value = "/account/getqalist")
        @FormUrlEncoded
        rx.Observable<GetUserAnswerListResponse> fetchUserAnswers(@FieldMap Map<String, String> params);

        @POST(value = "/account/changenotif")
        @FormUrlEncoded
        rx.Observable<BaseResponse> changeNotification(@FieldMap Map<String, String> params);
    }

}
