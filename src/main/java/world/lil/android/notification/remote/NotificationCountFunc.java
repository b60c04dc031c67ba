/*
 * Maps each emitted account to its loader's unread-count request for use in flatMap; the cast
 * means only a PersonalAccount or null may be emitted.
 */
package world.lil.android.notification.remote;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

final class NotificationCountFunc implements Func1 {
    private final NotificationCountLoader loader;

    private NotificationCountFunc(NotificationCountLoader loader) {this.loader = loader;}

    public static Func1 create(NotificationCountLoader loader) {
        return new NotificationCountFunc(loader);
    }

    @Override
    public Object call(Object accountObject) {
        return loader.requestCount(
                (PersonalAccount) accountObject
        );
    }
}
