/*
 * Dagger members injector for AccountInfoFragment. injectMembers hands the ApiClient and
 * AccountManager providers to the BaseFragment_MembersInjector helpers for the inherited fields,
 * then assigns an AccountPresenter to the fragment's presenter field. create builds the injector
 * from the three providers, and injectMembers is then applied to each fragment instance.
 */
package world.lil.android.user.account.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.user.account.presenter.AccountPresenter;

public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  private final Provider<ApiClient> serviceProvider;
  private final Provider<AccountManager> dataServiceProvider;
  private final Provider<AccountPresenter> presenterProvider;

  public AccountInfoFragment_MembersInjector(
      Provider<ApiClient> serviceProvider, 
      Provider<AccountManager> dataServiceProvider, 
      Provider<AccountPresenter> presenterProvider) {  
    // Asserts apply only when Java assertions are enabled; otherwise a null provider is kept and
    // fails when injection calls it.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;  
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountInfoFragment> create(
      Provider<ApiClient> serviceProvider, 
      Provider<AccountManager> dataServiceProvider, 
      Provider<AccountPresenter> presenterProvider) {
    return new AccountInfoFragment_MembersInjector(serviceProvider, dataServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountInfoFragment instance) {
    // Throws before any provider is asked for a value, so nothing is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then the subclass's presenter.
    BaseFragment_MembersInjector.injectService(instance, serviceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, dataServiceProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helper that sets presenter alone; the value it gets depends on the provider's scope.
   */
  public static void injectPresenter(AccountInfoFragment instance, Provider<AccountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
