package world.lil.android.video.video.ui;

/**
 * Adapts the callback interface so each emitted title string reaches the fragment.
 */
final class VideoPlayerTitleCallback
    implements f.d.c_2
{
  private final VideoPlayerFragment fragment;

  private VideoPlayerTitleCallback(VideoPlayerFragment paramVideoPlayerFragment)
  {
    fragment = paramVideoPlayerFragment;
  }

  public static f.d.c_2 create(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerTitleCallback(paramVideoPlayerFragment);
  }

  private static f.d.c_2 newInstance(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerTitleCallback(paramVideoPlayerFragment);
  }

  @Override
  public void call(Object object)
  {
    // The cast assumes String values; any other type throws ClassCastException.
    VideoPlayerFragment.onTitleReceived(fragment, (String)object);
  }
}
