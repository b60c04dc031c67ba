/*
 * Extends the base input-fragment binder. After the parent has bound its views, the at-sign button
 * gets a debouncing click listener that calls onAtSignClicked. unbind only defers to the parent,
 * because this binder stores no view field of its own.
 */
package world.lil.android.question.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class QuestionReplyToCommentFragment$$ViewBinder<T extends QuestionReplyToCommentFragment> extends BaseQuestionInputFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.at_sign__question_comment_activity, "method 'onAtSignClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onAtSignClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
