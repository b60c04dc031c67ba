/*
 * Builds AccountPresenter instances for Dagger. Each get() constructs a presenter with an
 * AccountManager from the provider, then applies the members injector to it.
 */
package world.lil.android.user.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> membersInjector;
  private final Provider<AccountManager> accountServiceProvider;

  public AccountPresenterFactory(
      MembersInjector<AccountPresenter> membersInjector,
      Provider<AccountManager> accountServiceProvider) {
    // The null checks run only with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountPresenter get() {
    // Member injection runs on the instance only after its constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountPresenter(accountServiceProvider.get()));
  }

  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> membersInjector,
      Provider<AccountManager> accountServiceProvider) {
    return new AccountPresenterFactory(membersInjector, accountServiceProvider);
  }
}
