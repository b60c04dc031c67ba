/*
 * Calls showMenus on a VideoPlayerFragment whenever a PopupWindow that uses this listener is
 * dismissed. This brings the player's menus back once the popup goes away.
 */
package world.lil.android.video.video.ui;

import android.widget.PopupWindow;

final class VideoPlayerDismissListener
    implements PopupWindow.OnDismissListener
{
  /**
   * This is the fragment whose menus are restored. It is fixed once by create.
   */
  private final VideoPlayerFragment fragment;

  private VideoPlayerDismissListener(VideoPlayerFragment paramVideoPlayerFragment)
  {
    fragment = paramVideoPlayerFragment;
  }

  public static PopupWindow.OnDismissListener create(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerDismissListener(paramVideoPlayerFragment);
  }

  private static PopupWindow.OnDismissListener newInstance(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerDismissListener(paramVideoPlayerFragment);
  }

  @Override
  public void onDismiss()
  {
    // PopupWindow fires this callback on any dismissal, including an explicit dismiss() call and a
    // touch outside the popup.
    fragment.showMenus();
  }
}
