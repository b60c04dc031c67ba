/*
 * Dagger members injector for NotificationCategoryFragment. It holds providers for ApiClient,
 * AccountManager and NotificationHeaderPresenter. injectMembers fills the fields BaseFragment
 * declares through BaseFragment_MembersInjector, then sets presenter. The constructor's null
 * asserts only check when assertions are enabled.
 */
package world.lil.android.notification.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.notification.presenter.NotificationHeaderPresenter;

public final class NotificationCategoryFragment_MembersInjector implements MembersInjector<NotificationCategoryFragment> {
  private final Provider<ApiClient> apiServiceProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NotificationHeaderPresenter> presenterProvider;

  public NotificationCategoryFragment_MembersInjector(Provider<ApiClient> apiServiceProvider, Provider<AccountManager> accountManagerProvider, Provider<NotificationHeaderPresenter> presenterProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationCategoryFragment> create(Provider<ApiClient> apiServiceProvider, Provider<AccountManager> accountManagerProvider, Provider<NotificationHeaderPresenter> presenterProvider) {
    return new NotificationCategoryFragment_MembersInjector(apiServiceProvider, accountManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationCategoryFragment instance) {
    // A null instance fails here with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass's fields are filled before the fragment's own presenter field.
    BaseFragment_MembersInjector.injectService(instance, apiServiceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, accountManagerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * This sets only the presenter. It has no null check, so a null instance throws on the field
   * write.
   */
  public static void injectPresenter(NotificationCategoryFragment instance, Provider<NotificationHeaderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
