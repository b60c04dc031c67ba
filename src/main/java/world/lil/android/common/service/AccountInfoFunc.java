/*
 * Adapts AccountManager.onThirdPartyBound into an RxJava Func1 that holds one manager and one
 * activity, so a stream can map each account-info response to whatever that method returns.
 */
package world.lil.android.common.service;

import android.app.Activity;

import rx.functions.Func1;

import world.lil.android.data.response.AccountInfoResponse;

final class AccountInfoFunc  implements Func1{
    private final AccountManager service;
    private final Activity activity;

    private AccountInfoFunc(AccountManager service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    public static  Func1 create(AccountManager service, Activity activity) {
        return Factory.createInstance(service, activity);
    }


    /**
     * The emitted value is cast to AccountInfoResponse without a check, so a value of any other
     * type throws ClassCastException inside the stream.
     */
    @Override
    public Object call(Object p1) { return service.onThirdPartyBound(activity, (AccountInfoResponse)p1); }

    private final static class Factory {
        private static  Func1 createInstance(AccountManager service, Activity activity) {
            return new AccountInfoFunc(service, activity);
        }
    }
}
