/*
 * Func1 used in a flatMap: it carries an updater and a preference, and call turns each emitted
 * account into the updater's request Observable.
 */
package world.lil.android.user.account.request;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.NotificationPreference;

final class PreferenceUpdateFunction implements Func1 {

  private final NotificationPreferenceUpdater updater;
  private final NotificationPreference preference;

  private PreferenceUpdateFunction(NotificationPreferenceUpdater updater, NotificationPreference preference) {
    this.updater = updater;
    this.preference = preference;
  }

  public static Func1 create(NotificationPreferenceUpdater updater, NotificationPreference preference) {
    return new PreferenceUpdateFunction(updater, preference);
  }

  private static Func1 createDefault(NotificationPreferenceUpdater updater, NotificationPreference preference) {
    return new PreferenceUpdateFunction(updater, preference);
  }

  @Override
  public Object call(Object object) {
    // Func1 is raw, so this cast is unchecked at compile time. A non-PersonalAccount emission
    // throws ClassCastException here, while null reaches the no-account branch.
    return updater.requestPreferenceUpdate(preference, (PersonalAccount) object);
  }
}
