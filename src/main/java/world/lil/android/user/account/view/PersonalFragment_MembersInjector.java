/*
 * Fills the injectable fields of a PersonalFragment. The shared BaseFragment_MembersInjector
 * helpers set the base fragment's ApiClient and AccountManager fields, and then the presenter
 * field that PersonalFragment's click handlers use is set. The three providers are fixed at
 * construction. injectMembers() may run on many fragments and reads each provider once per call.
 * injectPresenter() sets only presenter.
 */
package world.lil.android.user.account.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.user.account.presenter.AccountInfoPresenter;

public final class PersonalFragment_MembersInjector implements MembersInjector<PersonalFragment> {
  private final Provider<ApiClient> serviceProvider;
  private final Provider<AccountManager> dataServiceProvider;
  private final Provider<AccountInfoPresenter> presenterProvider;

  public PersonalFragment_MembersInjector(
      Provider<ApiClient> serviceProvider, 
      Provider<AccountManager> dataServiceProvider, 
      Provider<AccountInfoPresenter> presenterProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;  
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalFragment> create(
      Provider<ApiClient> serviceProvider, 
      Provider<AccountManager> dataServiceProvider, 
      Provider<AccountInfoPresenter> presenterProvider) {
    return new PersonalFragment_MembersInjector(serviceProvider, dataServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PersonalFragment instance) {
    // Null is rejected up front, before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectService(instance, serviceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, dataServiceProvider);
    // PersonalFragment's click listeners call this presenter, so it must be set before those
    // listeners can fire.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets presenter from the given provider and leaves the base fields untouched.
   */
  public static void injectPresenter(PersonalFragment instance, Provider<AccountInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
