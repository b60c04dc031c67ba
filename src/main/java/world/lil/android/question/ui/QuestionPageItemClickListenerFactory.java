/*
 * Click listener for one comment. It holds the comment adapter and the position it was created
 * with, and on each click calls voteComment with that position and the clicked view.
 */
package world.lil.android.question.ui;

import android.view.View;

final class QuestionPageItemClickListenerFactory implements View.OnClickListener {
  private final QuestionPageFragment.CommentAdapter listener;

  /**
   * Fixed at creation, so a listener made at bind time keeps that bind position.
   */
  private final int position;

  private QuestionPageItemClickListenerFactory(QuestionPageFragment.CommentAdapter listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  public static View.OnClickListener create(QuestionPageFragment.CommentAdapter listener, int position) {
    return new QuestionPageItemClickListenerFactory(listener, position);
  }

  private static View.OnClickListener createInstance(QuestionPageFragment.CommentAdapter listener, int position) {
    return new QuestionPageItemClickListenerFactory(listener, position);
  }

  @Override
  public void onClick(View v) {
    this.listener.voteComment(position, v);
  }
}
