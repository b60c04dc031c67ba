/*
 * Fills the service and userService fields of an already built BaseFragment from two providers,
 * either both together through injectMembers or one field at a time through the static helpers.
 */
package world.lil.android.common.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ApiClient> serviceProvider;
  private final Provider<AccountManager> userServiceProvider;

  public BaseFragment_MembersInjector(Provider<ApiClient> serviceProvider, Provider<AccountManager> userServiceProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<ApiClient> serviceProvider, Provider<AccountManager> userServiceProvider) {  
    return new BaseFragment_MembersInjector(serviceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
    instance.userService = userServiceProvider.get();
  }

  /**
   * The static helpers skip the null check and write a single field, calling get() on the provider
   * again each time, so a null instance fails at the assignment.
   */
  public static void injectService(BaseFragment instance, Provider<ApiClient> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectUserService(BaseFragment instance, Provider<AccountManager> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }
}
