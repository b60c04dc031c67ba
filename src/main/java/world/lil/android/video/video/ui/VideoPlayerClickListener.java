/*
 * Routes a view click to onPopupClick on a VideoPlayerFragment, forwarding the clicked view. The
 * listener holds no state besides the fragment.
 */
package world.lil.android.video.video.ui;

import android.view.View;

final class VideoPlayerClickListener
    implements View.OnClickListener
{
  /**
   * This is the player fragment that handles the click. It is set once by create.
   */
  private final VideoPlayerFragment fragment;

  private VideoPlayerClickListener(VideoPlayerFragment paramVideoPlayerFragment)
  {
    fragment = paramVideoPlayerFragment;
  }

  public static View.OnClickListener create(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerClickListener(paramVideoPlayerFragment);
  }

  private static View.OnClickListener newInstance(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerClickListener(paramVideoPlayerFragment);
  }

  @Override
  public void onClick(View view)
  {
    // The clicked view is passed through, so the fragment can tell which view fired.
    fragment.onPopupClick(view);
  }
}
