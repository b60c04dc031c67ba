/*
 * Func1 that maps each emitted AccountManager.ThirdPartyUser to the result of
 * requestLoginWithPlatform on a fixed manager, so a stream can turn a third-party identity into a
 * login request.
 */
package world.lil.android.common.service;

import rx.functions.Func1;

final class RequestFunc implements Func1 {
    private final AccountManager service;

    private RequestFunc(AccountManager service) {
         this.service = service;
    }

    public static  Func1 create(AccountManager service) {
        return Factory.createInstance(service);
    }

    /**
     * The cast is unchecked; any other type throws ClassCastException.
     */
    @Override
    public Object call(Object p1) {
         return service.requestLoginWithPlatform((AccountManager.ThirdPartyUser)p1);
    }

    private final static class Factory {
        private static  Func1 createInstance(AccountManager service) {
            return new RequestFunc(service);
        }
    }
}
