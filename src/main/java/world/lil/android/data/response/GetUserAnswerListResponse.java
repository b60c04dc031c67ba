package world.lil.android.data.response;

import com.b.b.a.c_2;

import java.util.List;

import world.lil.android.data.item.CommentItem;

/**
 * The user's answers, read from the "qas" key.
 */
public class GetUserAnswerListResponse extends BaseResponse {
    @c_2(a = "qas")
    public List<CommentItem> answers;
}
