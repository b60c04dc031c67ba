/*
 * Adapts a compound button's check-change callback into a call to
 * NotificationPreferenceFragment.onMentionedToggled, passing the button and its new state through
 * unchanged; outside code gets instances only through create, because the constructor is private.
 */
package world.lil.android.user.account.view;

import android.widget.CompoundButton;

final class MentionedSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final NotificationPreferenceFragment fragment;

  private MentionedSwitchListener(NotificationPreferenceFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(NotificationPreferenceFragment fragment) {
    return new MentionedSwitchListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    this.fragment.onMentionedToggled(compoundButton, isChecked);
  }
}
