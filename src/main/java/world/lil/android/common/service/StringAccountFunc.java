package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;

final class StringAccountFunc implements f.d.o {
  private final CollectedVideoManager target;
  private final String value;

  private StringAccountFunc(CollectedVideoManager target, String value) {
    this.target = target;
    this.value = value;
  }

  public static f.d.o create(CollectedVideoManager target, String value) {
    return new StringAccountFunc(target, value);
  }

  private static f.d.o createInstance(CollectedVideoManager target, String value) {
    return new StringAccountFunc(target, value);
  }

  @Override
  public Object call(Object item) {
    return target.requestDeleteVideo(value, (PersonalAccount) item);
  }
}
