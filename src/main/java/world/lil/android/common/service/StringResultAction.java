package world.lil.android.common.service;

import world.lil.android.data.response.BaseResponse;

final class StringResultAction implements f.d.c_2 {
  private final CollectedVideoManager target;
  private final String value;

  private StringResultAction(CollectedVideoManager target, String value) {
    this.target = target;
    this.value = value;
  }

  public static f.d.c_2 create(CollectedVideoManager target, String value) {
    return new StringResultAction(target, value);
  }

  private static f.d.c_2 createInstance(CollectedVideoManager target, String value) {
    return new StringResultAction(target, value);
  }

  @Override
  public void call(Object item) {
    target.removeLocalVideo(value, (BaseResponse) item);
  }
}
