/*
 * Extends the base list binder with the login view, stored as a plain View without a cast. The
 * parent binds the list and refresh layout first, and unbind clears the parent's fields before
 * this one.
 */
package world.lil.android.video.video.ui;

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
