package world.lil.android.data.response;

import com.b.b.a.c_2;

import world.lil.android.data.item.Question;

/**
 * Holds one question from the "question" key.
 */
public class GetQuestionResponse extends BaseResponse {
    @c_2(a = "question")
    public Question question;
}
