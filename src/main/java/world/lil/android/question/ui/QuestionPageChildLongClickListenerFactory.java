/*
 * Forwards item long clicks from ItemClickSupport to onItemLongClick on the QuestionPageFragment
 * captured at creation.
 */
package world.lil.android.question.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport;

final class QuestionPageChildLongClickListenerFactory implements ItemClickSupport.OnItemLongClickListener {
  private final QuestionPageFragment fragment;

  private QuestionPageChildLongClickListenerFactory(QuestionPageFragment fragment) {
    this.fragment = fragment;
  }

  public static ItemClickSupport.OnItemLongClickListener create(
      QuestionPageFragment fragment) {
    return new QuestionPageChildLongClickListenerFactory(fragment);
  }

  private static ItemClickSupport.OnItemLongClickListener createInstance(
      QuestionPageFragment fragment) {
    return new QuestionPageChildLongClickListenerFactory(fragment);
  }

  /**
   * Returns the fragment's boolean unchanged, so whether the long click counts as handled is
   * decided there, not here.
   */
  @Override
  public boolean onItemLongClick(RecyclerView parent, int position, View v) {
    return fragment.onItemLongClick(parent, position, v);
  }
}
