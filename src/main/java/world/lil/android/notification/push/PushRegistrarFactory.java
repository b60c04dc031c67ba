/*
 * Builds PushRegistrar instances from three providers and takes a fresh value from each provider
 * on every get().
 */
package world.lil.android.notification.push;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;

public final class PushRegistrarFactory implements Factory<PushRegistrar> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> pushServiceProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public PushRegistrarFactory(
      Provider<Context> contextProvider,
      Provider<ApiClient> pushServiceProvider,
      Provider<AccountManager> accountManagerProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert pushServiceProvider != null;
    this.pushServiceProvider = pushServiceProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public PushRegistrar get() {
    return new PushRegistrar(
        contextProvider.get(), pushServiceProvider.get(), accountManagerProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<PushRegistrar> create(
      Provider<Context> contextProvider,
      Provider<ApiClient> pushServiceProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new PushRegistrarFactory(contextProvider, pushServiceProvider, accountManagerProvider);
  }
}
