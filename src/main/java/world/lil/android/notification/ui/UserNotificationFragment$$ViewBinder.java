/*
 * ButterKnife binder for UserNotificationFragment. bind finds the title, list and swipe-refresh
 * views by id, casts them into the fragment's fields, and gives the back view a debounced listener
 * that calls back(). findRequiredView fails when an id is missing. unbind nulls the three fields
 * and leaves the back listener in place.
 */
package world.lil.android.notification.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class UserNotificationFragment$$ViewBinder<T extends UserNotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView(finder.findRequiredView(source, R.id.title__fragment_notification_list, "field 'title'"), R.id.title__fragment_notification_list, "field 'title'");
    target.mUpvotedList = finder.castView(finder.findRequiredView(source, R.id.notification_list, "field 'mUpvotedList'"), R.id.notification_list, "field 'mUpvotedList'");
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout__fragment_user_notification, "field 'mSwipeRefreshLayout'"), R.id.refresh_layout__fragment_user_notification, "field 'mSwipeRefreshLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this, mSwipeRefreshLayout is null, which is why showLoading checks it before use.
    target.title = null;
    target.mUpvotedList = null;
    target.mSwipeRefreshLayout = null;
  }
}
