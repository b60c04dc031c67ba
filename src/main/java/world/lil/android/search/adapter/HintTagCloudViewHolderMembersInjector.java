package world.lil.android.search.adapter;

import javax.inject.Provider;

import world.lil.android.common.service.SearchManager;

/**
 * Injects the SearchManager service into HintTagCloudViewHolder.
 */
public final class HintTagCloudViewHolderMembersInjector implements a.e_2<HintTagCloudViewHolder> {
  private final Provider<SearchManager> serviceProvider;

  public HintTagCloudViewHolderMembersInjector(Provider<SearchManager> serviceProvider) {
    // The assertion only runs when assertions are turned on.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static a.e_2<HintTagCloudViewHolder> create(Provider<SearchManager> serviceProvider) {    return new HintTagCloudViewHolderMembersInjector(serviceProvider);
  }

  @Override
  public void a(HintTagCloudViewHolder instance) {
    // A null instance fails right away with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  /**
   * Static form with no null check on the instance.
   */
  public static void injectService(HintTagCloudViewHolder instance, Provider<SearchManager> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
