package world.lil.android.user.account.request;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiService;

/**
 * Creates a fresh NotificationPreferenceUpdater per a() call, pulling both services from their
 * providers each time.
 */
public final class NotificationPreferenceUpdaterFactory implements a.a.e_2<NotificationPreferenceUpdater> {
  private final Provider<ApiService> accountServiceProvider;
  private final Provider<AccountManager> sessionServiceProvider;

  public NotificationPreferenceUpdaterFactory(Provider<ApiService> accountServiceProvider,
      Provider<AccountManager> sessionServiceProvider) {
    // These assertions only fire with assertions enabled; they do not replace a runtime null
    // check.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override public NotificationPreferenceUpdater a() {
    return new NotificationPreferenceUpdater(accountServiceProvider.a(), sessionServiceProvider.a());
  }

  public static a.a.e_2<NotificationPreferenceUpdater> create(Provider<ApiService> accountServiceProvider,
      Provider<AccountManager> sessionServiceProvider) {
    return new NotificationPreferenceUpdaterFactory(accountServiceProvider, sessionServiceProvider);
  }
}
