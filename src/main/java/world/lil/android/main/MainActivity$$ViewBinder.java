/*
 * Looks up the four MainActivity views by id, assigns them to its fields, and clears those fields
 * again on unbind.
 */
package world.lil.android.main;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source and names the field in the message,
    // so every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.tab_1__activity_main, "field 'tab1'");
    target.tab1 = view;
    view = finder.findRequiredView(source, R.id.tab_2__activity_main, "field 'tab2'");
    target.tab2 = view;
    view = finder.findRequiredView(source, R.id.tab_3__activity_main, "field 'tab3'");
    target.tab3 = view;
    view = finder.findRequiredView(source, R.id.notification_badge__activity_main, "field 'notificationBadge'");
    target.notificationBadge = view;
  }

  /**
   * Nulling the fields drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.notificationBadge = null;
  }
}
