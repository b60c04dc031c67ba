/*
 * Attaches an index and a flag, both fixed at creation, to a dialog button. Pressing the button
 * calls onNoWifiContinue with the two stored values followed by the dialog and the button
 * identifier that Android reports. Each distinct index/flag pair needs its own instance.
 */
package world.lil.android.video.video.ui;

import android.content.DialogInterface;

final class VideoPlayerDialogClickListener
    implements DialogInterface.OnClickListener
{
  private final VideoPlayerFragment fragment;
  /**
   * This value is captured at creation and handed back to the fragment on click.
   */
  private final int index;
  /**
   * This value is captured alongside the index and is forwarded with it unchanged.
   */
  private final boolean flag;

  private VideoPlayerDialogClickListener(VideoPlayerFragment paramVideoPlayerFragment, int paramInt, boolean paramBoolean)
  {
    fragment = paramVideoPlayerFragment;
    index = paramInt;
    flag = paramBoolean;
  }

  public static DialogInterface.OnClickListener create(VideoPlayerFragment paramVideoPlayerFragment, int paramInt, boolean paramBoolean)
  {
    return new VideoPlayerDialogClickListener(paramVideoPlayerFragment, paramInt, paramBoolean);
  }

  private static DialogInterface.OnClickListener newInstance(VideoPlayerFragment paramVideoPlayerFragment, int paramInt, boolean paramBoolean)
  {
    return new VideoPlayerDialogClickListener(paramVideoPlayerFragment, paramInt, paramBoolean);
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The last argument is Android's "which" value: a DialogInterface button constant such as
    // BUTTON_POSITIVE, or the item position for list dialogs.
    fragment.onNoWifiContinue(index, flag, paramDialogInterface, paramInt);
  }
}
