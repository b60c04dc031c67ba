/*
 * ButterKnife binder for ScoreFragment. It finds the required score and title TextViews in source,
 * stores them on the target, and attaches a debouncing click listener to the back view that calls
 * target.back. unbind nulls the two view fields but leaves the click listener set on the back
 * view.
 */
package world.lil.android.user.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class ScoreFragment$$ViewBinder<T extends ScoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.score__fragment_score, "field 'score'");
    target.score = finder.castView(view, R.id.score__fragment_score, "field 'score'");
    view = finder.findRequiredView(source, R.id.title__score_fragment, "field 'title'");
    target.title = finder.castView(view, R.id.title__score_fragment, "field 'title'");
    // The back view is bound only for its click, so the target keeps no field for it.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.score = null;
    target.title = null;
  }
}
