/*
 * Holds the context of one removal request until its response arrives. That context is the
 * collected-video list fragment, the affected item position and the confirmation dialog. When the
 * RxJava stream emits the result, all three are handed to onRemoveResult together with the
 * response. A new instance is needed for each removal because the position and dialog are fixed at
 * creation.
 */
package world.lil.android.video.video.ui;

import world.lil.android.data.response.BaseResponse;

final class CollectedVideoListRemoveCallback
    implements rx.functions.Action1
{
  /**
   * This is the fragment that receives the removal result.
   */
  private final CollectedVideoListFragment fragment;
  /**
   * The position is captured when create is called. If the list changes before the response
   * arrives, this value still refers to the earlier index.
   */
  private final int position;
  /**
   * This is the dialog tied to this removal. It is passed back so the fragment can deal with it
   * once the result is known.
   */
  private final RemoveCollectedVideoDialogFragment dialog;

  private CollectedVideoListRemoveCallback(CollectedVideoListFragment paramCollectedVideoListFragment, int paramInt, RemoveCollectedVideoDialogFragment paramRemoveCollectedVideoDialogFragment)
  {
    fragment = paramCollectedVideoListFragment;
    position = paramInt;
    dialog = paramRemoveCollectedVideoDialogFragment;
  }

  public static rx.functions.Action1 create(CollectedVideoListFragment paramCollectedVideoListFragment, int paramInt, RemoveCollectedVideoDialogFragment paramRemoveCollectedVideoDialogFragment)
  {
    return new CollectedVideoListRemoveCallback(paramCollectedVideoListFragment, paramInt, paramRemoveCollectedVideoDialogFragment);
  }

  private static rx.functions.Action1 newInstance(CollectedVideoListFragment paramCollectedVideoListFragment, int paramInt, RemoveCollectedVideoDialogFragment paramRemoveCollectedVideoDialogFragment)
  {
    return new CollectedVideoListRemoveCallback(paramCollectedVideoListFragment, paramInt, paramRemoveCollectedVideoDialogFragment);
  }

  @Override
  public void call(Object object)
  {
    // The emitted value must be a BaseResponse; any other type fails this cast with
    // ClassCastException.
    fragment.onRemoveResult(position, dialog, (BaseResponse)object);
  }
}
