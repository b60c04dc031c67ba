/*
 * A user's account profile. Gson fills its fields from server JSON keys, and code builds or
 * changes it through the nested Builder. save writes the profile as the single ItemDetails row
 * keyed by ID and passes notificationPreference to NotificationPreference. from rebuilds a profile
 * from that row. The row has no column for the notification flag, so a profile read back with from
 * carries notificationPreference 0 until it is set through newBuilder. Only hostId and
 * notificationPreference can change after construction; every other field is final.
 */
package world.lil.android.data.item;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import world.lil.android.data.DatabaseHolder;
import world.lil.android.greendao.data.DaoSession;
import world.lil.android.greendao.data.ItemDetails;

public class UserProfile {
    /**
     * Fixed primary key for the one stored profile row; save writes under this key every time.
     */
    public static final Long ID = 0L;

    public final String username;
    public final String name;
    @SerializedName("sinanickname")
    public final String weiboUsername;
    @SerializedName("sinauin")
    public final String weiboUid;
    @SerializedName("userID")
    public final String uid;
    @SerializedName("wechatnickname")
    public final String wechatUsername;
    @SerializedName("wechatuin")
    public final String wechatUid;
    @SerializedName("mobile")
    public final String phoneNumber;
    @SerializedName("head_pic_url")
    public final String avatar;
    @SerializedName("journalistsID")
    public String hostId;
    @SerializedName("notif_flag")
    public long notificationPreference;

    /**
     * Copies all eleven builder values, notificationPreference included, so newBuilder followed by
     * build reproduces the profile value for value.
     */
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
     * The way to derive a changed copy: a Builder preloaded with this profile's values, where any
     * field can be replaced before build.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    public void save(Context context) {
        DatabaseHolder instance = DatabaseHolder.getInstance(context);
        DaoSession daoSession = instance.getDaoSession();
        // Only one profile is stored: clear the table before writing it
        daoSession.getUserProfileDao().deleteAll();
        // Written under the fixed ID right after the clear above, so no earlier profile row is
        // left beside it.
        daoSession.insert(toDaoItemWithId(ID));
        // The notification flag is stored here rather than in the row, because toDaoItemWithId
        // passes no value for it.
        NotificationPreference.from(context, notificationPreference).save();
    }

    /**
     * Maps fields to the entity by constructor position, and from reads them back through the
     * matching getters. For example, uid goes in right after the id and comes back through
     * getDescription. Reordering the arguments here without changing from would swap fields on the
     * next load.
     */
    public ItemDetails toDaoItemWithId(Long id) {
        return new ItemDetails(id, uid, username, name, weiboUid, wechatUid, weiboUsername,
                wechatUsername, phoneNumber, avatar, hostId);
    }

    /**
     * Rebuilds a profile from the stored row, whose column getters hold profile values under
     * unrelated names; for example, getPostcode returns the phone number. notificationPreference
     * is never set here, so the result holds 0; the saved flag lives in NotificationPreference.
     */
    public static UserProfile from(ItemDetails itemDetails) {
        return new Builder()
                .uid(itemDetails.getDescription())
                .username(itemDetails.getAddress())
                .name(itemDetails.getPhone())
                .weiboUid(itemDetails.getEmail())
                .wechatUid(itemDetails.getWebsite())
                .weiboUsername(itemDetails.getRegion())
                .wechatUsername(itemDetails.getCity())
                .phoneNumber(itemDetails.getPostcode())
                .avatar(itemDetails.getNote())
                .hostId(itemDetails.getRemark())
                .build();
    }

    /**
     * Mutable collector for a UserProfile: any string left unset stays null and
     * notificationPreference stays 0 when build is called.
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

        /**
         * Copy constructor behind newBuilder; it takes all eleven fields, so building without
         * changes gives an equal profile.
         */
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

        /**
         * Performs no checks, so missing values pass straight into the new profile.
         */
        public UserProfile build() {
            return new UserProfile(this);
        }
    }
}
