/*
 * Adapts a compound button's check-change callback into a call to
 * NotificationPreferenceFragment.onCommentedToggled, passing the button and its new state through
 * unchanged; outside code gets instances only through create, because the constructor is private.
 */
package world.lil.android.user.account.view;

import android.widget.CompoundButton;

final class CommentedSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final NotificationPreferenceFragment fragment;

  private CommentedSwitchListener(NotificationPreferenceFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(NotificationPreferenceFragment fragment) {
    return new CommentedSwitchListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    this.fragment.onCommentedToggled(compoundButton, isChecked);
  }
}
