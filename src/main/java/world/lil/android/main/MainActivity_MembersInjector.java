/*
 * Fills MainActivity's notificationRepository field from a NotificationCountLoader provider,
 * either through an injector instance or through the static helper.
 */
package world.lil.android.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import world.lil.android.notification.remote.NotificationCountLoader;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NotificationCountLoader> notificationRepositoryProvider;

  public MainActivity_MembersInjector(Provider<NotificationCountLoader> notificationRepositoryProvider) {  
    assert notificationRepositoryProvider != null;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects a null target with an explicit message before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, so whether instances are shared depends on
    // that provider.
    instance.notificationRepository = notificationRepositoryProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      Provider<NotificationCountLoader> notificationRepositoryProvider) {  
    return new MainActivity_MembersInjector(notificationRepositoryProvider);
  }

  /**
   * Unlike injectMembers, it has no null check on instance, so a null target fails with a plain
   * NullPointerException.
   */
  public static void injectNotificationRepository(
      MainActivity instance, Provider<NotificationCountLoader> notificationRepositoryProvider) {
    instance.notificationRepository = notificationRepositoryProvider.get();
  }
}
