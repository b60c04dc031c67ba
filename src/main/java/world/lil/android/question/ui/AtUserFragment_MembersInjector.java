/*
 * Dagger members injector that fills an AtUserFragment from three providers. The ApiClient and
 * AccountManager go through the shared BaseFragment_MembersInjector helpers, and an
 * AtUserPresenter goes into the fragment's own presenter field. create builds the injector once,
 * and injectMembers is then called for each fragment instance.
 */
package world.lil.android.question.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.question.presenter.AtUserPresenter;

public final class AtUserFragment_MembersInjector implements MembersInjector<AtUserFragment> {
  private final Provider<ApiClient> appServiceProvider;

  private final Provider<AccountManager> userServiceProvider;

  private final Provider<AtUserPresenter> repositoryProvider;

  public AtUserFragment_MembersInjector(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<AtUserPresenter> repositoryProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later, during injection.
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AtUserFragment> create(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<AtUserPresenter> repositoryProvider) {  
      return new AtUserFragment_MembersInjector(appServiceProvider, userServiceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AtUserFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }BaseFragment_MembersInjector.injectService(instance, appServiceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider);
    instance.presenter = repositoryProvider.get();
  }

  /**
   * Static variant that sets only presenter and leaves the base-class fields untouched; it calls
   * get() on each use, so whether it reuses an instance depends on the provider's scope.
   */
  public static void injectRepository(AtUserFragment instance, Provider<AtUserPresenter> repositoryProvider) {  
    instance.presenter = repositoryProvider.get();
  }
}
