package world.lil.android.notification.remote;

import f.d_2;

import javax.inject.Inject;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiService;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.NotificationCountResponse;

/**
 * Fetches the unread notification count for the current account.
 */
public class NotificationCountLoader {
    private final AccountManager accountManager;
    private final ApiService apiService;

    @Inject
    public NotificationCountLoader(AccountManager accountManager, ApiService apiService) {
        this.accountManager = accountManager;
        this.apiService = apiService;
    }

    public d_2<NotificationCountResponse> fetchCount() {
        return accountManager.getAccount().n(
                NotificationCountFunc.create(this)
        );
    }

    final d_2 requestCount(PersonalAccount personalAccount) {
        // With no account, the call gives back NotificationCountResponse.EMPTY and makes no
        // network request.
        if (personalAccount == null){
            return d_2.a(NotificationCountResponse.EMPTY);
        }
        return apiService.getUnreadCount(personalAccount.mAccessToken, personalAccount.mValidUid);
    }
}
