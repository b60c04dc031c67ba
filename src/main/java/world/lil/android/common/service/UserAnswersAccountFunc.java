package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;

final class UserAnswersAccountFunc implements f.d.o {
  private final CommentManager manager;
  private final int page;
  private final int pageSize;

  private UserAnswersAccountFunc(CommentManager manager, int page, int pageSize) {
    this.manager = manager;
    this.page = page;
    this.pageSize = pageSize;
  }

  public static f.d.o create(CommentManager manager, int page, int pageSize) {
    return new UserAnswersAccountFunc(manager, page, pageSize);
  }

  private static f.d.o createInstance(CommentManager manager, int page, int pageSize) {
    return new UserAnswersAccountFunc(manager, page, pageSize);
  }

  @Override
  public Object call(Object item) {
    return manager.requestUserAnswers(page, pageSize, (PersonalAccount) item);
  }
}
