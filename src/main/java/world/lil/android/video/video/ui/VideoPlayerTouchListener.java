/*
 * Routes touch events on a view to onTouch on a VideoPlayerFragment and returns the fragment's
 * result. All touch handling for that view therefore lives in the fragment.
 */
package world.lil.android.video.video.ui;

import android.view.MotionEvent;
import android.view.View;

final class VideoPlayerTouchListener
    implements View.OnTouchListener
{
  /**
   * This is the fragment that handles every touch. It is fixed at construction.
   */
  private final VideoPlayerFragment fragment;

  private VideoPlayerTouchListener(VideoPlayerFragment paramVideoPlayerFragment)
  {
    fragment = paramVideoPlayerFragment;
  }

  public static View.OnTouchListener create(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerTouchListener(paramVideoPlayerFragment);
  }

  private static View.OnTouchListener newInstance(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerTouchListener(paramVideoPlayerFragment);
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Under Android's touch rules, returning false for ACTION_DOWN means this view gets no further
    // events of that gesture. The fragment's result therefore decides whether later moves and the
    // release arrive here.
    return fragment.onTouch(paramView, paramMotionEvent);
  }
}
