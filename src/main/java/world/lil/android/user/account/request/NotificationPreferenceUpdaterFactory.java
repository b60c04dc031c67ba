/*
 * Dagger factory for NotificationPreferenceUpdater. create wraps the two providers, and each get
 * call resolves both of them at that moment and passes the results to the updater's constructor,
 * ApiClient first and AccountManager second.
 */
package world.lil.android.user.account.request;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;

/**
 * Creates a fresh NotificationPreferenceUpdater per get() call, pulling both services from their
 * providers each time.
 */
public final class NotificationPreferenceUpdaterFactory implements dagger.internal.Factory<NotificationPreferenceUpdater> {
  private final Provider<ApiClient> accountServiceProvider;
  private final Provider<AccountManager> sessionServiceProvider;

  public NotificationPreferenceUpdaterFactory(Provider<ApiClient> accountServiceProvider,
      Provider<AccountManager> sessionServiceProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider goes unnoticed
    // until the first get dereferences it.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override public NotificationPreferenceUpdater get() {
    return new NotificationPreferenceUpdater(accountServiceProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Static entry point that adds no checks beyond the constructor's.
   */
  public static dagger.internal.Factory<NotificationPreferenceUpdater> create(Provider<ApiClient> accountServiceProvider,
      Provider<AccountManager> sessionServiceProvider) {
    return new NotificationPreferenceUpdaterFactory(accountServiceProvider, sessionServiceProvider);
  }
}
