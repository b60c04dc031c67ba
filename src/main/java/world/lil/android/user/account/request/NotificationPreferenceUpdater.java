/*
 * Sends a notification-preference change for the current account. updatePreference takes the
 * account Observable from AccountManager and flatMaps it through PreferenceUpdateFunction, which
 * calls back into requestPreferenceUpdate with each emitted account. That method either returns a
 * ready OK response or asks ApiClient to set the flag, using the account's access token, its uid
 * and the preference's value, so nothing is sent until the account stream emits.
 */
package world.lil.android.user.account.request;

import javax.inject.Inject;

import rx.Observable;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.NotificationPreference;
import world.lil.android.data.response.BaseResponse;

public class NotificationPreferenceUpdater {

  private final ApiClient accountService;
  private final AccountManager sessionService;

  @Inject
  public NotificationPreferenceUpdater(ApiClient accountService, AccountManager sessionService) {
    this.accountService = accountService;
    this.sessionService = sessionService;
  }

  public Observable<BaseResponse> updatePreference(NotificationPreference preference) {
    return sessionService.getAccount()
        .flatMap(PreferenceUpdateFunction.create(this, preference));
  }

  // Without a signed-in account there is nothing to send.
  final Observable requestPreferenceUpdate(NotificationPreference preference, PersonalAccount account) {
    return account == null ? Observable.just(BaseResponse.OK)
        : accountService.setNotificationFlag(
            account.mAccessToken, account.mValidUid, preference.getValue());
  }
}
