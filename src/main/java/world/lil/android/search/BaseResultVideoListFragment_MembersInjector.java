/*
 * Dagger members injector that assigns a single field, searchService, of
 * BaseResultVideoListFragment from a SearchManager provider. create wraps the provider, and
 * injectMembers fills each fragment.
 */
package world.lil.android.search;

import javax.inject.Provider;

import dagger.MembersInjector;

import world.lil.android.common.service.SearchManager;

public final class BaseResultVideoListFragment_MembersInjector implements MembersInjector<BaseResultVideoListFragment> {
  private final Provider<SearchManager> searchServiceProvider;

  public BaseResultVideoListFragment_MembersInjector(Provider<SearchManager> searchServiceProvider) {
    // Only checked with Java assertions enabled; otherwise a null provider fails later, at
    // injection.
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public void injectMembers(BaseResultVideoListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchService = searchServiceProvider.get();
  }

  public static MembersInjector<BaseResultVideoListFragment> create(Provider<SearchManager> searchServiceProvider) {
    return new BaseResultVideoListFragment_MembersInjector(searchServiceProvider);
  }

  /**
   * Static form that sets searchService on one instance without building an injector.
   */
  public static void injectSearchService(
      BaseResultVideoListFragment instance, Provider<SearchManager> searchServiceProvider) {
    instance.searchService = searchServiceProvider.get();
  }
}
