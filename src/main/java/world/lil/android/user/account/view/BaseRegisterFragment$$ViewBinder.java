/*
 * ButterKnife binder that makes the view with id back call onBackClicked through a debounced
 * listener. Nothing is stored on the target, so unbind has nothing to clear.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BaseRegisterFragment$$ViewBinder<T extends BaseRegisterFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.back,"method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
