/*
 * Func1 that maps each emitted AccountManager.ThirdPartyUser to the result of bindThirdParty on a
 * fixed manager, so a stream can chain a third-party identity into a binding call.
 */
package world.lil.android.common.service;

import rx.functions.Func1;

final class ResponseFunc implements Func1 {
    private final AccountManager service;

    private ResponseFunc(AccountManager service) {
        this.service = service;
    }

    public static  Func1 create(AccountManager service) {
        return Factory.createInstance(service);
    }

    /**
     * Casts without a check; other types throw ClassCastException.
     */
    @Override
    public Object call(Object p1 ) {
        return service.bindThirdParty((AccountManager.ThirdPartyUser)(p1));
    }

    private final static class Factory {
        private static  Func1 createInstance(AccountManager service) {
            return new ResponseFunc(service);
        }
    }
}
