/*
 * Dagger members injector that sets the service field of HistoryItemViewHolder from a
 * SearchManager provider. create wraps the provider once, and injectMembers is called for each
 * view holder.
 */
package world.lil.android.search.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import world.lil.android.common.service.SearchManager;

public final class HistoryItemViewHolder_MembersInjector implements MembersInjector<HistoryItemViewHolder> {
  private final Provider<SearchManager> serviceProvider;

  public HistoryItemViewHolder_MembersInjector(Provider<SearchManager> serviceProvider) {
    // This check runs only with Java assertions enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<HistoryItemViewHolder> create(Provider<SearchManager> serviceProvider) {    return new HistoryItemViewHolder_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(HistoryItemViewHolder instance) {
    if (instance == null) {
      // A null holder is rejected before the provider produces anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  /**
   * Sets service on a given holder, calling get() on each use.
   */
  public static void injectService(HistoryItemViewHolder instance, Provider<SearchManager> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
