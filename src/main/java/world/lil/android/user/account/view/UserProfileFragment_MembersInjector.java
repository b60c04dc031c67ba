/*
 * Fills the injectable fields of a UserProfileFragment. It is built through create() or the
 * constructor with three providers. On each injectMembers() call it sets the base fragment's
 * ApiClient and AccountManager fields through the shared BaseFragment_MembersInjector helpers,
 * then sets the presenter field from profileProvider. setProfileProvider() repeats just that last
 * assignment.
 */
package world.lil.android.user.account.view;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.user.account.presenter.UserPresenter;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<ApiClient> serviceProvider;
  private final Provider<AccountManager> appServiceProvider;
  private final Provider<UserPresenter> profileProvider;

  public UserProfileFragment_MembersInjector(Provider<ApiClient> serviceProvider, Provider<AccountManager> appServiceProvider, Provider<UserPresenter> profileProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;  
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;  
    assert profileProvider != null;
    this.profileProvider = profileProvider;  
  }

  public static MembersInjector<UserProfileFragment> create(Provider<ApiClient> ServiceProvider, Provider<AccountManager> appServiceProvider, Provider<UserPresenter> profileProvider) {  
      return new UserProfileFragment_MembersInjector(ServiceProvider, appServiceProvider, profileProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {  
    // Fails fast on a null fragment, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectService(instance, serviceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, appServiceProvider);
    // profileProvider yields a UserPresenter, and get() runs once per injection, after the base
    // fields are set.
    instance.presenter = profileProvider.get();  
  }

  /**
   * Sets only presenter, for a caller with its own UserPresenter provider.
   */
  public static void setProfileProvider(UserProfileFragment instance, Provider<UserPresenter> profileProvider) {
    instance.presenter = profileProvider.get();
  }
}
