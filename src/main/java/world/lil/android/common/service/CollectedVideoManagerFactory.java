/*
 * Supplies CollectedVideoManager instances for dependency injection. It pulls an ApiClient, an
 * AccountManager and a Context from three providers and passes them to the manager's constructor
 * in that order.
 */
package world.lil.android.common.service;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for the CollectedVideoManager constructor; each get() builds a new manager, so the single
 * instance comes from the component's singleton wrapper.
 */
public final class CollectedVideoManagerFactory implements Factory<CollectedVideoManager> {
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Context> contextProvider;

  /**
   * The asserts reject a null provider only when the JVM runs with assertions enabled. Otherwise a
   * null provider is stored, and the first get() fails with a NullPointerException.
   */
  public CollectedVideoManagerFactory(Provider<ApiClient> apiClientProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Context> contextProvider) {
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CollectedVideoManager get() {
    // All three providers are asked again on every call, so each dependency is as fresh or as
    // shared as its provider makes it.
    return new CollectedVideoManager(apiClientProvider.get(), accountManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point used for wiring; it does the same as calling the constructor.
   */
  public static Factory<CollectedVideoManager> create(Provider<ApiClient> apiClientProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Context> contextProvider) {
    return new CollectedVideoManagerFactory(apiClientProvider, accountManagerProvider, contextProvider);
  }
}
