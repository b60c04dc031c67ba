/*
 * Binds the question page's comment list, swipe-refresh layout and reply button from a view tree
 * onto a QuestionPageFragment. bind looks each view up by id through the Finder, casts the first
 * two to their widget types, and routes the reply view's clicks to the fragment's replyToQuestion.
 * unbind only nulls the three fields.
 */
package world.lil.android.question.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class QuestionPageFragment$$ViewBinder<T extends QuestionPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.comments__fragment_question_page, "field 'mCommentListView'");
    target.mCommentListView = (RecyclerView) finder.castView(view, R.id.comments__fragment_question_page, "field 'mCommentListView'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout__fragment_question_page, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout__fragment_question_page, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.reply_to_question__fragment_question_page, "field 'mReplyToQuestion' and method 'replyToQuestion'");
    target.mReplyToQuestion = view;
    // A DebouncingOnClickListener drops a click that follows another too closely, so a quick
    // double tap triggers replyToQuestion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.replyToQuestion();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCommentListView = null;
    target.mSwipeRefreshLayout = null;
    target.mReplyToQuestion = null;
  }
}
