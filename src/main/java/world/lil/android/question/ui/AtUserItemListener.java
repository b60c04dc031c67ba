/*
 * Forwards each item click from a RecyclerView set up with ItemClickSupport to the
 * AtUserFragment's onRelatedUserClick, passing the RecyclerView, position and clicked row
 * unchanged; instances come only from the static create factory.
 */
package world.lil.android.question.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport;

final class AtUserItemListener implements ItemClickSupport.OnItemClickListener {
  private final AtUserFragment fragment;

  private AtUserItemListener(AtUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, int position, View view) {
    fragment.onRelatedUserClick(recyclerView, position, view);
  }

  public static ItemClickSupport.OnItemClickListener create(AtUserFragment fragment) {
    return new AtUserItemListener(fragment);
  }
}
