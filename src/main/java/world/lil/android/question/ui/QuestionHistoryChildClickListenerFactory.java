/*
 * Connects item clicks reported by ItemClickSupport to onHistoryItemClick on the
 * QuestionHistoryFragment captured at creation. The RecyclerView, position and clicked view are
 * passed through.
 */
package world.lil.android.question.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport;

final class QuestionHistoryChildClickListenerFactory implements ItemClickSupport.OnItemClickListener {
  private final QuestionHistoryFragment fragment;

  private QuestionHistoryChildClickListenerFactory(QuestionHistoryFragment fragment) {
    this.fragment = fragment;
  }

  public static ItemClickSupport.OnItemClickListener create(
      QuestionHistoryFragment fragment) {
    return new QuestionHistoryChildClickListenerFactory(fragment);
  }

  private static ItemClickSupport.OnItemClickListener createInstance(
      QuestionHistoryFragment fragment) {
    return new QuestionHistoryChildClickListenerFactory(fragment);
  }

  /**
   * The position goes through as reported, with no header adjustment, unlike the adapter's own
   * selection path.
   */
  @Override
  public void onItemClick(RecyclerView parent, int position, View v) {
    fragment.onHistoryItemClick(parent, position, v);
  }
}
