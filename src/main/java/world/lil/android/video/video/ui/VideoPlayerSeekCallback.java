/*
 * Feeds each Integer emitted by an RxJava stream to onSeekRequested on the player's
 * GestureListener. This lets a stream of seek values drive the listener.
 */
package world.lil.android.video.video.ui;

final class VideoPlayerSeekCallback
    implements rx.functions.Action1
{
  /**
   * This is the gesture listener that receives the seek values. It is fixed once by create.
   */
  private final VideoPlayerFragment.GestureListener target;

  private VideoPlayerSeekCallback(VideoPlayerFragment.GestureListener paramGestureListener)
  {
    target = paramGestureListener;
  }

  public static rx.functions.Action1 create(VideoPlayerFragment.GestureListener paramGestureListener)
  {
    return new VideoPlayerSeekCallback(paramGestureListener);
  }

  private static rx.functions.Action1 newInstance(VideoPlayerFragment.GestureListener paramGestureListener)
  {
    return new VideoPlayerSeekCallback(paramGestureListener);
  }

  @Override
  public void call(Object object)
  {
    // Values that are not Integer fail this cast with ClassCastException before reaching the
    // listener.
    target.onSeekRequested((Integer)object);
  }
}
