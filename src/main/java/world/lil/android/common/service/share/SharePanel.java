/*
 * show builds a fresh popup each time and stores the host in a field that share and
 * onPopupDismissed both read. That field and popupWindow are cleared together whenever the popup
 * closes. A button click reads the host's video, closes the popup, then configures the shared
 * Umeng service and posts the share. Only a success code leads to a page report through
 * ReportClient; any other code shows the cancel message.
 */
package world.lil.android.common.service.share;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscriber;

import world.lil.android.R;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.ReportClient;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.signing.RequestSigner;

/**
 * The share popup: one button per platform (WeChat, WeChat moments, Weibo), laid out as the host
 * asks; sharing goes through the Umeng social service and a finished share is reported.
 */
@Singleton
public class SharePanel {
    private final ReportClient reportClient;
    private final ApiClient apiClient;
    /**
     * One Umeng service object serves every share. Each share overwrites the title, content, image
     * and target URL that the previous one set.
     */
    private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * Non-null only while a popup is open; both fields are cleared in onPopupDismissed.
     */
    private PopupWindow popupWindow;
    private ShareHost host;

    @Inject
    public SharePanel(ReportClient reportClient, Gson gson, ApiClient apiClient) {
        this.reportClient = reportClient;
        this.apiClient = apiClient;
    }

    /**
     * dismiss() first closes any open popup, which tells the previous host and clears the fields.
     * The new host is stored only after that.
     */
    public void show(ShareHost shareHost) {
        dismiss();
        host = shareHost;
        Activity activity = shareHost.getActivity();
        ViewGroup content;
        // Any layout other than GRID, null included, gives one horizontal row. GRID uses two
        // columns, so the three buttons fill one full row plus half of a second.
        if (shareHost.getLayout() == ShareHost.PopupLayout.GRID) {
            GridLayout grid = new GridLayout(activity);
            grid.setColumnCount(2);
            content = grid;
        } else {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            content = row;
        }
        content.setBackgroundColor(Color.WHITE);
        addTarget(content, activity, "WeChat", SHARE_MEDIA.WEIXIN);
        addTarget(content, activity, "Moments", SHARE_MEDIA.WEIXIN_CIRCLE);
        addTarget(content, activity, "Weibo", SHARE_MEDIA.SINA);

        // Width fills the window and height wraps the buttons. Passing true makes the popup
        // focusable, which together with the background and outside touch lets a tap outside close
        // it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Every way the popup closes goes through this listener, which is the only place host and
        // popupWindow are reset.
        popupWindow.setOnDismissListener(this::onPopupDismissed);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shareHost.onPopupShown();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void addTarget(ViewGroup content, Activity activity, String label, SHARE_MEDIA media) {
        Button button = new Button(activity);
        button.setText(label);
        // The click handler keeps the activity given to show and uses it when sharing.
        button.setOnClickListener(view -> share(activity, media));
        content.addView(button);
    }

    void onPopupDismissed() {
        // Copies host before clearing it, so onDismissed reaches the host that was actually shown.
        ShareHost shown = host;
        popupWindow = null;
        host = null;
        if (shown != null) {
            shown.onDismissed();
        }
    }

    void share(Activity activity, SHARE_MEDIA media) {
        // The host must be read before dismiss(), because dismissing clears the field through
        // onPopupDismissed.
        ShareHost shareHost = host;
        VideoDetailItem video = shareHost != null ? shareHost.getVideo() : null;
        dismiss();
        // With no host or no video, a click only closes the popup.
        if (video == null) {
            return;
        }
        socialService.setShareTitle(video.title);
        socialService.setShareContent(video.briefInfo);
        socialService.setShareImage(video.posterUrl);
        socialService.setTargetUrl(apiClient.getBaseUrl() + "share?id="
                + (video.shareId != null ? video.shareId : String.valueOf(video.id)));
        socialService.postShare(activity, media, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode) {
                // Only ST_CODE_SUCCESSED counts as a finished share. Every other code, failures
                // included, shows the cancel text.
                if (eCode == StatusCode.ST_CODE_SUCCESSED) {
                    reportShare(activity, video);
                } else {
                    Toast.makeText(activity, R.string.cancel, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void reportShare(Activity activity, VideoDetailItem video) {
        // Passes the current locale, the path "/video/share", the API base URL, the device UUID
        // and the video id as a string, in the order reportPage takes them.
        reportClient.reportPage(Locale.getDefault().toString(), "/video/share", apiClient.getBaseUrl(),
                RequestSigner.deviceUuid(activity), video.id + "")
                .compose(apiClient.<BaseResponse>getTransformer())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
    }
}
