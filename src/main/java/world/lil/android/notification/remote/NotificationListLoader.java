package world.lil.android.notification.remote;

import f.d_2;

import javax.inject.Inject;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiService;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.NotificationListResponse;

/**
 * Loads one page of notifications for the current account; each request also sends the injected
 * page size.
 */
public class NotificationListLoader {
    private final ApiService apiService;
    private final AccountManager accountManager;
    private final int pageSize;

    @Inject
    public NotificationListLoader(ApiService apiService,
                                  AccountManager accountManager,
                                  int pageSize) {
        this.apiService = apiService;
        this.accountManager = accountManager;
        this.pageSize = pageSize;
    }

    /**
     * The request waits until the current account arrives and then runs with that account, so
     * nothing is sent before the account is known.
     */
    public d_2<NotificationListResponse> fetchList(long lastId, final int page) {
        return accountManager.getAccount().n(
                NotificationListFunc.create(this, lastId, page)
        );
    }

    /**
     * Unlike the count loader, this does not check for a null account.
     */
    final d_2 requestList(long lastId, int page, PersonalAccount personalAccount) {
        return apiService.getNotifications(
                personalAccount.mAccessToken,
                personalAccount.mValidUid,
                lastId,
                page,
                pageSize
        );
    }
}
