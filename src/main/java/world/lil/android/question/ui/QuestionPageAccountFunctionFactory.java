/*
 * A raw Func1 bound to one comment adapter and one comment position. Its call takes an account and
 * returns whatever requestVote produces for that position and account.
 */
package world.lil.android.question.ui;

import world.lil.android.data.account.PersonalAccount;

final class QuestionPageAccountFunctionFactory implements rx.functions.Func1 {
  private final QuestionPageFragment.CommentAdapter listener;

  private final int position;

  private QuestionPageAccountFunctionFactory(QuestionPageFragment.CommentAdapter listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  public static rx.functions.Func1 create(QuestionPageFragment.CommentAdapter listener, int position) {
    return new QuestionPageAccountFunctionFactory(listener, position);
  }

  private static rx.functions.Func1 createInstance(QuestionPageFragment.CommentAdapter listener, int position) {
    return new QuestionPageAccountFunctionFactory(listener, position);
  }

  /**
   * The argument is cast to PersonalAccount, so any other type fails with ClassCastException; the
   * result type is unchecked because Func1 is raw.
   */
  @Override
  public Object call(Object account) {
    return this.listener.requestVote(position, (PersonalAccount) account);
  }
}
