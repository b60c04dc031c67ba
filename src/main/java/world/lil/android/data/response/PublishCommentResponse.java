package world.lil.android.data.response;

import world.lil.android.data.item.CommentItem;

/**
 * Reply to publishing a comment, holding the comment object the server returns.
 */
public class PublishCommentResponse extends BaseResponse {
    public CommentItem comment;
}
