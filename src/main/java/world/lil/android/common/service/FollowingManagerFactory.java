/*
 * Supplies FollowingManager instances for dependency injection. It takes an ApiClient, an
 * AccountManager and a Context from their providers, in the order the constructor expects them.
 */
package world.lil.android.common.service;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for the FollowingManager constructor; each get() builds a new manager, so the single
 * instance comes from the component's singleton wrapper.
 */
public final class FollowingManagerFactory implements Factory<FollowingManager> {
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Context> contextProvider;

  /**
   * The null checks are plain asserts, so they run only with assertions enabled. Otherwise a null
   * provider surfaces later, as a NullPointerException inside get().
   */
  public FollowingManagerFactory(Provider<ApiClient> apiClientProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Context> contextProvider) {
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowingManager get() {
    // Queries every provider on each call rather than caching the results.
    return new FollowingManager(apiClientProvider.get(), accountManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static wiring entry point, equivalent to the constructor.
   */
  public static Factory<FollowingManager> create(Provider<ApiClient> apiClientProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Context> contextProvider) {
    return new FollowingManagerFactory(apiClientProvider, accountManagerProvider, contextProvider);
  }
}
