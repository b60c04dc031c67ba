/*
 * Adapts a compound button's checked-state callback to the notification preference fragment. Each
 * toggle is forwarded with the button and its new state to the fragment's general-toggle handler,
 * so one handler can tell which button changed.
 */
package world.lil.android.user.account.view;

import android.widget.CompoundButton;

final class NotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final NotificationPreferenceFragment fragment;

  private NotificationCheckedListener(NotificationPreferenceFragment fragment) {  
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(NotificationPreferenceFragment fragment) {
    return new NotificationCheckedListener(fragment);
  }

  private static CompoundButton.OnCheckedChangeListener createLegacy(NotificationPreferenceFragment fragment) {
    return new NotificationCheckedListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    fragment.onGeneralToggled(buttonView, isChecked);
  }
}
