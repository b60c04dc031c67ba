/*
 * Dagger-style Factory for ReportClient: get calls createClient, which pulls a Context and a Gson
 * from the stored providers and constructs a new ReportClient each time, so any single-instance
 * behaviour depends on how the caller scopes this factory.
 */
package world.lil.android.common.service;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReportClientProvider implements Factory<ReportClient> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    @Override
    public ReportClient get() {
        return createClient();
    }

    public ReportClientProvider(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        // These asserts are checked only with assertions enabled; otherwise a null provider is
        // kept and fails when createClient calls it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Each call runs the full ReportClient constructor, including building the OkHttp and Retrofit
     * instances.
     */
    public ReportClient createClient() {
        return new ReportClient(
                contextProvider.get(),
                gsonProvider.get()
        );
    }

    public static Factory<ReportClient> of(Provider<Context> context, Provider<Gson> gson) {
        return new ReportClientProvider(context, gson);
    }
}
