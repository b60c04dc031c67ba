/*
 * A click listener made on each bind for one history row. It holds the view holder and the
 * position from bind time, and on click calls the holder's onItemClicked with both.
 */
package world.lil.android.question.ui;

import android.view.View;

final class QuestionHistoryItemClickListenerFactory implements View.OnClickListener {
  private final QuestionHistoryAdapter.QuestionHistoryViewHolder viewHolder;

  /**
   * Fixed at creation; the holder subtracts the header offset from it, not this class.
   */
  private final int position;

  private QuestionHistoryItemClickListenerFactory(QuestionHistoryAdapter.QuestionHistoryViewHolder viewHolder, int position) {
    this.viewHolder = viewHolder;
    this.position = position;
  }

  public static View.OnClickListener create(QuestionHistoryAdapter.QuestionHistoryViewHolder viewHolder, int position) {
    return new QuestionHistoryItemClickListenerFactory(viewHolder, position);
  }

  private static View.OnClickListener createInstance(QuestionHistoryAdapter.QuestionHistoryViewHolder viewHolder, int position) {
    return new QuestionHistoryItemClickListenerFactory(viewHolder, position);
  }

  @Override
  public void onClick(View v) {
    viewHolder.onItemClicked(position, v);
  }
}
