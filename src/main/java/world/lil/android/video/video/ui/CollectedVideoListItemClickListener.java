/*
 * Forwards long presses on RecyclerView items, as reported by ItemClickSupport, to onItemLongClick
 * on a CollectedVideoListFragment. The fragment's boolean answer is returned to ItemClickSupport,
 * so the fragment alone decides how each long press is handled.
 */
package world.lil.android.video.video.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport;

final class CollectedVideoListItemClickListener
    implements ItemClickSupport.OnItemLongClickListener
{
  /**
   * This is the fragment that handles every long press. It is fixed once by create.
   */
  private final CollectedVideoListFragment fragment;

  private CollectedVideoListItemClickListener(CollectedVideoListFragment paramCollectedVideoListFragment)
  {
    fragment = paramCollectedVideoListFragment;
  }

  public static ItemClickSupport.OnItemLongClickListener create(CollectedVideoListFragment paramCollectedVideoListFragment)
  {
    return new CollectedVideoListItemClickListener(paramCollectedVideoListFragment);
  }

  private static ItemClickSupport.OnItemLongClickListener newInstance(CollectedVideoListFragment paramCollectedVideoListFragment)
  {
    return new CollectedVideoListItemClickListener(paramCollectedVideoListFragment);
  }

  @Override
  public boolean onItemLongClick(RecyclerView paramRecyclerView, int paramInt, View paramView)
  {
    // The result is returned unchanged. Under the usual Android long-click convention, true marks
    // the press as consumed, and false lets other handling proceed.
    return fragment.onItemLongClick(paramRecyclerView, paramInt, paramView);
  }
}
