/*
 * Builds LoginPresenter instances for Dagger. Each get() constructs a presenter with an
 * AccountManager from the provider, then runs the members injector on it.
 */
package world.lil.android.user.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<AccountManager> accountServiceProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<AccountManager> accountServiceProvider) {
    // These checks are enforced only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Member injection runs after the constructor has set accountService.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginPresenter(accountServiceProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<AccountManager> accountServiceProvider) {
    return new LoginPresenterFactory(membersInjector, accountServiceProvider);
  }

}
