/*
 * Builds the account flows as Observables. Platform sign-in runs the Umeng OAuth and profile
 * callbacks on subscription, the resulting ThirdPartyUser goes to the server through ApiClient,
 * and successful responses rewrite the stored PersonalAccount before being passed on. Flows that
 * need an account go through requireAccount, which waits for the next LOGIN change when nobody is
 * signed in.
 */
package world.lil.android.common.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import world.lil.android.data.account.AccountChangeInfo;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.AccountInfoResponse;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.UserProfileResponse;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;

/**
 * The signed-in account, kept in the greenDAO store through PersonalAccount: sign-in with a
 * third-party platform (through the Umeng social service), binding, profile updates and sign-out.
 * Every sign-in and sign-out is published on observeAccountChanges. A response with the invalid
 * token status signs the user out with a message.
 */
@Singleton
public class AccountManager {
    /**
     * Platform names sent to the server as the ttype field of a third-party sign-in or binding.
     */
    static final String PLATFORM_WECHAT = "wechat";
    static final String PLATFORM_SINA = "sina";

    private final Context context;
    private final ApiClient apiClient;
    /**
     * A PublishSubject: subscribers see only changes made after they subscribe, and no earlier
     * sign-in is replayed.
     */
    private final PublishSubject<AccountChangeInfo> accountChanges = PublishSubject.create();
    private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

    @Inject
    public AccountManager(Context context, ApiClient apiClient) {
        this.context = context;
        this.apiClient = apiClient;
        // This subscription lasts as long as the singleton; invalid-token messages from ApiClient
        // are delivered on the main thread to the action that ContextStringAction.create builds
        // from this manager and the context.
        apiClient.observeToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContextStringAction.create(this, context));
    }

    /** The signed-in account, or null when nobody is signed in. */
    public Observable<PersonalAccount> getAccount() {
        // defer reads the store at subscription rather than when getAccount is called, so a
        // resubscribed stream sees the current account; it emits null when nobody is signed in.
        return Observable.defer(() -> Observable.just(PersonalAccount.getInstance(context)));
    }

    public boolean isLoggedIn() {
        return PersonalAccount.getInstance(context) != null;
    }

    /** The signed-in account, or null after opening the login screen when nobody is signed in. */
    public Observable<PersonalAccount> ensureAccount(Activity activity) {
        return getAccount().doOnNext(ActivityAccountAction.create(this, activity));
    }

    /** The signed-in account; when nobody is signed in, opens the login screen and waits for it. */
    public Observable<PersonalAccount> requireAccount(Activity activity) {
        // An existing account is emitted at once. Otherwise the stream subscribes to
        // accountChanges first and only then, through doOnSubscribe, opens the login screen, so a
        // LOGIN published from that screen cannot slip past the PublishSubject. LOGOUT changes are
        // filtered out, first() ends the stream after one account, and nothing is emitted until a
        // sign-in happens.
        return getAccount().flatMap(account -> account != null ? Observable.just(account)
                : accountChanges.filter(info -> info.status == AccountChangeInfo.AccountStatus.LOGIN)
                        .map(info -> info.account)
                        .first()
                        .doOnSubscribe(() -> onAccountChecked(activity, null)));
    }

    public Observable<AccountChangeInfo> observeAccountChanges() {
        return accountChanges.asObservable();
    }

    /**
     * Opens the account-type chooser only when there is no account and an activity to start it
     * from; with a null activity nothing happens.
     */
    void onAccountChecked(Activity activity, PersonalAccount account) {
        if (account == null && activity != null) {
            ChooseAccountTypeActivity.start(activity);
        }
    }

    /** Stores the account of a successful sign-in; null (or a failed response) stores nothing. */
    public void saveAccount(AccountInfoResponse response) {
        if (response == null || response.statusCode != 0 || response.profile == null) {
            return;
        }
        // The stored account takes its token, valid uid and profile from the response; it is saved
        // before LOGIN is published, so a waiting requireAccount stream continues with the stored
        // account.
        PersonalAccount account = new PersonalAccount.Builder()
                .accessToken(response.accessToken)
                .validUid(response.validUid)
                .profile(response.profile.newBuilder())
                .build();
        account.save(context);
        accountChanges.onNext(new AccountChangeInfo(AccountChangeInfo.AccountStatus.LOGIN, account));
    }

    public void signOut(Context context) {
        // Uses the passed context, not the field. LOGOUT carries the removed account, and nothing
        // is published when no account was stored.
        PersonalAccount account = PersonalAccount.getInstance(context);
        if (account != null) {
            account.remove(context);
            accountChanges.onNext(new AccountChangeInfo(AccountChangeInfo.AccountStatus.LOGOUT, account));
        }
    }

    void showMessageAndLogout(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        signOut(context);
    }

    /**
     * The OnSubscribe built from this manager and the activity runs on each subscription, so no
     * sign-in starts until someone subscribes; its items then pass through the function that
     * RequestFunc.create builds.
     */
    public Observable<PersonalAccount> loginWithWeixin(Activity activity) {
        return Observable.create(ActivityResponseAction.create(this, activity))
                .flatMap(RequestFunc.create(this));
    }

    public Observable<PersonalAccount> loginWithSina(Activity activity) {
        return Observable.create(ActivityResultAction.create(this, activity))
                .flatMap(RequestFunc.create(this));
    }

    /** Signs in with WeChat and hands back the server's answer; the caller saves it. */
    public Observable<AccountInfoResponse> fetchAccountInfo(Activity activity) {
        return Observable.create(ActivityResponseAction.create(this, activity))
                .flatMap(RequestMapper.of(this));
    }

    /** Binds Weibo to the signed-in account, or signs in with Weibo when nobody is signed in. */
    public Observable<AccountInfoResponse> bindSina(Activity activity) {
        return Observable.create(ActivityResultAction.create(this, activity))
                .flatMap(ResponseFunc.create(this))
                .flatMap(AccountInfoFunc.create(this, activity));
    }

    Observable requestLoginWithPlatform(ThirdPartyUser user) {
        // The unchecked cast restores the element type that bindThirdParty's raw Observable drops.
        // saveAccount runs first, so the account read next is the one just stored; a non-zero
        // status emits null instead of an account.
        return ((Observable<AccountInfoResponse>) bindThirdParty(user)).map(response -> {
            saveAccount(response);
            return response.statusCode == 0 ? PersonalAccount.getInstance(context) : null;
        });
    }

    Observable requestThirdPartyLogin(ThirdPartyUser user) {
        return apiClient.loginFromThird(user);
    }

    Observable bindThirdParty(ThirdPartyUser user) {
        PersonalAccount account = PersonalAccount.getInstance(context);
        // Signed out, this is a plain third-party sign-in; signed in, the platform is bound to the
        // stored account, whose valid uid goes as the mobile field.
        return account == null ? apiClient.loginFromThird(user)
                : apiClient.bindThirdAccount(account.mAccessToken, account.mValidUid, user);
    }

    Observable onThirdPartyBound(Activity activity, AccountInfoResponse response) {
        PersonalAccount account = PersonalAccount.getInstance(activity);
        // The stored profile is replaced only on status 0 with a profile present, and the token
        // and uid stay. The response comes back wrapped in just whatever the outcome, so the step
        // fits a flatMap.
        if (account != null && response != null && response.statusCode == 0 && response.profile != null) {
            account.newBuilder().profile(response.profile.newBuilder()).build().save(activity);
        }
        return Observable.just(response);
    }

    void authWeixin(Activity activity, Subscriber subscriber) {
        authorize(activity, SHARE_MEDIA.WEIXIN, PLATFORM_WECHAT, subscriber);
    }

    void authSina(Activity activity, Subscriber subscriber) {
        authorize(activity, SHARE_MEDIA.SINA, PLATFORM_SINA, subscriber);
    }

    /**
     * Authorizes with the platform and reads the user's profile; a cancelled sign-in completes
     * without a user.
     */
    private void authorize(final Activity activity, final SHARE_MEDIA media, final String platform,
                           final Subscriber subscriber) {
        socialService.doOauthVerify(activity, media, new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platformMedia) {
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platformMedia) {
                // The platform's uid from the authorization bundle becomes the openId that
                // ApiClient.loginFromThird sends as tuin.
                final String openId = value.getString("uid");
                socialService.getPlatformInfo(activity, media, new SocializeListeners.UMDataListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(int status, Map<String, Object> info) {
                        // String.valueOf turns a missing name or image entry into the text "null".
                        // onCompleted follows in every case, so a failed profile lookup ends the
                        // stream without a user, like a cancel.
                        if (status == StatusCode.ST_CODE_SUCCESSED && info != null) {
                            subscriber.onNext(new ThirdPartyUser(platform, openId,
                                    String.valueOf(info.get("screen_name")),
                                    String.valueOf(info.get("profile_image_url"))));
                        }
                        subscriber.onCompleted();
                    }
                });
            }

            @Override
            public void onError(Exception e, SHARE_MEDIA platformMedia) {
                subscriber.onError(e);
            }

            @Override
            public void onCancel(SHARE_MEDIA platformMedia) {
                subscriber.onCompleted();
            }
        });
    }

    public Observable<BaseResponse> updateUsername(Activity activity, String username) {
        // requireAccount may first open the login screen; the server call then uses the stored
        // token and valid uid, and the last step hands the response to the function
        // QueryReportFunc.create builds with the username and activity.
        return requireAccount(activity)
                .flatMap(account -> apiClient.updateUsername(account.mAccessToken, account.mValidUid, username))
                .flatMap(QueryReportFunc.create(this, username, activity));
    }

    Observable onUsernameUpdated(String username, Context context, BaseResponse response) {
        PersonalAccount account = PersonalAccount.getInstance(context);
        if (account != null && response != null && response.statusCode == 0) {
            // On success the stored profile takes the new username; any other status leaves the
            // store untouched.
            account.newBuilder().profile(account.mProfile.newBuilder().username(username)).build().save(context);
        }
        return Observable.just(response);
    }

    public Observable<BaseResponse> updatePhoneNumber(Activity activity, String verifyCode, String phoneNumber) {
        return requireAccount(activity)
                .flatMap(account -> apiClient.changeMobile(verifyCode, account.mAccessToken, account.mValidUid, phoneNumber))
                .flatMap(LocalCacheFunc.create(this, phoneNumber, activity));
    }

    Observable onPhoneBound(String phoneNumber, Context context, BaseResponse response) {
        PersonalAccount account = PersonalAccount.getInstance(context);
        if (account != null && response != null && response.statusCode == 0) {
            // The new number replaces both the valid uid, which later requests send as the mobile
            // field, and the profile's phone number.
            account.newBuilder().validUid(phoneNumber)
                    .profile(account.mProfile.newBuilder().phoneNumber(phoneNumber)).build().save(context);
        }
        return Observable.just(response);
    }

    /** Fetches the signed-in user's profile from the server, stores it and emits the account. */
    public Observable<PersonalAccount> getAccountInfo(Activity activity) {
        return requireAccount(activity)
                .flatMap(account -> apiClient.getUserProfile(account.mAccessToken, account.mValidUid)
                        .map(response -> onProfileFetched(account, response)));
    }

    private PersonalAccount onProfileFetched(PersonalAccount account, UserProfileResponse response) {
        // On success a rebuilt account with the server's profile is saved and emitted; on any
        // failure the account from before the request is emitted unchanged, so the stream still
        // yields an account.
        if (response != null && response.statusCode == 0 && response.profile != null) {
            PersonalAccount updated = account.newBuilder().profile(response.profile.newBuilder()).build();
            updated.save(context);
            return updated;
        }
        return account;
    }

    /** A user as a third-party platform reports it after sign-in. */
    public static class ThirdPartyUser {
        /**
         * These fields become the form fields of ApiClient.loginFromThird: platform is ttype,
         * openId is tuin, nickname is nickname and avatarUrl is headpicurl.
         */
        public final String platform;
        public final String openId;
        public final String nickname;
        public final String avatarUrl;

        public ThirdPartyUser(String platform, String openId, String nickname, String avatarUrl) {
            this.platform = platform;
            this.openId = openId;
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;
        }
    }
}
