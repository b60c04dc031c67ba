/*
 * Func1 for the flatMap in CommentManager.fetchComments: given the emitted PersonalAccount, it
 * returns the server request for comments using the rangeStart and rangeEnd captured at creation.
 */
package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;

final class FetchCommentsAccountFunc implements rx.functions.Func1 {
  private final CommentManager manager;
  private final long rangeStart;
  private final long rangeEnd;

  private FetchCommentsAccountFunc(CommentManager manager, long rangeStart, long rangeEnd) {
    this.manager = manager;
    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;
  }

  public static rx.functions.Func1 create(CommentManager manager, long rangeStart, long rangeEnd) {
    return new FetchCommentsAccountFunc(manager, rangeStart, rangeEnd);
  }

  private static rx.functions.Func1 createInstance(CommentManager manager, long rangeStart, long rangeEnd) {
    return new FetchCommentsAccountFunc(manager, rangeStart, rangeEnd);
  }

  @Override
  public Object call(Object item) {
    // requestComments reads the account's fields directly, so the emitted item must be a non-null
    // PersonalAccount.
    return manager.requestComments(rangeStart, rangeEnd, (PersonalAccount) item);
  }
}
