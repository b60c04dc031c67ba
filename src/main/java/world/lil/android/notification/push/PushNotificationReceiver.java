/*
 * Turns push messages delivered by the push SDK into system notifications. onReceive reads the
 * broadcast's action code and acknowledges the message through PushManager. It then decodes the
 * payload bytes as JSON into PushInfo and maps its string type to a local int, which picks the
 * screen a tap opens. Every tap target except the fallback starts MainActivity with the detail
 * screen stacked above it, so Back from the detail returns to the main screen. Any exception while
 * parsing or building is caught, and the message is dropped without a notification.
 */
package world.lil.android.notification.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.igexin.sdk.PushManager;

import world.lil.android.R;
import world.lil.android.data.item.PushInfo;
import world.lil.android.main.LaunchScreenActivity;
import world.lil.android.main.MainActivity;
import world.lil.android.notification.ui.NotificationActivity;
import world.lil.android.user.account.view.UserDataActivity;
import world.lil.android.video.host.ui.HostDetailActivity;
import world.lil.android.video.video.ui.VideoDetailActivity;

public class PushNotificationReceiver extends BroadcastReceiver {
    /**
     * Extra name under which every tap intent except the fallback carries the raw payload type
     * string, so the opened screen can tell which push launched it.
     */
    public static final String TYPE_KEY = "push-type";
    /**
     * String codes compared with PushInfo.type; codes 8 to 11 all lead to NotificationActivity,
     * and any value not listed here falls through to the launch screen.
     */
    public static final String TYPE_VIDEO = "2";
    public static final String TYPE_HOST = "3";
    public static final String TYPE_USER = "5";
    public static final String TYPE_NOTIFICATION_8 = "8";
    public static final String TYPE_NOTIFICATION_9 = "9";
    public static final String TYPE_NOTIFICATION_10 = "10";
    public static final String TYPE_NOTIFICATION_11 = "11";

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // getInt returns 0 when "action" is absent, so such broadcasts reach the empty default
        // branch; only 10001 is handled.
        switch (bundle.getInt("action")) {
            case 10001://获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                // These ids identify the message for the acknowledgement below, which is sent
                // before the payload is checked, so even a null payload is acknowledged.
                String taskId = bundle.getString("taskid");
                String messageId = bundle.getString("messageid");

                // 第三方回执调用接口
                PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);

                // A null payload skips everything after the acknowledgement, and nothing is shown.
                if (payload != null) {
                    // new String(byte[]) decodes with the platform default charset.
                    String data = new String(payload);
                    PushInfo pushInfo = null;
                    Gson gson = new GsonBuilder().create();
                    try {
                        pushInfo = gson.fromJson(data, PushInfo.class);
                        // A payload that parses to null or has empty message text produces no
                        // notification; the return exits onReceive from inside the try.
                        if (pushInfo == null || TextUtils.isEmpty(pushInfo.message)) {
                            return;
                        }

                        // The title is always the app name and the body is the pushed text;
                        // auto-cancel removes the notification once tapped.
                        NotificationCompat.Builder builder =
                                new NotificationCompat.Builder(context)
                                        .setSmallIcon(R.drawable.icon_launcher)
                                        .setContentTitle(context.getResources().getString(R.string.app_name))
                                        .setContentText(pushInfo.message)
                                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                                        .setAutoCancel(true);

                        // These local codes only choose a branch in the second switch; none is
                        // sent anywhere.
                        final int HOST_TYPE = 0;
                        final int VIDEO_TYPE = 1;
                        final int USER_TYPE = 2;
                        final int NOTIFICATION = 3;
                        final int NOTIFICATION_9 = 4;
                        final int NOTIFICATION_10 = 5;
                        final int NOTIFICATION_11 = 6;
                        // -1 remains when PushInfo.type matches no case, which sends the tap to
                        // the launch screen through default; a null type makes the string switch
                        // throw, and the catch below swallows it.
                        int type = -1;

                        switch (pushInfo.type) {
                            case TYPE_VIDEO:
                                type = VIDEO_TYPE;
                                break;
                            case TYPE_HOST:
                                type = HOST_TYPE;
                                break;
                            case TYPE_USER:
                                type = USER_TYPE;
                                break;
                            case TYPE_NOTIFICATION_8:
                                type = NOTIFICATION;
                                break;
                            case TYPE_NOTIFICATION_9:
                                type = NOTIFICATION_9;
                                break;
                            case TYPE_NOTIFICATION_10:
                                type = NOTIFICATION_10;
                                break;
                            case TYPE_NOTIFICATION_11:
                                type = NOTIFICATION_11;
                                break;
                        }

                        // Each branch only sets the content intent; getActivities starts
                        // MainActivity and then the detail activity, leaving a two-entry back
                        // stack.
                        switch (type) {
                            case HOST_TYPE:
                                Intent hostDetail = new Intent(context, HostDetailActivity.class);
                                hostDetail.putExtra(TYPE_KEY, pushInfo.type);
                                // magicId is passed unchanged for hosts but converted with
                                // Long.valueOf for videos.
                                hostDetail.putExtra("host-id", pushInfo.magicId);

                                // All branches use request code 0 with FLAG_UPDATE_CURRENT, and
                                // PendingIntent matching ignores extras, so a later push to the
                                // same screens updates this intent's extras instead of creating
                                // another.
                                builder.setContentIntent(PendingIntent.getActivities(
                                        context,
                                        0,
                                        new Intent[]{new Intent(context, MainActivity.class),
                                                hostDetail},
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                ));
                                break;
                            case VIDEO_TYPE:
                                Intent videoDetail = new Intent(context, VideoDetailActivity.class);
                                videoDetail.putExtra(TYPE_KEY, pushInfo.type);
                                videoDetail.putExtra("id", Long.valueOf(pushInfo.magicId));

                                builder.setContentIntent(PendingIntent.getActivities(
                                        context,
                                        0,
                                        new Intent[]{new Intent(context, MainActivity.class),
                                                videoDetail},
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                ));

                                break;
                            case USER_TYPE:

                                // Only the type extra is sent to the user screen; magicId is not
                                // passed.
                                Intent userDetail = new Intent(context, UserDataActivity.class);
                                userDetail.putExtra(TYPE_KEY, pushInfo.type);

                                builder.setContentIntent(PendingIntent.getActivities(
                                        context,
                                        0,
                                        new Intent[]{new Intent(context, MainActivity.class),
                                                userDetail},
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                ));
                                break;
                            // Types 8 to 11 share one screen and are told apart there only by the
                            // TYPE_KEY extra.
                            case NOTIFICATION:
                            case NOTIFICATION_9:
                            case NOTIFICATION_10:
                            case NOTIFICATION_11:
                                Intent notification = new Intent(context, NotificationActivity.class);

                                notification.putExtra(TYPE_KEY, pushInfo.type);

                                builder.setContentIntent(PendingIntent.getActivities(
                                        context,
                                        0,
                                        new Intent[]{new Intent(context, MainActivity.class), notification},
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                ));
                                break;
                            // Unknown types open the launch screen alone, with no MainActivity
                            // below it and no extras.
                            default:
                                builder.setContentIntent(PendingIntent.getActivity(
                                        context,
                                        0,
                                        new Intent(context, LaunchScreenActivity.class),
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                ));
                        }
                        NotificationManager notificationManager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The fixed id 0 makes each new push replace the notification already
                        // shown rather than adding another.
                        notificationManager.notify(0, builder.build());
                    } catch (Throwable t) {
                        // 解析或展示失败时忽略该消息
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }
}
