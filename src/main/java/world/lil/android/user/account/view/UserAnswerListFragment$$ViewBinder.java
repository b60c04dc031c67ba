/*
 * Binds the loading indicator and the answer list of a UserAnswerListFragment, and sends debounced
 * taps on the back view to its back method. The back view is looked up only to attach the listener
 * and is never stored, so unbind clears just the two fields.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class UserAnswerListFragment$$ViewBinder<T extends UserAnswerListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.loading_progress_view, "field 'mLoadingProgressView'");
    target.mLoadingProgressView = view;
    view = finder.findRequiredView(source, R.id.answer_list, "field 'mAnswerList'");
    target.mAnswerList = finder.castView(view, R.id.answer_list, "field 'mAnswerList'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLoadingProgressView = null;
    target.mAnswerList = null;
  }
}
