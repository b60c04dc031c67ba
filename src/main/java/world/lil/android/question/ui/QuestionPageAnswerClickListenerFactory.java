/*
 * Click listener for the second choice in a QuestionPageFragment header holder. Each click passes
 * its view to onChoice2Click, while the first choice goes through the vote listener to
 * onChoice1Click.
 */
package world.lil.android.question.ui;

import android.view.View;

final class QuestionPageAnswerClickListenerFactory implements View.OnClickListener {
  private final QuestionPageFragment.HeaderViewHolder listener;

  private QuestionPageAnswerClickListenerFactory(QuestionPageFragment.HeaderViewHolder listener) {
    this.listener = listener;
  }

  public static View.OnClickListener create(QuestionPageFragment.HeaderViewHolder listener) {
    return new QuestionPageAnswerClickListenerFactory(listener);
  }

  private static View.OnClickListener createInstance(QuestionPageFragment.HeaderViewHolder listener) {
    return new QuestionPageAnswerClickListenerFactory(listener);
  }

  @Override
  public void onClick(View v) {
    this.listener.onChoice2Click(v);
  }
}
