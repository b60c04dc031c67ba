package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;

final class AccountPageFunc implements f.d.o {
  private final CollectedVideoManager target;
  private final long id;
  private final int page;

  private AccountPageFunc(CollectedVideoManager target, long id, int page) {
    this.target = target;
    this.id = id;
    this.page = page;
  }

  public static f.d.o create(CollectedVideoManager target, long id, int page) {
    return new AccountPageFunc(target, id, page);
  }

  private static f.d.o createInstance(CollectedVideoManager target, long id, int page) {
    return new AccountPageFunc(target, id, page);
  }

  @Override
  public Object call(Object item) {
    return target.requestVideoList(id, page, (PersonalAccount) item);
  }
}
