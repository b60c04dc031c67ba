package world.lil.android.data.response;

import com.b.b.a.c_2;

import java.util.List;

import world.lil.android.data.item.CommentItem;

/**
 * A page of comments under the "comments" key.
 */
public class CommentListResponse extends BaseResponse {
    @c_2(a = "comments")
    public List<CommentItem> comments;
}
