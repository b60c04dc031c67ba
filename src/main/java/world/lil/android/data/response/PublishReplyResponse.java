package world.lil.android.data.response;

import com.b.b.a.c_2;

import world.lil.android.data.item.CommentItem;

/**
 * Holds the posted reply under the "replycomment" key.
 */
public class PublishReplyResponse extends BaseResponse {
    @c_2(a = "replycomment")
    public CommentItem reply;
}
