/*
 * Dagger members injector for BaseSearchFragment. It fills the inherited fields through the
 * BaseFragment_MembersInjector helpers with the ApiClient and AccountManager providers, then sets
 * searchService from a SearchManager provider and appInfoService from the same ApiClient provider.
 * create builds it with the three providers, and injectMembers then runs for each fragment.
 */
package world.lil.android.search;

import javax.inject.Provider;

import dagger.MembersInjector;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.SearchManager;
import world.lil.android.common.view.BaseFragment_MembersInjector;

public final class BaseSearchFragment_MembersInjector implements MembersInjector<BaseSearchFragment> {
  private final Provider<ApiClient> appInfoServiceProvider;
  private final Provider<AccountManager> accountServiceProvider;
  private final Provider<SearchManager> searchServiceProvider;

  public BaseSearchFragment_MembersInjector(Provider<ApiClient> appInfoServiceProvider, Provider<AccountManager> accountServiceProvider, Provider<SearchManager> searchServiceProvider) {
    // These asserts run only with Java assertions enabled; without them a null provider is stored
    // and fails when injectMembers calls get().
    assert appInfoServiceProvider != null;
    this.appInfoServiceProvider = appInfoServiceProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public void injectMembers(BaseSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own two fields.
    BaseFragment_MembersInjector.injectService(instance, appInfoServiceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, accountServiceProvider);
    instance.searchService = searchServiceProvider.get();
    // appInfoServiceProvider is called a second time here, after the base helper used it; whether
    // both fields get the same ApiClient depends on the provider's scope.
    instance.appInfoService = appInfoServiceProvider.get();
  }

  public static MembersInjector<BaseSearchFragment> create(Provider<ApiClient> appInfoServiceProvider, Provider<AccountManager> accountServiceProvider, Provider<SearchManager> searchServiceProvider) {
    return new BaseSearchFragment_MembersInjector(appInfoServiceProvider, accountServiceProvider, searchServiceProvider);
  }

  /**
   * Static helper that sets searchService alone.
   */
  public static void injectSearchService(BaseSearchFragment instance, Provider<SearchManager> searchServiceProvider) {
    instance.searchService = searchServiceProvider.get();
  }

  /**
   * Sets only appInfoService and leaves the inherited ApiClient field untouched.
   */
  public static void injectAppInfoService(BaseSearchFragment instance, Provider<ApiClient> appInfoServiceProvider) {
    instance.appInfoService = appInfoServiceProvider.get();
  }
}
