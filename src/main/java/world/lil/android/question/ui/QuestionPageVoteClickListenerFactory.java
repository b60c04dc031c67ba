/*
 * Click listener for the first choice in a QuestionPageFragment header holder. Each click passes
 * its view to onChoice1Click, the counterpart of the answer listener that calls onChoice2Click.
 */
package world.lil.android.question.ui;

import android.view.View;

final class QuestionPageVoteClickListenerFactory implements View.OnClickListener {
  private final QuestionPageFragment.HeaderViewHolder listener;

  private QuestionPageVoteClickListenerFactory(QuestionPageFragment.HeaderViewHolder listener) {
    this.listener = listener;
  }

  public static View.OnClickListener create(QuestionPageFragment.HeaderViewHolder listener) {
    return new QuestionPageVoteClickListenerFactory(listener);
  }

  private static View.OnClickListener createInstance(QuestionPageFragment.HeaderViewHolder listener) {
    return new QuestionPageVoteClickListenerFactory(listener);
  }

  @Override
  public void onClick(View v) {
    this.listener.onChoice1Click(v);
  }
}
