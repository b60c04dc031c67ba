/*
 * Builds NotificationListLoader instances from providers for the API client, the account manager
 * and an Integer, taking fresh values on each get().
 */
package world.lil.android.notification.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;

public final class NotificationListLoaderFactory implements Factory<NotificationListLoader> {
  private final Provider<ApiClient> apiServiceProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * This provider's Integer becomes the loader's third constructor argument, which the loader
   * stores as type and sends as the last argument of getNotifications.
   */
  private final Provider<Integer> pageSizeProvider;

  public NotificationListLoaderFactory(
      Provider<ApiClient> apiServiceProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Integer> pageSizeProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert pageSizeProvider != null;
    this.pageSizeProvider = pageSizeProvider;
  }

  @Override
  public NotificationListLoader get() {
    return new NotificationListLoader(
        apiServiceProvider.get(),
        accountManagerProvider.get(),
        pageSizeProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<NotificationListLoader> create(
      Provider<ApiClient> apiServiceProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Integer> pageSizeProvider) {
    return new NotificationListLoaderFactory(
        apiServiceProvider, accountManagerProvider, pageSizeProvider);
  }
}
