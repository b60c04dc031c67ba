package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import world.lil.android.data.item.Question;

/**
 * Reply holding one Question object read from the "question" key.
 */
public class GetQuestionResponse extends BaseResponse {
    @SerializedName("question")
    public Question question;
}
