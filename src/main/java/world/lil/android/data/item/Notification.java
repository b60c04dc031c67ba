/*
 * Holds one notification as Gson parses it; showtype lands in type and is compared against the
 * REPLY to OFFICIAL constants. getSubjectType works out from qaId and videoId what the
 * notification concerns. The int flags from the JSON are private and read as booleans through
 * accessors.
 */
package world.lil.android.data.item;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Notification {

    public long nid;
    @SerializedName(value = "head_pic_url")
    public String avatarUrl;
    public String comment;

    /**
     * Annotation types with no members, used here only as markers on type and getSubjectType.
     */
    public @interface Type {
    }

    public @interface SubjectType {
    }

    public static final int NONE = 0;
    public static final int VIDEO = 1;
    public static final int QA = 2;

    public static final int REPLY = 8;
    public static final int UPVOTE = 9;
    public static final int MENTIONED = 10;
    public static final int OFFICIAL = 11;


    @SerializedName(value = "showtype")
    public @Type int type;

    /**
     * qaId is checked first, so qaId 3 with videoId 7 gives QA; the -1 defaults, which stay when
     * the JSON omits these keys, give NONE.
     */
    @SubjectType
    public int getSubjectType() {
        if (qaId > 0) return QA;
        else if (videoId > 0) return VIDEO;
        else return NONE;
    }

    /**
     * Each is-flag is exposed as a boolean that is true only for the value 1.
     */
    @SerializedName(value = "is_journalists")
    private int isHost;
    public boolean isHost() {
        return isHost == 1;
    }

    @SerializedName(value = "is_official")
    private int isOfficial;
    public boolean isOfficial() {
        return isOfficial == 1;
    }

    @SerializedName(value = "is_video_comment")
    private int isVideoComment;
    public boolean isVideoComment() {
        return isVideoComment == 1;
    }

    @SerializedName(value = "jID")
    public String hostId;
    public String username;

    @SerializedName(value = "commentID")
    public long commentId;
    public String content;

    @SerializedName(value = "create_time")
    public Date createTime;

    @SerializedName(value = "qaID")
    public int qaId = -1;

    @SerializedName(value = "videoID")
    public long videoId = -1;
    @SerializedName(value = "videotitle")
    public String videoTitle;
    @SerializedName(value = "videocurrentepisode")
    public String videoEpisode;

    @SerializedName(value = "to_comment")
    public String toCommentContent;

    @SerializedName(value = "to_commentID")
    public long toCommentId;

    @SerializedName(value = "to_comment_username")
    public String toUsername;

}
