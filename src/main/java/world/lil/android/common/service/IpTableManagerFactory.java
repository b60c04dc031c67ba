/*
 * Supplies IpTableManager instances for dependency injection. It draws a Context, an ApiClient and
 * a Gson from their providers; this order matches both the constructor and create.
 */
package world.lil.android.common.service;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for the IpTableManager constructor; each get() builds a new manager, so the
 * single instance comes from the component's singleton wrapper.
 */
public final class IpTableManagerFactory implements Factory<IpTableManager> {
  private final Provider<Context> contextProvider;
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * The asserts only run with assertions enabled. Without them a null provider is accepted here
   * and fails at the first get().
   */
  public IpTableManagerFactory(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider, Provider<Gson> gsonProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IpTableManager get() {
    // Asks each provider anew on every call; no result is cached in this factory.
    return new IpTableManager(contextProvider.get(), apiClientProvider.get(), gsonProvider.get());
  }

  /**
   * Static wiring entry point, equivalent to the constructor.
   */
  public static Factory<IpTableManager> create(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider, Provider<Gson> gsonProvider) {
    return new IpTableManagerFactory(contextProvider, apiClientProvider, gsonProvider);
  }
}
