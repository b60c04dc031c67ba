package world.lil.android.data.response;

import com.b.b.a.c_2;

/**
 * The score is read from the "commentscore" key.
 */
public class CommentScoreResponse extends BaseResponse {
    @c_2(a = "commentscore")
    public int score;
}
