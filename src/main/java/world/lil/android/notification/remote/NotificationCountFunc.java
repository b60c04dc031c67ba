package world.lil.android.notification.remote;

import f.d.o;

import world.lil.android.data.account.PersonalAccount;

/**
 * Passes the current account to the count loader once the account arrives.
 */
final class NotificationCountFunc implements o {
    private final NotificationCountLoader loader;

    private NotificationCountFunc(NotificationCountLoader loader) {this.loader = loader;}

    public static o create(NotificationCountLoader loader) {
        return new NotificationCountFunc(loader);
    }

    @Override
    public Object call(Object accountObject) {
        return loader.requestCount(
                (PersonalAccount) accountObject
        );
    }
}
