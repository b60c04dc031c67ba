/*
 * Full detail of one video as Gson reads it from a detail response: play URLs, host profile, hit
 * count, episode recommendations and top comments. The collected state stays private as the
 * server's integer and is reachable only through isCollected and collect.
 */
package world.lil.android.data.item;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class VideoDetailItem {
    @SerializedName("videoID")
    public long id;

    @SerializedName("standardurl")
    public String standardUrl;

    @SerializedName("highurl")
    public String hdUrl;

    @SerializedName("logourl")
    public String logoUrl;

    @SerializedName("sharepostpicurl")
    public String posterUrl;

    @SerializedName("briefinfo")
    public String briefInfo;

    @SerializedName("host")
    public HostProfile host;

    @SerializedName("totalhit")
    public long hits;

    public String duration;

    @SerializedName("posttime")
    public Date updateTime;

    /**
     * 1 means collected; 0 or any other value reads as not collected in isCollected.
     */
    @SerializedName("hascollect")
    private int bookmarked;

    @SerializedName("episodes")
    public int totalEpisodes;

    @SerializedName("currentepisode")
    public int episode;

    public String title;

    @SerializedName("shareID")
    public String shareId;

    @SerializedName("recommends")
    public List<Episode> mEpisodeList;

    @SerializedName("hotcomments")
    public List<CommentItem> mComments;

    // Whether comments field is inflated
    public boolean commentInflated;

    public boolean isCollected() {
        return bookmarked == 1;
    }

    /**
     * Writes only 1 or 0, keeping the encoding the server sends, so isCollected reflects the
     * change at once.
     */
    public void collect(boolean collect) {
        this.bookmarked = collect ? 1 : 0;
    }
}
