/*
 * Builds an ApiClient from three providers for Context, Gson and ReportClient; each provider is
 * asked for a value on every get rather than once at construction.
 */
package world.lil.android.common.service;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for the ApiClient constructor; each get() builds a new client, so the single
 * instance comes from the component's singleton wrapper.
 */
public final class AccountService_Factory implements Factory<ApiClient> {
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ReportClient> reportClientProvider;

  public AccountService_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<ReportClient> reportClientProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider first shows up
    // as an exception in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert reportClientProvider != null;
    this.reportClientProvider = reportClientProvider;
  }

  @Override
  public ApiClient get() {
    // Arguments follow the order of the ApiClient constructor: context, Gson, then ReportClient.
    return new ApiClient(contextProvider.get(), gsonProvider.get(), reportClientProvider.get());
  }

  public static Factory<ApiClient> create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<ReportClient> reportClientProvider) {
    return new AccountService_Factory(contextProvider, gsonProvider, reportClientProvider);
  }
}
