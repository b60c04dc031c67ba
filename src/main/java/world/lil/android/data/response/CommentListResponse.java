package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import world.lil.android.data.item.CommentItem;

/**
 * Reply listing comments read from the "comments" key as CommentItem objects.
 */
public class CommentListResponse extends BaseResponse {
    @SerializedName("comments")
    public List<CommentItem> comments;
}
