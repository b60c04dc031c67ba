/*
 * Dagger-style Factory that produces a SearchManager from four providers: Context, ApiClient,
 * AccountManager and Gson. get calls createManager, which pulls one value from each provider and
 * builds a new SearchManager every time, so whether instances are shared depends on how this
 * factory and its providers are scoped.
 */
package world.lil.android.common.service;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchManagerProvider implements Factory<SearchManager> {
    private final Provider<Context> contextProvider;
    private final Provider<ApiClient> apiProvider;
    private final Provider<AccountManager> dataServiceProvider;
    private final Provider<Gson> gsonProvider;

    @Override
    public SearchManager get() {
        return createManager();
    }

    public SearchManagerProvider(Provider<Context> contextProvider, Provider<ApiClient> apiProvider, Provider<AccountManager> dataServiceProvider, Provider<Gson> gsonProvider) {
        // These asserts run only with JVM assertions enabled; in a normal run a null provider is
        // stored and fails with NullPointerException when createManager calls it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public SearchManager createManager() {
        // The argument order must match SearchManager's constructor: context, api, account
        // manager, then gson.
        return new SearchManager(
                contextProvider.get(),
                apiProvider.get(),
                dataServiceProvider.get(),
                gsonProvider.get()
        );
    }

    public static Factory<SearchManager> of(Provider<Context> context, Provider<ApiClient> api, Provider<AccountManager> dataService, Provider<Gson> gson) {
        return new SearchManagerProvider(context, api, dataService, gson);
    }
}
