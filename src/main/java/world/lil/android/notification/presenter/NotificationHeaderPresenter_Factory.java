/*
 * Builds NotificationHeaderPresenter instances for the graph. It pulls a Navigator and both
 * loaders from their providers, constructs the presenter, then runs members injection on it. Each
 * get makes a new presenter, and no instance is cached here.
 */
package world.lil.android.notification.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.notification.remote.NotificationCountLoader;
import world.lil.android.notification.remote.NotificationListLoader;

public final class NotificationHeaderPresenter_Factory implements Factory<NotificationHeaderPresenter> {
  private final MembersInjector<NotificationHeaderPresenter> membersInjector;
  private final Provider<Navigator> dataManagerProvider;
  private final Provider<NotificationCountLoader> countRepositoryProvider;
  private final Provider<NotificationListLoader> notificationRepositoryProvider;

  @Override
  public NotificationHeaderPresenter get() {  
    return createPresenter();
  }

  public NotificationHeaderPresenter_Factory(
      MembersInjector<NotificationHeaderPresenter> membersInjector,
      Provider<Navigator> dataManagerProvider,
      Provider<NotificationCountLoader> countRepositoryProvider,
      Provider<NotificationListLoader> notificationRepositoryProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider fails later, on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert countRepositoryProvider != null;
    this.countRepositoryProvider = countRepositoryProvider;
    assert notificationRepositoryProvider != null;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Each provider is read once per call, in constructor order, so every presenter gets whatever
   * instances the providers' scopes yield at that moment.
   */
  public NotificationHeaderPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new NotificationHeaderPresenter(
            dataManagerProvider.get(), countRepositoryProvider.get(), notificationRepositoryProvider.get()));
  }

  public static Factory<NotificationHeaderPresenter> create(
      MembersInjector<NotificationHeaderPresenter> membersInjector,
      Provider<Navigator> dataManagerProvider,
      Provider<NotificationCountLoader> countRepositoryProvider,
      Provider<NotificationListLoader> notificationRepositoryProvider) {
    return new NotificationHeaderPresenter_Factory(
        membersInjector, dataManagerProvider, countRepositoryProvider, notificationRepositoryProvider);
  }
}
