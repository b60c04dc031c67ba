/*
 * Builds a fresh NotificationListPresenter on each get from a loader provider and a Navigator
 * provider, then applies members injection before returning it. Because each presenter keeps its
 * own list and paging flags, every get yields independent paging state.
 */
package world.lil.android.notification.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.notification.remote.NotificationListLoader;

public final class NotificationListPresenter_Factory implements Factory<NotificationListPresenter> {
  private final MembersInjector<NotificationListPresenter> membersInjector;
  private final Provider<NotificationListLoader> notificationRepositoryProvider;
  private final Provider<Navigator> dataManagerProvider;

  @Override
  public NotificationListPresenter 
  get() {  
    return createPresenter();
  }

  public NotificationListPresenter_Factory(
      MembersInjector<NotificationListPresenter> membersInjector,
      Provider<NotificationListLoader> notificationRepositoryProvider,
      Provider<Navigator> dataManagerProvider) {
    // These asserts run only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert notificationRepositoryProvider != null;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public NotificationListPresenter 
  createPresenter() {
    // injectMembers runs after construction, so any injected members are still unset while the
    // constructor executes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NotificationListPresenter(
            notificationRepositoryProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<NotificationListPresenter>
      create(
          MembersInjector<NotificationListPresenter> membersInjector,
          Provider<NotificationListLoader> notificationRepositoryProvider,
          Provider<Navigator> dataManagerProvider) {
    return new NotificationListPresenter_Factory(
        membersInjector, notificationRepositoryProvider, dataManagerProvider);
  }
}
