/*
 * Adapts a compound button's check-change callback into a call to
 * NotificationPreferenceFragment.onRecommendationToggled, passing the button and its new state
 * through unchanged; outside code gets instances only through create, because the constructor is
 * private.
 */
package world.lil.android.user.account.view;

import android.widget.CompoundButton;

final class RecommendationSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final NotificationPreferenceFragment fragment;

  private RecommendationSwitchListener(NotificationPreferenceFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(NotificationPreferenceFragment fragment) {
    return new RecommendationSwitchListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    this.fragment.onRecommendationToggled(compoundButton, isChecked);
  }
}
