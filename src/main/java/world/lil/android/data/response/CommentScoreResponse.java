package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying a single comment score, read from the "commentscore" key.
 */
public class CommentScoreResponse extends BaseResponse {
    @SerializedName("commentscore")
    public int score;
}
