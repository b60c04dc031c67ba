/*
 * Binds the comment list, the circular progress view and the empty-state view of a
 * UserCommentListFragment, and sends debounced taps on the back view to its back method. The empty
 * view is kept as a plain View, so it is stored without a cast. The back view only receives the
 * listener and is never stored, so unbind clears the three stored fields.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class UserCommentListFragment$$ViewBinder<T extends UserCommentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.comment_list, "field 'mCommentListView'");
    target.mCommentListView = finder.castView(view, R.id.comment_list, "field 'mCommentListView'");
    view = finder.findRequiredView(source, R.id.loading_progress_view, "field 'mCircularProgressView'");
    target.mCircularProgressView = finder.castView(view, R.id.loading_progress_view, "field 'mCircularProgressView'");
    view = finder.findRequiredView(source, R.id.empty_view__user_comment_list, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCommentListView = null;
    target.mCircularProgressView = null;
    target.emptyView = null;
  }
}
