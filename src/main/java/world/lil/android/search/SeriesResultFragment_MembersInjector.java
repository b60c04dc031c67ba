/*
 * Dagger members injector that sets three fields of SeriesResultFragment directly from three
 * providers, without the BaseFragment_MembersInjector helpers. searchService comes from a
 * SearchManager provider, seriesService from an ApiClient provider and accountService from an
 * AccountManager provider. create builds the injector once, and injectMembers fills each fragment
 * instance.
 */
package world.lil.android.search;

import javax.inject.Provider;

import dagger.MembersInjector;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.SearchManager;

public final class SeriesResultFragment_MembersInjector implements MembersInjector<SeriesResultFragment> {
  private final Provider<SearchManager> searchServiceProvider;
  private final Provider<ApiClient> appInfoServiceProvider;
  private final Provider<AccountManager> accountServiceProvider;

  /**
   * Parameter order is search, ApiClient, account; create passes them in the same order, so a
   * caller swapping the two Provider types would not compile.
   */
  public SeriesResultFragment_MembersInjector(Provider<SearchManager> searchServiceProvider, Provider<ApiClient> appInfoServiceProvider, Provider<AccountManager> accountServiceProvider) {
    // These checks need Java assertions enabled; otherwise a null provider fails only during
    // injection.
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert appInfoServiceProvider != null;
    this.appInfoServiceProvider = appInfoServiceProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public void injectMembers(SeriesResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field calls get() on its own provider per injection, so instances are shared only as
    // far as each provider's scope allows.
    instance.searchService = searchServiceProvider.get();
    instance.seriesService = appInfoServiceProvider.get();
    instance.accountService = accountServiceProvider.get();
  }

  public static MembersInjector<SeriesResultFragment> create(Provider<SearchManager> searchServiceProvider, Provider<ApiClient> appInfoServiceProvider, Provider<AccountManager> accountServiceProvider) {
    return new SeriesResultFragment_MembersInjector(searchServiceProvider, appInfoServiceProvider, accountServiceProvider);
  }

  /**
   * Sets only seriesService, from the ApiClient provider.
   */
  public static void injectSeriesService(SeriesResultFragment instance, Provider<ApiClient> appInfoServiceProvider) {
    instance.seriesService = appInfoServiceProvider.get();
  }

  /**
   * Sets only accountService, calling get() on each use.
   */
  public static void injectAccountService(SeriesResultFragment instance, Provider<AccountManager> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }
}
