/*
 * Builds UserPresenter instances for Dagger. Each get() passes the account manager and then the
 * navigator to the constructor, which is the constructor's order, and then applies member
 * injection.
 */
package world.lil.android.user.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.service.AccountManager;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> membersInjector;
  private final Provider<AccountManager> accountServiceProvider;
  private final Provider<Navigator> routerProvider;

  public UserPresenterFactory(
      MembersInjector<UserPresenter> membersInjector,
      Provider<AccountManager> accountServiceProvider,
      Provider<Navigator> routerProvider) {
    // These checks run only with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  @Override
  public UserPresenter get() {
    // Member injection happens after construction, on the new instance.
    return MembersInjectors.injectMembers(
        membersInjector, new UserPresenter(accountServiceProvider.get(), routerProvider.get()));
  }

  public static Factory<UserPresenter> create(
      MembersInjector<UserPresenter> membersInjector,
      Provider<AccountManager> accountServiceProvider,
      Provider<Navigator> routerProvider) {
    return new UserPresenterFactory(membersInjector, accountServiceProvider, routerProvider);
  }
}
