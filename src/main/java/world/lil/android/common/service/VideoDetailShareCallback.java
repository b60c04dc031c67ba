/*
 * Untyped Func1 that takes a PersonalAccount. It returns the result of requestVideoReply for the
 * video, text and reply id captured at creation.
 */
package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.VideoDetailItem;

final class VideoDetailShareCallback implements rx.functions.Func1 {
  private final CommentManager manager;
  private final VideoDetailItem video;
  private final String text;
  private final String replyId;

  private VideoDetailShareCallback(CommentManager manager, VideoDetailItem video, String text, String replyId) {
    this.manager = manager;
    this.video = video;
    this.text = text;
    this.replyId = replyId;
  }

  public static rx.functions.Func1 create(CommentManager manager, VideoDetailItem video, String text, String replyId) {
    return new VideoDetailShareCallback(manager, video, text, replyId);
  }

  @Override
  public Object call(Object item) {
    // The incoming item must be a PersonalAccount; anything else throws ClassCastException before
    // the request is made.
    return manager.requestVideoReply(video, text, replyId, (PersonalAccount) item);
  }
}
