package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import world.lil.android.data.item.CommentItem;

/**
 * Reply listing a user's answers, read from the "qas" key as comment items.
 */
public class GetUserAnswerListResponse extends BaseResponse {
    @SerializedName("qas")
    public List<CommentItem> answers;
}
