package world.lil.android.question.comment;

import javax.inject.Provider;

import dagger.internal.Factory;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.CommentManager;

/**
 * Injection factory that builds a new CommentListRepository on every get() call from three
 * providers.
 */
public final class CommentListRepositoryFactory implements Factory<CommentListRepository> {
  private final Provider<AccountManager> accountServiceProvider;

  private final Provider<ApiClient> commentApiProvider;

  private final Provider<CommentManager> commentServiceProvider;

  public CommentListRepositoryFactory(Provider<AccountManager> accountServiceProvider, Provider<ApiClient> commentApiProvider, Provider<CommentManager> commentServiceProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider fails in get() when its
    // own get() is called.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert commentApiProvider != null;
    this.commentApiProvider = commentApiProvider;
    assert commentServiceProvider != null;
    this.commentServiceProvider = commentServiceProvider;
  }

  /**
   * Each call reads all three providers, so the repository gets their current instances rather
   * than ones kept at construction.
   */
  @Override public CommentListRepository get() {
    return new CommentListRepository(accountServiceProvider.get(), commentApiProvider.get(), commentServiceProvider.get());
  }

  public static Factory<CommentListRepository> create(Provider<AccountManager> accountServiceProvider, Provider<ApiClient> commentApiProvider, Provider<CommentManager> commentServiceProvider) {
    return new CommentListRepositoryFactory(accountServiceProvider, commentApiProvider, commentServiceProvider);
  }
}
