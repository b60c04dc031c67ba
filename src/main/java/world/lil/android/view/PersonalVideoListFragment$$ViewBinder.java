/*
 * Extends the base video list binder: bind runs the parent bindings first and then adds loginView,
 * and unbind clears the parent fields and then loginView.
 */
package world.lil.android.view;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class PersonalVideoListFragment$$ViewBinder<T extends PersonalVideoListFragment> extends BaseMainVideoListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.login__personal_video_list, "field 'loginView'");
    target.loginView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.loginView = null;
  }
}
