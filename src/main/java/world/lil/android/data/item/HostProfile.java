/*
 * Holds a host's public profile as Gson parses it, with the follow flag kept as an int where 1
 * means following. save upserts it into the HostProfileDaoItem table under the numeric form of id,
 * with a timestamp; remove deletes matching rows, and fromDaoItems rebuilds profiles from rows. id
 * must parse as a long for save and remove, or Long.valueOf throws NumberFormatException.
 */
package world.lil.android.data.item;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import world.lil.android.data.DatabaseHolder;
import world.lil.android.greendao.data.DaoSession;
import world.lil.android.greendao.data.HostProfileDaoItem;
import world.lil.android.greendao.data.HostProfileDaoItemDao;

public class HostProfile {
    @SerializedName(value = "journalistsID")
    public String id;
    public String username;

    @SerializedName(value = "briefinfo")
    public String description;

    @SerializedName(value = "jID")
    public String idForSearch;
    public String name;

    @SerializedName(value = "head_pic_url")
    public String avatarUrl;

    @SerializedName(value = "followersCount")
    public int followerCount;

    /**
     * 1 means followed; any other value reads as not followed.
     */
    @SerializedName(value = "is_followed")
    public int isFollowing;

    public boolean isFollowing() {
        return isFollowing == 1;
    }

    /**
     * Normalizes to 1 or 0 so that isFollowing() round-trips.
     */
    public void setFollowingState(boolean following) {
        this.isFollowing = following ? 1 : 0;
    }

    public void save(Context context) {
        // Stamps the row with the current wall-clock time in milliseconds.
        save(context, System.currentTimeMillis());
    }

    public void save(Context context, long time) {
        DaoSession daoSession = DatabaseHolder.getInstance(context).getDaoSession();

        // An existing row keeps its stored fields and only its timestamp is refreshed; a new row
        // gets every field plus the timestamp.
        HostProfileDaoItem daoItem = daoSession.getHostProfileDao().queryBuilder().where(HostProfileDaoItemDao.Properties.id.eq(Long.valueOf(id))).build().unique();
        if (daoItem != null) {
            daoItem.setTimestamp(time);
            daoSession.update(daoItem);
        } else {
            daoSession.insert(new HostProfileDaoItem(
                    Long.valueOf(id), username, idForSearch, name, avatarUrl, followerCount, isFollowing(), description,
                    time
            ));
        }
    }

    public void remove(Context context) {
        DaoSession daoSession = DatabaseHolder.getInstance(context).getDaoSession();

        // Uses list() rather than unique() so that every row with this id is deleted, duplicates
        // included; no match deletes nothing.
        List<HostProfileDaoItem> daoItems = daoSession.getHostProfileDao().queryBuilder().where(HostProfileDaoItemDao.Properties.id.eq(Long.valueOf(id))).build().list();
        for (HostProfileDaoItem daoItem : daoItems) {
            daoSession.getHostProfileDao().delete(daoItem);
        }
    }

    /**
     * A null list yields an empty list. The id turns back into a string through "" + getId(), so a
     * saved id of "42" reads back as "42", but "042" also comes back as "42".
     */
    public static List<HostProfile> fromDaoItems(List<HostProfileDaoItem> daoItems) {
        List<HostProfile> hostProfiles = new ArrayList<>();
        if (daoItems != null) {
            for (HostProfileDaoItem daoItem : daoItems) {
                HostProfile hostProfile = new HostProfile();
                hostProfile.id = "" + daoItem.getId();
                hostProfile.username = daoItem.getNickname();
                hostProfile.idForSearch = daoItem.getAvatarUrl();
                hostProfile.name = daoItem.getSignature();
                hostProfile.avatarUrl = daoItem.getRegion();
                hostProfile.followerCount = daoItem.getLevel();
                hostProfile.setFollowingState(daoItem.getVip());
                hostProfile.description = daoItem.getToken();

                hostProfiles.add(hostProfile);
            }
        }
        return hostProfiles;
    }

    /**
     * Deletes every stored profile.
     */
    public static void removeAll(Context context) {
        DaoSession daoSession = DatabaseHolder.getInstance(context).getDaoSession();
        daoSession.getHostProfileDao().deleteAll();
    }
}
