/*
 * Action1 that forwards each emitted VideoListResponse, with the id captured at creation, to
 * CollectedVideoManager.saveVideoList; as a doOnNext step, saving runs before downstream
 * subscribers receive the response.
 */
package world.lil.android.common.service;

import world.lil.android.data.response.VideoListResponse;

final class VideoListAction implements rx.functions.Action1 {
  private final CollectedVideoManager target;
  private final long id;

  private VideoListAction(CollectedVideoManager target, long id) {
    this.target = target;
    this.id = id;
  }

  public static rx.functions.Action1 create(CollectedVideoManager target, long id) {
    return new VideoListAction(target, id);
  }

  private static rx.functions.Action1 createInstance(CollectedVideoManager target, long id) {
    return new VideoListAction(target, id);
  }

  @Override
  public void call(Object item) {
    target.saveVideoList(id, (VideoListResponse) item);
  }
}
