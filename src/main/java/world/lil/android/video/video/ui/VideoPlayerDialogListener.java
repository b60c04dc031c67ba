/*
 * Connects a dialog button to onNoWifiCancel on a VideoPlayerFragment. The dialog and the
 * pressed-button identifier are forwarded, and no extra values are captured.
 */
package world.lil.android.video.video.ui;

import android.content.DialogInterface;

final class VideoPlayerDialogListener
    implements DialogInterface.OnClickListener
{
  /**
   * This is the fragment that handles the cancel action. It is set once by create.
   */
  private final VideoPlayerFragment fragment;

  private VideoPlayerDialogListener(VideoPlayerFragment paramVideoPlayerFragment)
  {
    fragment = paramVideoPlayerFragment;
  }

  public static DialogInterface.OnClickListener create(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerDialogListener(paramVideoPlayerFragment);
  }

  private static DialogInterface.OnClickListener newInstance(VideoPlayerFragment paramVideoPlayerFragment)
  {
    return new VideoPlayerDialogListener(paramVideoPlayerFragment);
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The dialog and the "which" value are passed through unchanged, so the fragment can dismiss
    // the dialog or inspect the button itself.
    fragment.onNoWifiCancel(paramDialogInterface, paramInt);
  }
}
