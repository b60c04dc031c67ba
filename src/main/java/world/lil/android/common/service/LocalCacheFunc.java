/*
 * Func1 adapter that forwards each emitted BaseResponse to AccountManager.onPhoneBound, together
 * with a query string and a Context captured at creation, and returns whatever that method
 * returns, so a stream can map a phone-binding reply onward.
 */
package world.lil.android.common.service;

import android.content.Context;

import rx.functions.Func1;

import world.lil.android.data.response.BaseResponse;

final class LocalCacheFunc implements Func1 {
    private final AccountManager service;
    private final String query;
    private final Context context;

    private LocalCacheFunc(AccountManager service, String query, Context context) {
        this.service = service;
        this.query = query;
        this.context = context;
    }

    public static  Func1 create(AccountManager service, String query, Context context) {
        return Factory.createInstance(service, query, context);
    }

    /**
     * Argument order matters: the stored query and context come first and the cast response last,
     * matching the parameters of onPhoneBound.
     */
    @Override
    public Object call(Object p1) {
        return service.onPhoneBound(query, context, (BaseResponse)p1);
    }

    private final static class Factory {
        private static  Func1 createInstance(AccountManager service, String query, Context context) {
            return new LocalCacheFunc(service, query, context);
        }
    }
}
