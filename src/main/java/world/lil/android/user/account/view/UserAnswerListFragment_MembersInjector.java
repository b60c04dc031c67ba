/*
 * Fills the injectable fields of a UserAnswerListFragment. The three providers are kept from
 * construction. Each injectMembers() call hands the ApiClient and AccountManager providers to the
 * shared BaseFragment_MembersInjector helpers, then reads an AnswerListPresenter from
 * accountProvider into presenter. setAccountProvider() performs only the presenter step.
 */
package world.lil.android.user.account.view;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.user.account.presenter.AnswerListPresenter;

public final class UserAnswerListFragment_MembersInjector implements MembersInjector<UserAnswerListFragment> {
  private final Provider<ApiClient> serviceProvider;
  private final Provider<AccountManager> appServiceProvider;
  /**
   * Holds the AnswerListPresenter provider that fills presenter.
   */
  private final Provider<AnswerListPresenter> accountProvider;

  public UserAnswerListFragment_MembersInjector(Provider<ApiClient> serviceProvider, Provider<AccountManager> appServiceProvider, Provider<AnswerListPresenter> accountProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;  
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;  
    assert accountProvider != null;
    this.accountProvider = accountProvider;  
  }

  /**
   * Passes its arguments on unchanged and in the same order; ServiceProvider is the ApiClient
   * provider.
   */
  public static MembersInjector<UserAnswerListFragment> create(Provider<ApiClient> ServiceProvider, Provider<AccountManager> appServiceProvider, Provider<AnswerListPresenter> accountProvider) {  
      return new UserAnswerListFragment_MembersInjector(ServiceProvider, appServiceProvider, accountProvider);
  }

  @Override
  public void injectMembers(UserAnswerListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment fields are injected before the presenter, through the shared
    // BaseFragment_MembersInjector helpers.
    BaseFragment_MembersInjector.injectService(instance, serviceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, appServiceProvider);
    // One get() per call, so each injection may receive its own AnswerListPresenter.
    instance.presenter = accountProvider.get();  
  }

  /**
   * Sets presenter alone; the base fields stay as they were.
   */
  public static void setAccountProvider(UserAnswerListFragment instance, Provider<AnswerListPresenter> accountProvider) {
    instance.presenter = accountProvider.get();
  }
}
