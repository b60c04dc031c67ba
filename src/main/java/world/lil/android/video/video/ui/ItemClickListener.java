/*
 * Routes item clicks from a RecyclerView, as reported by ItemClickSupport, to the detail
 * activity's onEpisodeClicked with the list, adapter position and item view unchanged.
 */
package world.lil.android.video.video.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport;

final class ItemClickListener implements ItemClickSupport.OnItemClickListener {
  private final VideoDetailActivity activity;

  private ItemClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  public static ItemClickSupport.OnItemClickListener create(VideoDetailActivity activity) {
    return new ItemClickListener(activity);
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, int position, View v) {
    // The position is passed through as given; no bounds check happens here.
    activity.onEpisodeClicked(recyclerView, position, v);
  }
}
