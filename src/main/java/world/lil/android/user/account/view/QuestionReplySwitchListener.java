/*
 * Adapts a compound button's check-change callback into a call to
 * NotificationPreferenceFragment.onQuestionReplyToggled, passing the button and its new state
 * through unchanged; outside code gets instances only through create, because the constructor is
 * private.
 */
package world.lil.android.user.account.view;

import android.widget.CompoundButton;

final class QuestionReplySwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final NotificationPreferenceFragment fragment;

  private QuestionReplySwitchListener(NotificationPreferenceFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(NotificationPreferenceFragment fragment) {
    return new QuestionReplySwitchListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    this.fragment.onQuestionReplyToggled(compoundButton, isChecked);
  }
}
