/*
 * Func1 for concatMap in QuestionCommentLoader.loadComments: each Question becomes the Observable
 * from loadQuestionComments. concatMap keeps the results in the order the questions arrive.
 */
package world.lil.android.question.comment;

import rx.functions.Func1;
import world.lil.android.data.item.Question;

final class QuestionCommentFunc implements Func1 {
  private final QuestionCommentLoader loader;

  private QuestionCommentFunc(QuestionCommentLoader loader) {
    this.loader = loader;
  }

  @Override public Object call(Object p1) {
    return loader.loadQuestionComments(((Question) p1));
  }

  public static Func1 create(QuestionCommentLoader loader) {
    return new QuestionCommentFunc(loader);
  }
}
