/*
 * Dagger-style Factory that builds an AccountManager from a Context provider and an ApiClient
 * provider. get delegates to createService, which pulls one value from each provider and
 * constructs a new AccountManager on every call, so any sharing of instances must come from the
 * caller's scoping.
 */
package world.lil.android.common.service;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataServiceProvider implements Factory<AccountManager> {
    private final Provider<Context> contextProvider;
    private final Provider<ApiClient> apiProvider;

    @Override
    public AccountManager get() {
        return createService();
    }

    public DataServiceProvider(Provider<Context> contextProvider, Provider<ApiClient> apiProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails with NullPointerException when createService calls it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public AccountManager createService() {
        return new AccountManager(
                contextProvider.get(),
                apiProvider.get());
    }

    public static Factory<AccountManager> of(Provider<Context> context, Provider<ApiClient> api) {
        return new DataServiceProvider(context, api);
    }
}
