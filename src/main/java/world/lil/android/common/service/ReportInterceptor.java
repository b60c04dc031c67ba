/*
 * OkHttp Interceptor that hands every request chain to ReportClient.interceptRequest, so the
 * signing logic stays inside the client while it still runs in the OkHttp pipeline.
 */
package world.lil.android.common.service;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class ReportInterceptor implements Interceptor {
    private final ReportClient client;

    private ReportInterceptor(ReportClient client) {
         this.client = client;
    }

    public static Interceptor of(ReportClient client) {
        return Factory.create(client);
    }

    /**
     * Any IOException from the client passes unchanged to OkHttp.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
         return client.interceptRequest(chain);
    }

    private final static class Factory {
        private static Interceptor create(ReportClient client) {
            return new ReportInterceptor(client);
        }
    }
}
