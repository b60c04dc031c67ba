/*
 * Routes a view click to onFullHdResolutionClick on a VideoPlayerFragment, forwarding the clicked
 * view. The fragment carries out the resolution switch.
 */
package world.lil.android.video.video.ui;

import android.view.View;

final class VideoPlayerThirdClickListener
    implements View.OnClickListener
{
  /**
   * This is the player fragment that handles the choice. It is set once by create.
   */
  private final VideoPlayerFragment fragment;

  private VideoPlayerThirdClickListener(VideoPlayerFragment paramVideoPlayerFragment)
  {
    fragment = paramVideoPlayerFragment;
  }

  public static View.OnClickListener create(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerThirdClickListener(paramVideoPlayerFragment);
  }

  private static View.OnClickListener newInstance(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerThirdClickListener(paramVideoPlayerFragment);
  }

  @Override
  public void onClick(View view)
  {
    // Each click makes one call, so clicking while that resolution is already selected still
    // reaches the fragment.
    fragment.onFullHdResolutionClick(view);
  }
}
