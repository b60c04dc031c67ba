/*
 * Binds one page's lastId and count to a NotificationListLoader so flatMap can turn each emitted
 * account into that page request; every account reuses the paging values fixed at create().
 */
package world.lil.android.notification.remote;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

final class NotificationListFunc implements Func1 {
    private final NotificationListLoader loader;
    private final long lastId;
    private final int count;

    private NotificationListFunc(NotificationListLoader loader, long lastId, int count) {
        this.loader = loader;
        this.lastId = lastId;
        this.count = count;
    }

    public static Func1 create(NotificationListLoader loader, long lastId, int count) {
        return new NotificationListFunc(loader, lastId, count);
    }

    @Override
    public Object call(Object accountObject) {
        return loader.requestList(lastId, count, (PersonalAccount) accountObject);
    }
}
