/*
 * Wraps AccountManager.onAccountChecked as an RxJava Action1 bound to one manager and one
 * activity, so a stream can hand each emitted PersonalAccount to that method as a side effect
 * without changing what it emits.
 */
package world.lil.android.common.service;

import android.app.Activity;

import rx.functions.Action1;

import world.lil.android.data.account.PersonalAccount;

final class ActivityAccountAction implements Action1 {
    private final AccountManager service;
    private final Activity activity;

    private ActivityAccountAction(AccountManager service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    public static  Action1 create(AccountManager service, Activity activity) {
        return Factory.createInstance(service, activity);
    }

    /**
     * The cast is unchecked: a value that is not a PersonalAccount throws ClassCastException,
     * while null passes the cast and reaches onAccountChecked.
     */
    @Override
    public void call(Object account) {
         service.onAccountChecked(activity, (PersonalAccount)account);
    }

    private final static class Factory {
        private static  Action1 createInstance(AccountManager service, Activity activity) {
            return new ActivityAccountAction(service, activity);
        }
    }
}
