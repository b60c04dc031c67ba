package world.lil.android.data.response;

import java.util.List;

import world.lil.android.data.item.Notification;

/**
 * Reply holding a list of notifications under the "notifications" key.
 */
public class NotificationListResponse extends BaseResponse {
    public List<Notification> notifications;
}
