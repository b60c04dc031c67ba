/*
 * Attaches a debouncing click listener to the activity's back view that calls back(), which
 * finishes the activity. No view is stored in a field, so unbind has nothing to clear.
 */
package world.lil.android.question.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class SingleQuestionActivity$$ViewBinder<T extends SingleQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
