/*
 * Supplies NotificationCountLoader instances, passing the current values of the account manager
 * and API client providers into the constructor on each get().
 */
package world.lil.android.notification.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;

public final class NotificationCountLoaderFactory implements Factory<NotificationCountLoader> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ApiClient> apiServiceProvider;

  public NotificationCountLoaderFactory(
      Provider<AccountManager> accountManagerProvider,
      Provider<ApiClient> apiServiceProvider) {
    // The assertions guard the providers only when enabled; otherwise a null provider fails later,
    // with a NullPointerException at get().
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotificationCountLoader get() {
    return new NotificationCountLoader(accountManagerProvider.get(), apiServiceProvider.get());
  }

  public static Factory<NotificationCountLoader> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ApiClient> apiServiceProvider) {
    return new NotificationCountLoaderFactory(accountManagerProvider, apiServiceProvider);
  }
}
