/*
 * Func1 for CommentManager.fetchUserAnswers: given the emitted account, it returns
 * requestUserAnswers with the page and pageSize captured at creation, which answers a null account
 * with a status -1 response instead of a network call.
 */
package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;

final class UserAnswersAccountFunc implements rx.functions.Func1 {
  private final CommentManager manager;
  private final int page;
  private final int pageSize;

  private UserAnswersAccountFunc(CommentManager manager, int page, int pageSize) {
    this.manager = manager;
    this.page = page;
    this.pageSize = pageSize;
  }

  public static rx.functions.Func1 create(CommentManager manager, int page, int pageSize) {
    return new UserAnswersAccountFunc(manager, page, pageSize);
  }

  private static rx.functions.Func1 createInstance(CommentManager manager, int page, int pageSize) {
    return new UserAnswersAccountFunc(manager, page, pageSize);
  }

  @Override
  public Object call(Object item) {
    return manager.requestUserAnswers(page, pageSize, (PersonalAccount) item);
  }
}
