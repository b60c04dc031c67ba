/*
 * ButterKnife binder for BaseTextFragment. It stores the title and content TextViews on the
 * target, each found by a required id and then cast, and sends clicks on the back view to back
 * through a debounced listener. unbind nulls the two stored views.
 */
package world.lil.android.user.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BaseTextFragment$$ViewBinder<T extends BaseTextFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.title__base_text_fragment,"field 'title'");
    target.title = (TextView) finder.castView(view,
        world.lil.android.R.id.title__base_text_fragment,"field 'title'");
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.content__fragment_base_text,"field 'content'");
    target.content = (TextView) finder.castView(view,
        world.lil.android.R.id.content__fragment_base_text,"field 'content'");
    // The back view itself is not stored, and only its listener refers to the target.
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.back,"method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
