/*
 * Binds the question pager, refresh layout, empty view and reply button to the target's fields.
 * The reply and history buttons are wired to showReplyInput and showHistory. unbind nulls the four
 * stored fields; the listeners stay on their views.
 */
package world.lil.android.question.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

// Generated code from Butter Knife. Do not modify!
public class QuestionFragment$$ViewBinder<T extends QuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager__fragment_question, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager__fragment_question, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.refresh__fragment_question, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh__fragment_question, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_view__fragment_question, "field 'emptyView'");
    target.emptyView = view;
    // The reply view is both stored, so setError can hide it, and made clickable.
    view = finder.findRequiredView(source, R.id.reply_to_question__fragment_question, "field 'reply' and method 'showReplyInput'");
    target.reply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showReplyInput();
      }
    });
    // History has a click handler but no field.
    view = finder.findRequiredView(source, R.id.history__fragment_question, "method 'showHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showHistory();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.emptyView = null;
    target.reply = null;
  }
}
