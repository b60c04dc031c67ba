package world.lil.android.data.item;

import android.content.Context;

import com.b.b.a.c_2;

import world.lil.android.data.DatabaseHolder;
import world.lil.android.greendao.data.DaoSession;
import world.lil.android.greendao.data.ItemDetails;

public class UserProfile {
    /**
     * Fixed row key, so save always overwrites the same single row.
     */
    public static final Long ID = 0L;

    public final String username;
    public final String name;
    @c_2(a = "sinanickname")
    public final String weiboUsername;
    @c_2(a = "sinauin")
    public final String weiboUid;
    @c_2(a = "userID")
    public final String uid;
    @c_2(a = "wechatnickname")
    public final String wechatUsername;
    @c_2(a = "wechatuin")
    public final String wechatUid;
    @c_2(a = "mobile")
    public final String phoneNumber;
    @c_2(a = "head_pic_url")
    public final String avatar;
    @c_2(a = "journalistsID")
    public String hostId;
    @c_2(a = "notif_flag")
    public long notificationPreference;

    private UserProfile(Builder builder) {
        username = builder.username;
        name = builder.name;
        weiboUid = builder.weiboUid;
        weiboUsername = builder.weiboUsername;
        uid = builder.uid;
        wechatUid = builder.wechatUid;
        wechatUsername = builder.wechatUsername;
        phoneNumber = builder.phoneNumber;
        avatar = builder.avatar;
        hostId = builder.hostId;
        notificationPreference = builder.notificationPreference;
    }

    /**
     * Copies every field, including notificationPreference, so callers can change one value and
     * build again.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Clears, inserts and then stores the notification setting; the steps are not wrapped
     * together, so a failed insert leaves the table empty.
     */
    public void save(Context context) {
        DatabaseHolder instance = DatabaseHolder.getInstance(context);
        DaoSession daoSession = instance.getDaoSession();
        // Only one profile is stored: clear the table before writing it
        daoSession.getUserProfileDao().j();
        daoSession.a(toDaoItemWithId(ID));
        NotificationPreference.from(context, notificationPreference).save();
    }

    /**
     * The argument order must match the ItemDetails constructor; weiboUid and wechatUid come
     * before the two usernames here, unlike the field order.
     */
    public ItemDetails toDaoItemWithId(Long id) {
        return new ItemDetails(id, uid, username, name, weiboUid, wechatUid, weiboUsername,
                wechatUsername, phoneNumber, avatar, hostId);
    }

    /**
     * Rebuilds a profile from the stored row; notificationPreference is not in the row and stays
     * 0.
     */
    public static UserProfile from(ItemDetails itemDetails) {
        return new Builder()
                .uid(itemDetails.getUid())
                .username(itemDetails.getUsername())
                .name(itemDetails.getName())
                .weiboUid(itemDetails.getWeiboUid())
                .wechatUid(itemDetails.getWechatUid())
                .weiboUsername(itemDetails.getWeiboUsername())
                .wechatUsername(itemDetails.getWechatUsername())
                .phoneNumber(itemDetails.getPhoneNumber())
                .avatar(itemDetails.getAvatar())
                .hostId(itemDetails.getHostId())
                .build();
    }

    /**
     * Every field is optional; unset strings stay null and the preference stays 0.
     */
    public static class Builder {
        private String username;
        private String name;
        private String weiboUsername;
        private String weiboUid;
        private String uid;
        private String wechatUsername;
        private String wechatUid;
        private String phoneNumber;
        private String avatar;
        public String hostId;
        private long notificationPreference;

        public Builder() {
        }

        public Builder(UserProfile other) {
            this.username = other.username;
            this.name = other.name;
            this.weiboUid = other.weiboUid;
            this.weiboUsername = other.weiboUsername;
            this.uid = other.uid;
            this.wechatUid = other.wechatUid;
            this.wechatUsername = other.wechatUsername;
            this.phoneNumber = other.phoneNumber;
            this.avatar = other.avatar;
            this.hostId = other.hostId;
            this.notificationPreference = other.notificationPreference;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder weiboUid(String weiboUid) {
            this.weiboUid = weiboUid;
            return this;
        }

        public Builder weiboUsername(String weiboUsername) {
            this.weiboUsername = weiboUsername;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder wechatUid(String wechatUid) {
            this.wechatUid = wechatUid;
            return this;
        }

        public Builder wechatUsername(String wechatUsername) {
            this.wechatUsername = wechatUsername;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder hostId(String hostId) {
            this.hostId = hostId;
            return this;
        }

        public Builder notificationPreference(long notificationPreference) {
            this.notificationPreference = notificationPreference;
            return this;
        }

        public UserProfile build() {
            return new UserProfile(this);
        }
    }
}
