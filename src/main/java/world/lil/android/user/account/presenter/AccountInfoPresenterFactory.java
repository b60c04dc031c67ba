/*
 * Builds AccountInfoPresenter instances for Dagger. Each get() takes a Navigator and an
 * AccountManager from their providers, builds the presenter through its constructor, then runs the
 * members injector on it before returning it.
 */
package world.lil.android.user.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.service.AccountManager;

public final class AccountInfoPresenterFactory implements Factory<AccountInfoPresenter> {
  private final MembersInjector<AccountInfoPresenter> membersInjector;
  private final Provider<Navigator> routerProvider;
  private final Provider<AccountManager> accountServiceProvider;

  public AccountInfoPresenterFactory(
      MembersInjector<AccountInfoPresenter> membersInjector,
      Provider<Navigator> routerProvider,
      Provider<AccountManager> accountServiceProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored as given and fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountInfoPresenter get() {
    // The constructor runs first and member injection second, so injected fields are set only
    // after the constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountInfoPresenter(routerProvider.get(), accountServiceProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as
   * Factory.
   */
  public static Factory<AccountInfoPresenter> create(
      MembersInjector<AccountInfoPresenter> membersInjector,
      Provider<Navigator> routerProvider,
      Provider<AccountManager> accountServiceProvider) {
    return new AccountInfoPresenterFactory(membersInjector, routerProvider, accountServiceProvider);
  }
}
