/*
 * Binds the reply-list fragment's views from a source object. Each required view is looked up by
 * id and cast into the matching fragment field. Three views also get a debouncing click listener
 * that calls the fragment's showFullComments, replyToComment or back. unbind clears the six view
 * fields so the fragment stops referring to the views, while the click listeners stay attached to
 * the views themselves.
 */
package world.lil.android.question.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class QuestionReplyListFragment$$ViewBinder<T extends QuestionReplyListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, so every id used here
    // must exist in fragment_question_reply_list; the quoted text only names the field for that
    // error message.
    view = finder.findRequiredView(source, R.id.title__fragment_question_reply_list, "field 'title'");
    target.title = finder.castView(view, R.id.title__fragment_question_reply_list, "field 'title'");
    view = finder.findRequiredView(source, R.id.refresh__fragment_question_reply_list, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh__fragment_question_reply_list, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.reply_list__fragment_question_reply_list, "field 'mReplyList'");
    target.mReplyList = finder.castView(view, R.id.reply_list__fragment_question_reply_list, "field 'mReplyList'");
    // emptyView is declared as a plain View, so it is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.empty_view__fragment_question_reply_list, "field 'emptyView'");
    target.emptyView = view;
    // The same lookup serves two purposes, filling the showFullComments field and receiving the
    // click handler of the same name.
    view = finder.findRequiredView(source, R.id.show_full__fragment_question_reply_list, "field 'showFullComments' and method 'showFullComments'");
    target.showFullComments = finder.castView(view, R.id.show_full__fragment_question_reply_list, "field 'showFullComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showFullComments();
      }
    });
    view = finder.findRequiredView(source, R.id.add_reply__fragment_question_reply_list, "field 'addReply' and method 'replyToComment'");
    target.addReply = finder.castView(view, R.id.add_reply__fragment_question_reply_list, "field 'addReply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.replyToComment();
      }
    });
    // The back view is bound only for its click, with no field holding it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
  }

  /**
   * Only fields are cleared; the fragment must not touch these views after unbind because they are
   * null from then on.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.mSwipeRefreshLayout = null;
    target.mReplyList = null;
    target.emptyView = null;
    target.showFullComments = null;
    target.addReply = null;
  }
}
