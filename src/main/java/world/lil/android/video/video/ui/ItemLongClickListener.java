/*
 * Bridges AdapterView long clicks to the detail activity's onCommentLongClicked, forwarding
 * parent, view, position and row id.
 */
package world.lil.android.video.video.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
  private final VideoDetailActivity activity;

  private ItemLongClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemLongClickListener create(VideoDetailActivity activity) {
    return new ItemLongClickListener(activity);
  }

  @Override
  public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
    // The activity's answer is returned as is; true tells AdapterView the long click was consumed,
    // so no normal click follows.
    return activity.onCommentLongClicked(parent, view, position, id);
  }
}
