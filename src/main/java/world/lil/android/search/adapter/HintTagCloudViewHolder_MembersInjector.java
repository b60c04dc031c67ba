/*
 * Dagger members injector that sets the service field of HintTagCloudViewHolder from a
 * SearchManager provider. create wraps the provider once, and injectMembers fills each view
 * holder.
 */
package world.lil.android.search.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import world.lil.android.common.service.SearchManager;

public final class HintTagCloudViewHolder_MembersInjector implements MembersInjector<HintTagCloudViewHolder> {
  private final Provider<SearchManager> serviceProvider;

  public HintTagCloudViewHolder_MembersInjector(Provider<SearchManager> serviceProvider) {
    // Checked only when Java assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<HintTagCloudViewHolder> create(Provider<SearchManager> serviceProvider) {    return new HintTagCloudViewHolder_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(HintTagCloudViewHolder instance) {
    if (instance == null) {
      // Thrown before the provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  /**
   * Static form that sets service on one holder without an injector instance.
   */
  public static void injectService(HintTagCloudViewHolder instance, Provider<SearchManager> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
