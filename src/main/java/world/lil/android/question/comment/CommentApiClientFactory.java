package world.lil.android.question.comment;

import javax.inject.Provider;

import dagger.internal.Factory;
import world.lil.android.common.service.ApiClient;

/**
 * Injection factory that builds a new CommentApiClient on every call.
 */
public final class CommentApiClientFactory implements Factory<CommentApiClient> {
  private final Provider<ApiClient> apiProvider;

  public CommentApiClientFactory(Provider<ApiClient> apiProvider) {
    // Asserts only run when assertions are enabled, so a null provider may otherwise fail at the
    // first get() call instead.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override public CommentApiClient get() {
    return new CommentApiClient(apiProvider.get());
  }

  public static Factory<CommentApiClient> create(Provider<ApiClient> apiProvider) {
    return new CommentApiClientFactory(apiProvider);
  }
}
