/*
 * Forwards item clicks reported by ItemClickSupport to onItemClick on the QuestionPageFragment
 * captured at creation.
 */
package world.lil.android.question.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport;

final class QuestionPageChildClickListenerFactory implements ItemClickSupport.OnItemClickListener {
  private final QuestionPageFragment fragment;

  private QuestionPageChildClickListenerFactory(QuestionPageFragment fragment) {
    this.fragment = fragment;
  }

  public static ItemClickSupport.OnItemClickListener create(
      QuestionPageFragment fragment) {
    return new QuestionPageChildClickListenerFactory(fragment);
  }

  private static ItemClickSupport.OnItemClickListener createInstance(
      QuestionPageFragment fragment) {
    return new QuestionPageChildClickListenerFactory(fragment);
  }

  /**
   * The RecyclerView, position and clicked view pass through as received, and no header offset is
   * removed here.
   */
  @Override
  public void onItemClick(RecyclerView parent, int position, View v) {
    fragment.onItemClick(parent, position, v);
  }
}
