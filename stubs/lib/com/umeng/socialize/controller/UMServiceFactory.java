// Stand-in for the Umeng Social SDK (com.umeng.socialize.controller.UMServiceFactory): one UMSocialService per
// descriptor. Test hook: setPlatformUser(platform, info) makes sign-in and sharing on that platform succeed with the
// given user (keys "uid", "access_token", "screen_name", "profile_image_url"); with none set they are cancelled.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMServiceFactory {
    private static final Map<String, UMSocialService> services = new HashMap<>();
    private static final Map<SHARE_MEDIA, Map<String, Object>> platformUsers = new EnumMap<>(SHARE_MEDIA.class);
    private static final List<String> shares = new ArrayList<>();

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = services.get(descriptor);
        if (service == null) {
            service = new UMSocialService();
            services.put(descriptor, service);
        }
        return service;
    }

    /** For tests only: the user the platform answers with; null makes the platform cancel again. */
    public static synchronized void setPlatformUser(SHARE_MEDIA platform, Map<String, Object> info) {
        if (info == null) {
            platformUsers.remove(platform);
        } else {
            platformUsers.put(platform, new HashMap<>(info));
        }
    }

    /** For tests only: the shares that went through, as "PLATFORM title|content|url". */
    public static synchronized List<String> sharedContents() {
        return Collections.unmodifiableList(new ArrayList<>(shares));
    }

    static synchronized Map<String, Object> platformUser(SHARE_MEDIA platform) {
        return platformUsers.get(platform);
    }

    static synchronized void recordShare(SHARE_MEDIA platform, UMSocialService service) {
        shares.add(platform + " " + service.getShareTitle() + "|" + service.getShareContent() + "|"
                + service.getTargetUrl());
    }
}
