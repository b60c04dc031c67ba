/*
 * Passes each Integer emitted by an RxJava stream to dismissVotePopup on a
 * VideoDetailActivity.CommentAdapter. This lets the adapter close a vote popup in reaction to the
 * stream.
 */
package world.lil.android.video.video.ui;

final class VideoDetailIndexCallback
    implements rx.functions.Action1
{
  /**
   * This is the adapter whose popup is dismissed. It is set once by create.
   */
  private final VideoDetailActivity.CommentAdapter target;

  private VideoDetailIndexCallback(VideoDetailActivity.CommentAdapter paramCommentAdapter)
  {
    target = paramCommentAdapter;
  }

  public static rx.functions.Action1 create(VideoDetailActivity.CommentAdapter paramCommentAdapter)
  {
    return new VideoDetailIndexCallback(paramCommentAdapter);
  }

  private static rx.functions.Action1 newInstance(VideoDetailActivity.CommentAdapter paramCommentAdapter)
  {
    return new VideoDetailIndexCallback(paramCommentAdapter);
  }

  @Override
  public void call(Object object)
  {
    // The stream must emit Integer values; any other type throws ClassCastException at this cast.
    target.dismissVotePopup((Integer)object);
  }
}
