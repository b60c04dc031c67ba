/*
 * Func1 for flatMap in QuestionDetailLoader.getQuestion: each BaseResponse from the vote request
 * is replaced by a question fetch. The fetch uses the question id captured at creation and passes
 * that response to loadQuestion.
 */
package world.lil.android.question.comment;

import rx.functions.Func1;
import world.lil.android.data.response.BaseResponse;

final class QuestionDetailFunc implements Func1 {
  private final QuestionDetailLoader loader;
  private final String questionId;

  private QuestionDetailFunc(QuestionDetailLoader loader, String questionId) {
    this.loader = loader;
    this.questionId = questionId;
  }

  @Override public Object call(Object p1) {
    return loader.loadQuestion(questionId, ((BaseResponse) p1));
  }

  public static Func1 create(QuestionDetailLoader loader, String questionId) {
    return new QuestionDetailFunc(loader, questionId);
  }
}
