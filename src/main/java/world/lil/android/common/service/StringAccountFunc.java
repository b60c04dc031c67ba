/*
 * Func1 that turns an emitted PersonalAccount into CollectedVideoManager's delete request for the
 * captured string value, for use in a flatMap.
 */
package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;

final class StringAccountFunc implements rx.functions.Func1 {
  private final CollectedVideoManager target;
  private final String value;

  private StringAccountFunc(CollectedVideoManager target, String value) {
    this.target = target;
    this.value = value;
  }

  public static rx.functions.Func1 create(CollectedVideoManager target, String value) {
    return new StringAccountFunc(target, value);
  }

  private static rx.functions.Func1 createInstance(CollectedVideoManager target, String value) {
    return new StringAccountFunc(target, value);
  }

  @Override
  public Object call(Object item) {
    // Throws ClassCastException if the stream emits anything other than a PersonalAccount.
    return target.requestDeleteVideo(value, (PersonalAccount) item);
  }
}
