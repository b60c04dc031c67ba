/*
 * Adapts CollectedVideoManager.requestVideoList to an RxJava Func1, so a flatMap over the emitted
 * account can start the request with the list id and page fixed at creation.
 */
package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;

final class AccountPageFunc implements rx.functions.Func1 {
  private final CollectedVideoManager target;
  private final long id;
  private final int page;

  private AccountPageFunc(CollectedVideoManager target, long id, int page) {
    this.target = target;
    this.id = id;
    this.page = page;
  }

  public static rx.functions.Func1 create(CollectedVideoManager target, long id, int page) {
    return new AccountPageFunc(target, id, page);
  }

  private static rx.functions.Func1 createInstance(CollectedVideoManager target, long id, int page) {
    return new AccountPageFunc(target, id, page);
  }

  @Override
  public Object call(Object item) {
    // The emitted item is cast to PersonalAccount, so any other type throws ClassCastException
    // inside the stream.
    return target.requestVideoList(id, page, (PersonalAccount) item);
  }
}
