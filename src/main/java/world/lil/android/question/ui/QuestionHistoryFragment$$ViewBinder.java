/*
 * Binds the history list and refresh layout to the target's fields and wires the back button to
 * back. unbind nulls the two fields, which is why showLoading checks the refresh layout for null.
 */
package world.lil.android.question.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

// Generated code from Butter Knife. Do not modify!
public class QuestionHistoryFragment$$ViewBinder<T extends QuestionHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list__fragment_question_history, "field 'mHistoryList'");
    target.mHistoryList = finder.castView(view, R.id.list__fragment_question_history, "field 'mHistoryList'");
    view = finder.findRequiredView(source, R.id.refresh_layout__fragment_question_history, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh_layout__fragment_question_history, "field 'mSwipeRefreshLayout'");
    // The back button only gets a click handler and is never stored.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHistoryList = null;
    target.mSwipeRefreshLayout = null;
  }
}
