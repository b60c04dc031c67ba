/*
 * Dagger members injector that fills NotificationActivity's navigator field from a Provider. The
 * constructor's null assert only checks when assertions are enabled.
 */
package world.lil.android.notification.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import world.lil.android.common.navigation.Navigator;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<Navigator> navigatorProvider;

  public NotificationActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NotificationActivity> create(Provider<Navigator> navigatorProvider) {
    return new NotificationActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether instances share one Navigator depends on the
    // provider's scope.
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance throws on the field write.
   */
  public static void injectNavigator(NotificationActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
