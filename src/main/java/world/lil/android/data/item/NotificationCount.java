/*
 * Unread notification counts per kind, keyed in JSON by the type numbers 8 to 11, which
 * Notification names REPLY, UPVOTE, MENTIONED and OFFICIAL.
 */
package world.lil.android.data.item;

import com.google.gson.annotations.SerializedName;

public class NotificationCount {

    @SerializedName(value = "8")
    public int replyCount;

    @SerializedName(value = "9")
    public int upvotedCount;

    @SerializedName(value = "10")
    public int mentionedCount;

    @SerializedName(value = "11")
    public int generalCount;

    /**
     * True when the four counts sum above zero; for example 0, 2, 0, 0 gives true.
     */
    public boolean hasUnread() {
        return replyCount + upvotedCount + mentionedCount + generalCount > 0;
    }
}
