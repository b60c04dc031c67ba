/*
 * Adapts a compound button's check-change callback into a call to
 * NotificationPreferenceFragment.onUpvotedToggled, passing the button and its new state through
 * unchanged; outside code gets instances only through create, because the constructor is private.
 */
package world.lil.android.user.account.view;

import android.widget.CompoundButton;

final class UpvotedSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final NotificationPreferenceFragment fragment;

  private UpvotedSwitchListener(NotificationPreferenceFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(NotificationPreferenceFragment fragment) {
    return new UpvotedSwitchListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    this.fragment.onUpvotedToggled(compoundButton, isChecked);
  }
}
