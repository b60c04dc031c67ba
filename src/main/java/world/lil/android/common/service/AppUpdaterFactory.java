package world.lil.android.common.service;

import android.content.Context;

import javax.inject.Provider;

public final class AppUpdaterFactory implements a.a.e_2 {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> repositoryProvider;

  @Override
  public Object a() {
    return newAppUpdater();
  }

  
public AppUpdaterFactory(
      Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public AppUpdater newAppUpdater() {
    return new AppUpdater(contextProvider.a(), repositoryProvider.a());
  }

  public static a.a.e_2<AppUpdater> create(
      Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
    return new AppUpdaterFactory(contextProvider, repositoryProvider);
  }
}
