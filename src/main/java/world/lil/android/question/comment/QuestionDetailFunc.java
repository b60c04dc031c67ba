package world.lil.android.question.comment;

import f.d.o;
import world.lil.android.data.response.BaseResponse;

/**
 * Function adapter that turns a vote response into a fetch of the captured question.
 */
final class QuestionDetailFunc implements o {
  private final QuestionDetailLoader loader;
  private final String questionId;

  private QuestionDetailFunc(QuestionDetailLoader loader, String questionId) {
    this.loader = loader;
    this.questionId = questionId;
  }

  /**
   * The response is cast but not used in the load.
   */
  @Override public Object call(Object p1) {
    return loader.loadQuestion(questionId, ((BaseResponse) p1));
  }

  public static o create(QuestionDetailLoader loader, String questionId) {
    return new QuestionDetailFunc(loader, questionId);
  }
}
