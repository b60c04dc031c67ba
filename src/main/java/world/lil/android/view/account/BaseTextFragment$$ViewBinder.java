/*
 * Binds BaseTextFragment's title and content TextViews by id into the target's fields and sends
 * clicks on the back view to target.back(). unbind nulls the two fields but leaves the back
 * listener on its view.
 */
package world.lil.android.view.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class BaseTextFragment$$ViewBinder<T extends BaseTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title__base_text_fragment, "field 'title'");
    target.title = finder.castView(view, R.id.title__base_text_fragment, "field 'title'");
    view = finder.findRequiredView(source, R.id.content__fragment_base_text, "field 'content'");
    target.content = finder.castView(view, R.id.content__fragment_base_text, "field 'content'");
    // The back view is looked up only for its click handler, so no field holds it.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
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
    target.title = null;
    target.content = null;
  }
}
