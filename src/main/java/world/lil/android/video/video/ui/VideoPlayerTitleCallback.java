/*
 * Passes each String emitted by an RxJava stream to hideMenusAfterDelay on a VideoPlayerFragment.
 */
package world.lil.android.video.video.ui;

final class VideoPlayerTitleCallback
    implements rx.functions.Action1
{
  /**
   * This is the fragment whose menus are hidden. It is set once by create.
   */
  private final VideoPlayerFragment fragment;

  private VideoPlayerTitleCallback(VideoPlayerFragment paramVideoPlayerFragment)
  {
    fragment = paramVideoPlayerFragment;
  }

  public static rx.functions.Action1 create(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerTitleCallback(paramVideoPlayerFragment);
  }

  private static rx.functions.Action1 newInstance(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerTitleCallback(paramVideoPlayerFragment);
  }

  @Override
  public void call(Object object)
  {
    // A non-String emission throws ClassCastException here.
    fragment.hideMenusAfterDelay((String)object);
  }
}
