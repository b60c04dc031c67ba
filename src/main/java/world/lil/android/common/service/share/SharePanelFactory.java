/*
 * Builds SharePanel objects for Dagger from three providers the factory keeps; get() asks each
 * provider for one value and passes them to the SharePanel constructor in the order report client,
 * Gson, API client.
 */
package world.lil.android.common.service.share;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.ReportClient;

/**
 * Dagger factory for the SharePanel constructor; each get() builds a new panel, so the single
 * instance comes from the component's singleton wrapper.
 */
public final class SharePanelFactory implements Factory<SharePanel> {
  private final Provider<ReportClient> reportClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ApiClient> apiClientProvider;

  public SharePanelFactory(Provider<ReportClient> reportClientProvider, Provider<Gson> gsonProvider,
      Provider<ApiClient> apiClientProvider) {
    // These null checks run only when the JVM has assertions enabled; without them, a null
    // provider shows up later as a NullPointerException inside get().
    assert reportClientProvider != null;
    this.reportClientProvider = reportClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public SharePanel get() {
    // Java evaluates the arguments left to right, so the report client is resolved first; if any
    // provider throws, no panel is built.
    return new SharePanel(reportClientProvider.get(), gsonProvider.get(), apiClientProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the same factory, typed as the Factory
   * interface.
   */
  public static Factory<SharePanel> create(Provider<ReportClient> reportClientProvider,
      Provider<Gson> gsonProvider, Provider<ApiClient> apiClientProvider) {
    return new SharePanelFactory(reportClientProvider, gsonProvider, apiClientProvider);
  }
}
