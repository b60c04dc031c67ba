/*
 * Builds HomePresenter instances for Dagger. Each get() call asks every provider for its
 * dependency, constructs a new presenter with them, then runs the members injector on it before
 * returning it. The providers are fixed at construction, and create() only forwards to the
 * constructor.
 */
package world.lil.android.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.AppUpdater;
import world.lil.android.common.service.IpTableManager;
import world.lil.android.notification.push.PushRegistrar;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  /**
   * navigatorProvider supplies the AppUpdater; syncSchedulerProvider below supplies the
   * IpTableManager.
   */
  private final Provider<AppUpdater> navigatorProvider;
  private final Provider<AccountManager> accountServiceProvider;
  private final Provider<PushRegistrar> pushRegistrarProvider;
  private final Provider<IpTableManager> syncSchedulerProvider;

  public HomePresenterFactory(
      MembersInjector<HomePresenter> membersInjector, 
      Provider<AppUpdater> navigatorProvider, 
      Provider<AccountManager> accountServiceProvider, 
      Provider<PushRegistrar> pushRegistrarProvider, 
      Provider<IpTableManager> syncSchedulerProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert pushRegistrarProvider != null;
    this.pushRegistrarProvider = pushRegistrarProvider;
    assert syncSchedulerProvider != null;
    this.syncSchedulerProvider = syncSchedulerProvider;
  }

  @Override
  public HomePresenter get() {  
    // The four provider values follow the HomePresenter constructor order: updater, account
    // manager, push registrar, IP table manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            navigatorProvider.get(), 
            accountServiceProvider.get(), 
            pushRegistrarProvider.get(), 
            syncSchedulerProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector, 
      Provider<AppUpdater> navigatorProvider, 
      Provider<AccountManager> accountServiceProvider, 
      Provider<PushRegistrar> pushRegistrarProvider, 
      Provider<IpTableManager> syncSchedulerProvider) {  
    return new HomePresenterFactory(
        membersInjector, navigatorProvider, accountServiceProvider, pushRegistrarProvider, syncSchedulerProvider);
  }
}
