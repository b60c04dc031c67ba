/*
 * One video or series entry, filled by Gson from list and search responses or built from a
 * VideoDetailItem. save stores it as a ChatMessage row through insertOrReplace, fromDaoItems turns
 * such rows back into items, and removeAll clears the video table. watched keeps the server's
 * "ismarked" integer. isNew and setIsNew read and write it as a boolean, where 0 means new.
 */
package world.lil.android.data.item;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import world.lil.android.data.DatabaseHolder;
import world.lil.android.greendao.data.ChatMessage;
import world.lil.android.greendao.data.DaoSession;

public class VideoDataItem {
    @SerializedName("title")
    public String title;
    @SerializedName("logourl")
    public String logoUrl;
    @SerializedName("postpicurl")
    public String posterUrl;
    @SerializedName("journalists")
    public String host;
    @SerializedName("briefinfo")
    public String briefInfo;
    @SerializedName("totalhit")
    public long hits;
    public String duration;
    @SerializedName("updatetime")
    public Date updateTime;
    @SerializedName("episodes")
    public int episodes;
    @SerializedName("videoID")
    public long id;
    @SerializedName("collectid")
    public long collectId;
    @SerializedName("videotitle")
    public String serialName;
    /**
     * 0 means unwatched, so isNew is true. setIsNew writes only 0 or 1, but any nonzero server
     * value also counts as watched.
     */
    @SerializedName("ismarked")
    public int watched;
    @SerializedName("videobriefID")
    public String seriesId;

    public boolean isNew() {
        return watched == 0;
    }

    public void setIsNew(boolean newMessage) {
        watched = newMessage ? 0 : 1;
    }

    /**
     * Falls back to title when serialName is null or empty; for example, serialName "" with title
     * "Ep 3" returns "Ep 3".
     */
    public String getSerialName() {
        return !TextUtils.isEmpty(serialName) ? serialName : title;
    }

    public void save(Context context) {
        DatabaseHolder instance = DatabaseHolder.getInstance(context);
        DaoSession daoSession = instance.getDaoSession();
        // Any stored row with the same primary key is replaced, so saving an item twice keeps one
        // copy. The read column gets !isNew(), which is true whenever watched is nonzero.
        daoSession.insertOrReplace(new ChatMessage(id, collectId, title,
                serialName, logoUrl, posterUrl, briefInfo, episodes,
                hits, duration, updateTime, !isNew(), host, seriesId));
    }

    /**
     * Returns null, not an empty list, for null input. Each row is copied field by field in the
     * order save writes them, and getRead maps back to 1 or 0. So an ismarked of 2 that is saved
     * and reloaded comes back as 1.
     */
    public static List<VideoDataItem> fromDaoItems(List<ChatMessage> list) {
        List<VideoDataItem> result = null;

        if (list != null) {
            result = new ArrayList<>();

            VideoDataItem item;
            for (ChatMessage daoItem : list) {
                item = new VideoDataItem();

                item.id = daoItem.getKey();
                item.collectId = daoItem.getOrder();
                item.title = daoItem.getTitle();
                item.serialName = daoItem.getSubtitle();
                item.logoUrl = daoItem.getContent();
                item.posterUrl = daoItem.getLink();
                item.briefInfo = daoItem.getImage();
                item.episodes = daoItem.getStatus();
                item.hits = daoItem.getThreadId();
                item.duration = daoItem.getSummary();
                item.updateTime = daoItem.getSentAt();
                item.watched = daoItem.getRead() ? 1 : 0;
                item.host = daoItem.getTag();
                item.seriesId = daoItem.getExtra();

                result.add(item);
            }
        }

        return result;
    }

    public static void removeAll(Context context) {
        DatabaseHolder instance = DatabaseHolder.getInstance(context);
        DaoSession daoSession = instance.getDaoSession();
        daoSession.getVideoDao().deleteAll();
    }

    /**
     * Turns a detail response into a list entry: totalEpisodes becomes episodes, the item is
     * marked watched (1) and seriesId is left empty. detailItem.host must be non-null, or reading
     * host.name throws NullPointerException.
     */
    public static VideoDataItem fromVideoDetail(VideoDetailItem detailItem, long collectid) {
        VideoDataItem videoDataItem = new VideoDataItem();

        videoDataItem.id = detailItem.id;
        videoDataItem.collectId = collectid;
        videoDataItem.title = detailItem.title;
        videoDataItem.serialName = detailItem.briefInfo;
        videoDataItem.logoUrl = detailItem.logoUrl;
        videoDataItem.posterUrl = detailItem.posterUrl;
        videoDataItem.briefInfo = detailItem.briefInfo;
        videoDataItem.episodes = detailItem.totalEpisodes;
        videoDataItem.hits = detailItem.hits;
        videoDataItem.duration = detailItem.duration;
        videoDataItem.updateTime = detailItem.updateTime;
        videoDataItem.watched = 1;
        videoDataItem.host = detailItem.host.name;
        videoDataItem.seriesId = "";

        return videoDataItem;
    }
}
