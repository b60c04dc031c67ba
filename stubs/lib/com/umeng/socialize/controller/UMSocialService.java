// Stand-in for the Umeng Social SDK (com.umeng.socialize.controller.UMSocialService): sign-in, platform user info
// and sharing. No platform is reached: every call answers "cancelled" unless a test has set the platform user with
// UMServiceFactory.setPlatformUser.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;
    private String shareTitle;
    private String targetUrl;
    private String shareImage;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareTitle(String title) {
        shareTitle = title;
    }

    public void setTargetUrl(String url) {
        targetUrl = url;
    }

    public void setShareImage(String imageUrl) {
        shareImage = imageUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /** Authorizes with the platform: completes with the user's uid and token, or is cancelled. */
    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        // Answers before returning and never calls onError, unlike the SDK, which answers later,
        // after the platform's own sign-in screen.
        listener.onStart(platform);
        Map<String, Object> user = UMServiceFactory.platformUser(platform);
        if (user == null) {
            listener.onCancel(platform);
            return;
        }
        Bundle value = new Bundle();
        value.putString("uid", String.valueOf(user.get("uid")));
        value.putString("access_token", String.valueOf(user.get("access_token")));
        listener.onComplete(value, platform);
    }

    /** Fetches the authorized user's profile: status 200 with the info, or the cancel status with none. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        Map<String, Object> user = UMServiceFactory.platformUser(platform);
        if (user == null) {
            listener.onComplete(StatusCode.ST_CODE_ERROR_CANCEL, null);
        } else {
            listener.onComplete(StatusCode.ST_CODE_SUCCESSED, new HashMap<>(user));
        }
    }

    /** Shares the set content to the platform: status 200 when a platform user is set, else cancelled. */
    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        int code = UMServiceFactory.platformUser(platform) == null
                ? StatusCode.ST_CODE_ERROR_CANCEL : StatusCode.ST_CODE_SUCCESSED;
        if (code == StatusCode.ST_CODE_SUCCESSED) {
            UMServiceFactory.recordShare(platform, this);
        }
        listener.onComplete(platform, code);
    }
}
