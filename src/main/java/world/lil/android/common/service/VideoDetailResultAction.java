/*
 * Action1 for a doOnNext step after a collect request: it passes the captured video and each
 * emitted BaseResponse to CollectedVideoManager.saveCollectedVideo, so saving happens before the
 * response reaches the subscriber.
 */
package world.lil.android.common.service;

import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.data.response.BaseResponse;

final class VideoDetailResultAction implements rx.functions.Action1 {
  private final CollectedVideoManager target;
  private final VideoDetailItem video;

  private VideoDetailResultAction(CollectedVideoManager target, VideoDetailItem video) {
    this.target = target;
    this.video = video;
  }

  public static rx.functions.Action1 create(CollectedVideoManager target, VideoDetailItem video) {
    return new VideoDetailResultAction(target, video);
  }

  private static rx.functions.Action1 createInstance(CollectedVideoManager target, VideoDetailItem video) {
    return new VideoDetailResultAction(target, video);
  }

  @Override
  public void call(Object item) {
    target.saveCollectedVideo(video, (BaseResponse) item);
  }
}
