/*
 * Fetches the unread notification count for whichever account AccountManager emits. fetchCount
 * flatMaps each account through NotificationCountFunc into requestCount. requestCount returns
 * NotificationCountResponse.EMPTY without a network call when there is no account, and otherwise
 * queries the API with the account's token and uid.
 */
package world.lil.android.notification.remote;

import rx.Observable;

import javax.inject.Inject;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.NotificationCountResponse;

public class NotificationCountLoader {
    private final AccountManager accountManager;
    private final ApiClient apiService;

    @Inject
    public NotificationCountLoader(AccountManager accountManager, ApiClient apiService) {
        this.accountManager = accountManager;
        this.apiService = apiService;
    }

    public Observable<NotificationCountResponse> fetchCount() {
        return accountManager.getAccount().flatMap(
                NotificationCountFunc.create(this)
        );
    }

    /**
     * Package-private so that the func in this package can call it.
     */
    final Observable requestCount(PersonalAccount personalAccount) {
        if (personalAccount == null){
            return Observable.just(NotificationCountResponse.EMPTY);
        }
        return apiService.getUnreadCount(personalAccount.mAccessToken, personalAccount.mValidUid);
    }
}
