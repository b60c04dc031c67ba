/*
 * Connects UserCommentListFragment to its layout. bind looks up the comment list, the progress
 * indicator and the empty view by id in source and stores them in the target's fields. It also
 * routes clicks on the back view to target.back(), and unbind clears the stored fields.
 */
package world.lil.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import world.lil.android.R;

public class UserCommentListFragment$$ViewBinder<T extends world.lil.android.view.UserCommentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so the
    // layout must contain each of these ids.
    view = finder.findRequiredView(source, R.id.comment_list, "field 'mCommentListView'");
    target.mCommentListView = finder.castView(view, R.id.comment_list, "field 'mCommentListView'");
    view = finder.findRequiredView(source, R.id.loading_progress_view, "field 'mCircularProgressView'");
    target.mCircularProgressView = finder.castView(view, R.id.loading_progress_view, "field 'mCircularProgressView'");
    view = finder.findRequiredView(source, R.id.empty_view__user_comment_list, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the back view.
    target.mCommentListView = null;
    target.mCircularProgressView = null;
    target.emptyView = null;
  }
}
