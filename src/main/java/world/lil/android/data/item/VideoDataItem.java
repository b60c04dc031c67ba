package world.lil.android.data.item;

import android.content.Context;
import android.text.TextUtils;

import com.b.b.a.c_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import world.lil.android.data.DatabaseHolder;
import world.lil.android.greendao.data.ChatMessage;
import world.lil.android.greendao.data.DaoSession;

/**
 * A video or series entry from a list response, also stored locally as a ChatMessage row.
 */
public class VideoDataItem {
    @c_2(a = "title")
    public String title;
    @c_2(a = "logourl")
    public String logoUrl;
    @c_2(a = "postpicurl")
    public String posterUrl;
    @c_2(a = "journalists")
    public String host;
    @c_2(a = "briefinfo")
    public String briefInfo;
    @c_2(a = "totalhit")
    public long hits;
    public String duration;
    @c_2(a = "updatetime")
    public Date updateTime;
    @c_2(a = "episodes")
    public int episodes;
    @c_2(a = "videoID")
    public long id;
    @c_2(a = "collectid")
    public long collectId;
    @c_2(a = "videotitle")
    public String serialName;
    @c_2(a = "ismarked")
    public int watched;
    @c_2(a = "videobriefID")
    public String seriesId;

    public boolean isNew() {
        return watched == 0;
    }

    public void setIsNew(boolean newMessage) {
        watched = newMessage ? 0 : 1;
    }

    /**
     * Falls back to the title when no series name was sent, so null and "" both show the title.
     */
    public String getSerialName() {
        return !TextUtils.isEmpty(serialName) ? serialName : title;
    }

    /**
     * The stored flag is the inverse of isNew, so a watched value of 1 is saved as true.
     */
    public void save(Context context) {
        DatabaseHolder instance = DatabaseHolder.getInstance(context);
        DaoSession daoSession = instance.getDaoSession();
        daoSession.b(new ChatMessage(id, collectId, title,
                serialName, logoUrl, posterUrl, briefInfo, episodes,
                hits, duration, updateTime, !isNew(), host, seriesId));
    }

    /**
     * Returns null, not an empty list, for null input; an empty input gives an empty list.
     */
    public static List<VideoDataItem> fromDaoItems(List<ChatMessage> list) {
        List<VideoDataItem> result = null;

        if (list != null) {
            result = new ArrayList<>();

            VideoDataItem item;
            for (ChatMessage daoItem : list) {
                item = new VideoDataItem();

                item.id = daoItem.getId();
                item.collectId = daoItem.getCollectId();
                item.title = daoItem.getTitle();
                item.serialName = daoItem.getSerialName();
                item.logoUrl = daoItem.getLogoUrl();
                item.posterUrl = daoItem.getPosterUrl();
                item.briefInfo = daoItem.getBriefInfo();
                item.episodes = daoItem.getEpisodes();
                item.hits = daoItem.getHits();
                item.duration = daoItem.getDuration();
                item.updateTime = daoItem.getUpdateTime();
                item.watched = daoItem.getWatched() ? 1 : 0;
                item.host = daoItem.getHost();
                item.seriesId = daoItem.getSeriesId();

                result.add(item);
            }
        }

        return result;
    }

    public static void removeAll(Context context) {
        DatabaseHolder instance = DatabaseHolder.getInstance(context);
        DaoSession daoSession = instance.getDaoSession();
        daoSession.getVideoDao().j();
    }

    /**
     * Builds an entry that counts as already watched; seriesId is set to "" rather than left null.
     */
    public static VideoDataItem fromVideoDetail(VideoDetailItem detailItem, long collectid) {
        VideoDataItem videoDataItem = new VideoDataItem();

        videoDataItem.id = detailItem.id;
        videoDataItem.collectId = collectid;
        videoDataItem.title = detailItem.title;
        // The brief info doubles as the series name here.
        videoDataItem.serialName = detailItem.briefInfo;
        videoDataItem.logoUrl = detailItem.logoUrl;
        videoDataItem.posterUrl = detailItem.posterUrl;
        videoDataItem.briefInfo = detailItem.briefInfo;
        videoDataItem.episodes = detailItem.totalEpisodes;
        videoDataItem.hits = detailItem.hits;
        videoDataItem.duration = detailItem.duration;
        videoDataItem.updateTime = detailItem.updateTime;
        videoDataItem.watched = 1;
        // Throws NullPointerException if the detail has no host.
        videoDataItem.host = detailItem.host.name;
        videoDataItem.seriesId = "";

        return videoDataItem;
    }
}
