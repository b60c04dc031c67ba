package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;

final class FetchCommentsAccountFunc implements f.d.o {
  private final CommentManager manager;
  private final long rangeStart;
  private final long rangeEnd;

  private FetchCommentsAccountFunc(CommentManager manager, long rangeStart, long rangeEnd) {
    this.manager = manager;
    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;
  }

  public static f.d.o create(CommentManager manager, long rangeStart, long rangeEnd) {
    return new FetchCommentsAccountFunc(manager, rangeStart, rangeEnd);
  }

  private static f.d.o createInstance(CommentManager manager, long rangeStart, long rangeEnd) {
    return new FetchCommentsAccountFunc(manager, rangeStart, rangeEnd);
  }

  @Override
  public Object call(Object item) {
    return manager.requestComments(rangeStart, rangeEnd, (PersonalAccount) item);
  }
}
