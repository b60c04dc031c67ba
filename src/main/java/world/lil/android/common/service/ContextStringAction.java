/*
 * Adapts AccountManager.showMessageAndLogout to an RxJava Action1 that holds one manager and one
 * Context, so each String a stream emits is passed to that method together with that context.
 */
package world.lil.android.common.service;

import android.content.Context;

import rx.functions.Action1;

final class ContextStringAction implements  Action1 {
    private final AccountManager service;
    private final Context context;

    private ContextStringAction(AccountManager service, Context context) {
         this.service = service;
         this.context = context;
    }

    public static  Action1 create(AccountManager service, Context context) {
        return Factory.createInstance(service, context);
    }

    /**
     * The value is cast to String without a check; any other type throws ClassCastException in the
     * stream.
     */
    @Override
    public void call(Object message) {
         service.showMessageAndLogout(context, (String)message);
    }

    private final static class Factory {
        private static  Action1 createInstance(AccountManager service, Context context) {
            return new ContextStringAction(service, context);
        }
    }
}
