package world.lil.android.search;

import javax.inject.Provider;

import a.e_2;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.SearchManager;
import world.lil.android.common.view.BaseFragmentMembersInjector;

/**
 * Injects the base-fragment fields first, then the search fields.
 */
public final class SearchFragmentInjector implements e_2<BaseSearchFragment> {
  private final Provider<ApiClient> appInfoServiceProvider;
  private final Provider<AccountManager> accountServiceProvider;
  private final Provider<SearchManager> searchServiceProvider;

  public SearchFragmentInjector(Provider<ApiClient> appInfoServiceProvider, Provider<AccountManager> accountServiceProvider, Provider<SearchManager> searchServiceProvider) {
    assert appInfoServiceProvider != null;
    this.appInfoServiceProvider = appInfoServiceProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public void a(BaseSearchFragment instance) {
    // A null instance is rejected outright. The provider checks are only asserts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // appInfoServiceProvider supplies both the base fragment's service and appInfoService, through
    // separate get calls.
    BaseFragmentMembersInjector.injectService(instance, appInfoServiceProvider);
    BaseFragmentMembersInjector.injectUserService(instance, accountServiceProvider);
    instance.searchService = searchServiceProvider.get();
    instance.appInfoService = appInfoServiceProvider.get();
  }

  public static e_2<BaseSearchFragment> create(Provider<ApiClient> appInfoServiceProvider, Provider<AccountManager> accountServiceProvider, Provider<SearchManager> searchServiceProvider) {
    return new SearchFragmentInjector(appInfoServiceProvider, accountServiceProvider, searchServiceProvider);
  }

  /**
   * These static helpers set a single field with no null check on instance.
   */
  public static void injectSearchService(BaseSearchFragment instance, Provider<SearchManager> searchServiceProvider) {
    instance.searchService = searchServiceProvider.get();
  }

  public static void injectAppInfoService(BaseSearchFragment instance, Provider<ApiClient> appInfoServiceProvider) {
    instance.appInfoService = appInfoServiceProvider.get();
  }
}
