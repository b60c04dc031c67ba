package world.lil.android.question.comment;

import javax.inject.Provider;

import a.a.e_2;
import world.lil.android.common.service.ApiClient;

/**
 * Injection factory that builds a new CommentApiClient on every call.
 */
public final class CommentApiClientFactory implements e_2<CommentApiClient> {
  private final Provider<ApiClient> apiProvider;

  public CommentApiClientFactory(Provider<ApiClient> apiProvider) {
    // Asserts only run when assertions are enabled, so a null provider may otherwise fail at the
    // first a() call instead.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override public CommentApiClient a() {
    return new CommentApiClient(apiProvider.get());
  }

  public static e_2<CommentApiClient> create(Provider<ApiClient> apiProvider) {
    return new CommentApiClientFactory(apiProvider);
  }
}
