/*
 * Keeps the server's record of this device's push client id in step with login state. The
 * constructor subscribes to account changes: a login uploads the id from PushManager, and any
 * other status sends an empty id. Each request goes through requestUpload, which hooks
 * UploadResultAction so that onUploadResult records in the "push" SharedPreferences whether a
 * non-empty id is on the server. uploadClientId checks that flag to avoid sending the id again.
 * setPushEnabled only switches the SDK's delivery on or off.
 */
package world.lil.android.notification.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;

import rx.Observable;
import rx.Subscriber;

import javax.inject.Inject;
import javax.inject.Singleton;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.account.AccountChangeInfo;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.BaseResponse;

@Singleton
public class PushRegistrar {
    private final static String PUSH_ID_UPLOADED_KEY = "push-id-uploaded";

    private final Context context;
    private final ApiClient pushService;
    private final AccountManager accountManager;

    @Inject
    public PushRegistrar(Context context, ApiClient pushService, AccountManager accountManager) {
        this.context = context;
        this.pushService = pushService;
        this.accountManager = accountManager;

        // 监听用户账号变化
        this.accountManager.observeAccountChanges().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object accountChangeInfo) {
                onAccountChanged((AccountChangeInfo) accountChangeInfo);
            }

            public void onAccountChanged(AccountChangeInfo accountChangeInfo) {
                // Every status other than LOGIN clears the id on the server, not only a logout.
                if (accountChangeInfo.status == AccountChangeInfo.AccountStatus.LOGIN) {
                    uploadClientId(accountChangeInfo.account);
                } else {
                    clearClientId(accountChangeInfo.account);
                }
            }
        });

    }

    /**
     * 上传 clientId
     */
    public void uploadClientId(PersonalAccount account){
        String cid = PushManager.getInstance().getClientid(context);
        // Skips when the flag says an id is already uploaded or the SDK has no id yet; in the
        // latter case nothing retries until the next login event.
        if (!isClientIdUploaded() && !TextUtils.isEmpty(cid)) {
            // The flag is saved by the doOnNext hook, not by this subscriber; an error leaves it
            // false, so the next login tries again.
            requestUpload(account, cid).subscribe(new Subscriber() {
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
        }
    }

    /**
     * 上传空 clientId
     */
    private void clearClientId(PersonalAccount account){
        // The flag is reset before the request, so even if clearing fails, the next login uploads
        // again.
        saveUploadedFlag(false);
        requestUpload(account, "").subscribe(new Subscriber() {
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
    }

    /**
     * 更新 clientId
     */
    private Observable<BaseResponse> requestUpload(PersonalAccount account, String clientId) {
        // doOnNext runs before the subscriber's onNext, so the flag is updated on every emitted
        // response whichever caller subscribed.
        return pushService.setClientId(account.mAccessToken, account.mValidUid, clientId).doOnNext(UploadResultAction.create(this, clientId));
    }

    /**
     * Here the flag changes only on status 0: an upload with a non-empty id sets it to true, and
     * clearing with an empty id sets it to false, so the next login uploads again.
     */
    void onUploadResult(String clientId, BaseResponse response) {
        if (response.statusCode == 0) {
            saveUploadedFlag(!TextUtils.isEmpty(clientId));
        }
    }

    // is clientId uploaded?
    private boolean isClientIdUploaded() {
        // Both read and write use the "push" file and the same key; apply() updates the in-memory
        // copy at once and writes to disk in the background.
        SharedPreferences preference = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        return preference.getBoolean(PUSH_ID_UPLOADED_KEY, false);
    }

    private void saveUploadedFlag(boolean upload) {
        SharedPreferences preference = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        preference.edit().putBoolean(PUSH_ID_UPLOADED_KEY, upload).apply();
    }

    /**
     * Touches neither the server-side id nor the uploaded flag.
     */
    public void setPushEnabled(boolean enabled) {
        if (enabled) {
            PushManager.getInstance().turnOnPush(context);
        } else {
            PushManager.getInstance().turnOffPush(context);
        }
    }
}
