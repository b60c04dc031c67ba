/*
 * Func1 that maps an emitted PersonalAccount to CollectedVideoManager.requestCollectVideo for the
 * captured VideoDetailItem, so a flatMap on the account observable starts the collect request.
 */
package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.VideoDetailItem;

final class VideoDetailAccountFunc implements rx.functions.Func1 {
  private final CollectedVideoManager target;
  private final VideoDetailItem video;

  private VideoDetailAccountFunc(CollectedVideoManager target, VideoDetailItem video) {
    this.target = target;
    this.video = video;
  }

  public static rx.functions.Func1 create(CollectedVideoManager target, VideoDetailItem video) {
    return new VideoDetailAccountFunc(target, video);
  }

  private static rx.functions.Func1 createInstance(CollectedVideoManager target, VideoDetailItem video) {
    return new VideoDetailAccountFunc(target, video);
  }

  @Override
  public Object call(Object item) {
    // The item is cast unchecked; any other type throws inside the stream.
    return target.requestCollectVideo(video, (PersonalAccount) item);
  }
}
