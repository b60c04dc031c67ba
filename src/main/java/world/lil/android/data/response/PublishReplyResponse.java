package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import world.lil.android.data.item.CommentItem;

/**
 * Reply to publishing a reply; its comment item comes from the "replycomment" key.
 */
public class PublishReplyResponse extends BaseResponse {
    @SerializedName("replycomment")
    public CommentItem reply;
}
