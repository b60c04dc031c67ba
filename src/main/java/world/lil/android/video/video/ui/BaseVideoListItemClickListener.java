/*
 * Forwards item clicks that ItemClickSupport detects on a RecyclerView to onItemClick on a
 * BaseMainVideoListFragment. The recycler view, the clicked position and the item view are passed
 * on unchanged. The constructor is private, so instances come from create.
 */
package world.lil.android.video.video.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport;

final class BaseVideoListItemClickListener
    implements ItemClickSupport.OnItemClickListener
{
  /**
   * This fragment receives every click. The reference is held for as long as the listener stays
   * registered.
   */
  private final BaseMainVideoListFragment fragment;

  private BaseVideoListItemClickListener(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    fragment = paramBaseMainVideoListFragment;
  }

  public static ItemClickSupport.OnItemClickListener create(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    return new BaseVideoListItemClickListener(paramBaseMainVideoListFragment);
  }

  private static ItemClickSupport.OnItemClickListener newInstance(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    return new BaseVideoListItemClickListener(paramBaseMainVideoListFragment);
  }

  @Override
  public void onItemClick(RecyclerView paramRecyclerView, int paramInt, View paramView)
  {
    // The arguments keep their incoming order, so the fragment's int parameter receives the
    // clicked item's position.
    fragment.onItemClick(paramRecyclerView, paramInt, paramView);
  }
}
