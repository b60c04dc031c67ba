/*
 * Action1 for a doOnNext step: it hands the captured string and each emitted BaseResponse to
 * CollectedVideoManager.removeLocalVideo, so this local step runs after the server reply and
 * before the subscriber sees it.
 */
package world.lil.android.common.service;

import world.lil.android.data.response.BaseResponse;

final class StringResultAction implements rx.functions.Action1 {
  private final CollectedVideoManager target;
  private final String value;

  private StringResultAction(CollectedVideoManager target, String value) {
    this.target = target;
    this.value = value;
  }

  public static rx.functions.Action1 create(CollectedVideoManager target, String value) {
    return new StringResultAction(target, value);
  }

  private static rx.functions.Action1 createInstance(CollectedVideoManager target, String value) {
    return new StringResultAction(target, value);
  }

  @Override
  public void call(Object item) {
    target.removeLocalVideo(value, (BaseResponse) item);
  }
}
