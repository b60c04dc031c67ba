package world.lil.android.data.item;

import com.b.b.a.c_2;

import java.util.Date;
import java.util.List;

/**
 * Full details for one video, as sent by the detail request.
 */
public class VideoDetailItem {
    @c_2(a = "videoID")
    public long id;

    @c_2(a = "standardurl")
    public String standardUrl;

    @c_2(a = "highurl")
    public String hdUrl;

    @c_2(a = "logourl")
    public String logoUrl;

    @c_2(a = "sharepostpicurl")
    public String posterUrl;

    @c_2(a = "briefinfo")
    public String briefInfo;

    @c_2(a = "host")
    public HostProfile host;

    @c_2(a = "totalhit")
    public long hits;

    public String duration;

    @c_2(a = "posttime")
    public Date updateTime;

    @c_2(a = "hascollect")
    private int bookmarked;

    @c_2(a = "episodes")
    public int totalEpisodes;

    @c_2(a = "currentepisode")
    public int episode;

    public String title;

    @c_2(a = "shareID")
    public String shareId;

    @c_2(a = "recommends")
    public List<Episode> mEpisodeList;

    @c_2(a = "hotcomments")
    public List<CommentItem> mComments;

    // Whether comments field is inflated
    public boolean commentInflated;

    public boolean isCollected() {
        return bookmarked == 1;
    }

    public void collect(boolean collect) {
        this.bookmarked = collect ? 1 : 0;
    }
}
