/*
 * Builds a new AppUpdater from the two providers on each get or newAppUpdater call; the factory
 * itself caches nothing.
 */
package world.lil.android.common.service;

import android.content.Context;

import javax.inject.Provider;

public final class AppUpdaterFactory implements dagger.internal.Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> repositoryProvider;

  @Override
  public Object get() {
    return newAppUpdater();
  }

  
public AppUpdaterFactory(
      Provider<Context> contextProvider, Provider<ApiClient> repositoryProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // at the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public AppUpdater newAppUpdater() {
    return new AppUpdater(contextProvider.get(), repositoryProvider.get());
  }

  public static dagger.internal.Factory<AppUpdater> create(
      Provider<Context> contextProvider, Provider<ApiClient> repositoryProvider) {
    return new AppUpdaterFactory(contextProvider, repositoryProvider);
  }
}
