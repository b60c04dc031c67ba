package world.lil.android.data.response;

import com.b.b.a.c_2;

import world.lil.android.data.item.NotificationCount;

public class NotificationCountResponse extends BaseResponse {
    /**
     * A shared, empty instance; its count starts out newly created.
     */
    public static final NotificationCountResponse EMPTY = new NotificationCountResponse();

    @c_2(a = "unreads")
    public NotificationCount count = new NotificationCount();
}
