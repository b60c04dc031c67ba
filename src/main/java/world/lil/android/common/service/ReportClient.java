/*
 * Builds a Retrofit client for a reporting endpoint and exposes two GET calls that send page
 * visits and search keywords as query parameters. The constructor wires an OkHttp interceptor back
 * into this instance, so every request passes through interceptRequest, which signs GET URLs with
 * RequestSigner and sets the User-Agent from the http.agent system property. The base URL is read
 * once from IpTableManager's shared preferences, with a fixed default when none is stored. Gson
 * parses responses into BaseResponse, and both calls return them as RxJava Observables.
 */
package world.lil.android.common.service;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.signing.RequestSigner;

@Singleton
public class ReportClient {
    private final ReportApi api;
    private final Context context;
    private final Gson gson;

    @Inject
    public ReportClient(Context context, Gson gson) {
        this.context = context;
        // The interceptor holds this instance before construction finishes, which works because
        // interceptRequest runs only when a request is made, after context has been assigned.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(ReportInterceptor.of(this)).build();
        this.gson = gson;
        // The base URL is fixed at construction, so a stored report URL written later has no
        // effect on this singleton.
        api = new Retrofit.Builder()
                .baseUrl(context.getSharedPreferences(IpTableManager.PREFS_NAME, Context.MODE_PRIVATE).getString(IpTableManager.REPORT_URL_KEY, "https://report.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ReportApi.class);
    }


    /**
     * Signs GET requests and sets their User-Agent header; other requests pass unchanged.
     */
    final Response interceptRequest(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request processed = null;
        try {
            // Only GET requests are rewritten. The signed URL replaces the original whole, and
            // header replaces any existing User-Agent rather than adding a second one.
            if (TextUtils.equals(original.method(), "GET")) {
                processed = original.newBuilder()
                        .url(RequestSigner.signUrlAlt(context, original.url().toString()))
                        .header("User-Agent", System.getProperty("http.agent"))
                        .build();
            } else {
                processed = original;
            }

            return chain.proceed(processed);
        } catch (Throwable e) {
            throw new IOException();
        }
    }

    public Observable<BaseResponse> reportPage(String lang, String uri, String domain,
                                               String account, String magicId) {
        return api.reportPage(lang, uri, domain, account, magicId);
    }

    public Observable<BaseResponse> reportKeyword(String lang, String uri, String domain,
                                                  String account, String magicId, String query) {
        return api.reportKeyword(lang, uri, domain, account, magicId, query);
    }

    private interface ReportApi {
        /**
         * Both calls hit the root path and differ only by the keyword parameter; Retrofit leaves
         * out any query parameter whose value is null.
         */
        @GET("/")
        Observable<BaseResponse> reportPage(@Query("lang") String lang,
                                            @Query("url") String url,
                                            @Query("domain") String domain,
                                            @Query("account") String account,
                                            @Query("magicid") String magicId);

        @GET("/")
        Observable<BaseResponse> reportKeyword(@Query("lang") String lang,
                                               @Query("url") String url,
                                               @Query("domain") String domain,
                                               @Query("account") String account,
                                               @Query("magicid") String magicId,
                                               @Query("keyword") String query);


    }
}
