package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.VideoDetailItem;

final class VideoDetailAccountFunc implements f.d.o {
  private final CollectedVideoManager target;
  private final VideoDetailItem video;

  private VideoDetailAccountFunc(CollectedVideoManager target, VideoDetailItem video) {
    this.target = target;
    this.video = video;
  }

  public static f.d.o create(CollectedVideoManager target, VideoDetailItem video) {
    return new VideoDetailAccountFunc(target, video);
  }

  private static f.d.o createInstance(CollectedVideoManager target, VideoDetailItem video) {
    return new VideoDetailAccountFunc(target, video);
  }

  @Override
  public Object call(Object item) {
    return target.requestCollectVideo(video, (PersonalAccount) item);
  }
}
