/*
 * Routes a view click to onConfirmClick on a RemoveCollectedVideoDialogFragment, passing the
 * clicked view. This keeps all handling of the confirm action inside the dialog fragment, and the
 * listener itself stores nothing else.
 */
package world.lil.android.video.video.ui;

import android.view.View;

final class RemoveCollectedVideoClickListener
    implements View.OnClickListener
{
  /**
   * This is the dialog fragment that handles the click. It is fixed at construction.
   */
  private final RemoveCollectedVideoDialogFragment fragment;

  private RemoveCollectedVideoClickListener(RemoveCollectedVideoDialogFragment paramRemoveCollectedVideoDialogFragment)
  {
    fragment = paramRemoveCollectedVideoDialogFragment;
  }

  public static View.OnClickListener create(RemoveCollectedVideoDialogFragment paramRemoveCollectedVideoDialogFragment)
  {
    return new RemoveCollectedVideoClickListener(paramRemoveCollectedVideoDialogFragment);
  }

  private static View.OnClickListener newInstance(RemoveCollectedVideoDialogFragment paramRemoveCollectedVideoDialogFragment)
  {
    return new RemoveCollectedVideoClickListener(paramRemoveCollectedVideoDialogFragment);
  }

  @Override
  public void onClick(View view)
  {
    // Each click produces one call, so a second tap before the dialog closes calls onConfirmClick
    // again.
    fragment.onConfirmClick(view);
  }
}
