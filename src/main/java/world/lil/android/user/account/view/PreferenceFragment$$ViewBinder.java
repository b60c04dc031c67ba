/*
 * Connects PreferenceFragment to its layout. bind finds each id in source, stores the cache-size
 * text and the three switches on the target, and attaches debounced click listeners that forward
 * to the target's handlers. The three switches are both fields and click sources. Their listeners
 * cast the clicked view to SwitchCompat through the Finder and pass it to the toggle methods.
 * unbind clears the four fields only.
 */
package world.lil.android.user.account.view;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class PreferenceFragment$$ViewBinder<T extends PreferenceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder is final here because the switch listeners capture it to cast their click argument.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cache_size, "field 'cacheSize'");
    target.cacheSize = finder.castView(view, R.id.cache_size, "field 'cacheSize'");
    view = finder.findRequiredView(source, R.id.warn_if_not_in_wifi__preference, "field 'warnIfNotInWifi' and method 'toggleWarn'");
    target.warnIfNotInWifi = finder.castView(view, R.id.warn_if_not_in_wifi__preference, "field 'warnIfNotInWifi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam casts p0, the clicked view, to SwitchCompat. The other arguments name the
        // listener method, the handler and the parameter positions, for use in its error message.
        target.toggleWarn(finder.<SwitchCompat>castParam(p0, "doClick", 0, "toggleWarn", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.push_notification__preference, "field 'pushNotification' and method 'togglePushNotification'");
    target.pushNotification = finder.castView(view, R.id.push_notification__preference, "field 'pushNotification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.togglePushNotification(finder.<SwitchCompat>castParam(p0, "doClick", 0, "togglePushNotification", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.auto_play__preference, "field 'autoPlay' and method 'toggleAutoPlay'");
    target.autoPlay = finder.castView(view, R.id.auto_play__preference, "field 'autoPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toggleAutoPlay(finder.<SwitchCompat>castParam(p0, "doClick", 0, "toggleAutoPlay", 0));
      }
    });
    // The remaining ids only trigger handlers, so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.notification_preference__preference, "method 'notificationPreference'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.notificationPreference();
      }
    });
    view = finder.findRequiredView(source, R.id.about_lilworld, "method 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.contact_us, "method 'contact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.contact();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.clear_cache__preference, "method 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clearCache();
      }
    });
  }

  /**
   * Nulls the four fields set in bind; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.cacheSize = null;
    target.warnIfNotInWifi = null;
    target.pushNotification = null;
    target.autoPlay = null;
  }
}
