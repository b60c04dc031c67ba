package world.lil.android.data.response;

import java.util.List;

import world.lil.android.data.item.Question;

/**
 * Reply holding a list of Question objects under the "questions" key.
 */
public class QuestionListResponse extends BaseResponse {
    public List<Question> questions;
}
