package world.lil.android.notification.remote;

import rx.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.NotificationListResponse;

/**
 * Loads one page of notifications for the current account; each request also sends the injected
 * notification type.
 */
public class NotificationListLoader {
    private final ApiClient apiService;
    private final AccountManager accountManager;
    private final int type;

    @Inject
    public NotificationListLoader(ApiClient apiService,
                                  AccountManager accountManager,
                                  int type) {
        this.apiService = apiService;
        this.accountManager = accountManager;
        this.type = type;
    }

    /**
     * The request waits until the current account arrives and then runs with that account, so
     * nothing is sent before the account is known.
     */
    public Observable<NotificationListResponse> fetchList(long lastId, final int count) {
        return accountManager.getAccount().flatMap(
                NotificationListFunc.create(this, lastId, count)
        );
    }

    /**
     * Like the count loader, this checks for a null account and then returns an empty result.
     */
    final Observable requestList(long lastId, int count, PersonalAccount personalAccount) {
        if (personalAccount == null) {
            NotificationListResponse response = new NotificationListResponse();
            response.notifications = new ArrayList<>();
            return Observable.just(response);
        }
        return apiService.getNotifications(
                personalAccount.mAccessToken,
                personalAccount.mValidUid,
                lastId,
                count,
                type
        );
    }
}
