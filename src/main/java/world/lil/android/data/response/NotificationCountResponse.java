package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import world.lil.android.data.item.NotificationCount;

public class NotificationCountResponse extends BaseResponse {
    /**
     * Unread-count reply. count starts as a new NotificationCount rather than null, and EMPTY is a
     * shared instance left in that initial state.
     */
    public static final NotificationCountResponse EMPTY = new NotificationCountResponse();

    @SerializedName("unreads")
    public NotificationCount count = new NotificationCount();
}
