/*
 * Func1 that maps each emitted AccountManager.ThirdPartyUser to whatever requestThirdPartyLogin
 * returns on the stored manager, so a stream can chain a third-party identity into a login call.
 */
package world.lil.android.common.service;

import rx.functions.Func1;

final class RequestMapper implements Func1{
    private final AccountManager accountManager;

    private RequestMapper(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public static Func1 of(AccountManager dataService) {
        return Factory.create(dataService);
    }

    /**
     * The cast is unchecked, so a value of another type fails with ClassCastException.
     */
    @Override
    public Object call(Object p1) {
        return accountManager.requestThirdPartyLogin((AccountManager.ThirdPartyUser)p1);
    }

    private final static class Factory {
        private static Func1 create(AccountManager accountManager) {
            return new RequestMapper(accountManager);
        }
    }
}
