/*
 * Untyped Func1 that takes the PersonalAccount emitted upstream. It returns whatever
 * requestVideoComment gives for the video and text fixed at creation.
 */
package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.VideoDetailItem;

final class VideoDetailAccountCallback implements rx.functions.Func1 {
  private final CommentManager manager;
  private final VideoDetailItem video;
  private final String text;

  private VideoDetailAccountCallback(CommentManager manager, VideoDetailItem video, String text) {
    this.manager = manager;
    this.video = video;
    this.text = text;
  }

  public static rx.functions.Func1 create(CommentManager manager, VideoDetailItem video, String text) {
    return new VideoDetailAccountCallback(manager, video, text);
  }

  @Override
  public Object call(Object item) {
    // The incoming item must be a PersonalAccount, or the cast throws ClassCastException.
    return manager.requestVideoComment(video, text, (PersonalAccount) item);
  }
}
