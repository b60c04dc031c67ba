/*
 * Builds NotificationPresenter instances for Dagger. Each get() takes a preference updater, a push
 * registrar and an account manager from their providers, passes them to the constructor in that
 * order, then runs the members injector on the result.
 */
package world.lil.android.user.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.notification.push.PushRegistrar;
import world.lil.android.user.account.request.NotificationPreferenceUpdater;

public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
  private final MembersInjector<NotificationPresenter> membersInjector;
  /**
   * accountProvider supplies the NotificationPreferenceUpdater that becomes the constructor's
   * first argument, not an account.
   */
  private final Provider<NotificationPreferenceUpdater> accountProvider;
  private final Provider<PushRegistrar> pushProvider;
  private final Provider<AccountManager> accountServiceProvider;

  public NotificationPresenterFactory(
      MembersInjector<NotificationPresenter> membersInjector,
      Provider<NotificationPreferenceUpdater> accountProvider,
      Provider<PushRegistrar> pushProvider,
      Provider<AccountManager> accountServiceProvider) {
    // These null checks apply only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert pushProvider != null;
    this.pushProvider = pushProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public NotificationPresenter get() {
    // The argument order must follow the constructor: updater, push registrar, account manager.
    // Members are injected after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NotificationPresenter(
            accountProvider.get(), pushProvider.get(), accountServiceProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor, with parameters in the same order.
   */
  public static Factory<NotificationPresenter> create(
      MembersInjector<NotificationPresenter> membersInjector,
      Provider<NotificationPreferenceUpdater> accountProvider,
      Provider<PushRegistrar> pushProvider,
      Provider<AccountManager> accountServiceProvider) {
    return new NotificationPresenterFactory(
        membersInjector, accountProvider, pushProvider, accountServiceProvider);
  }
}
