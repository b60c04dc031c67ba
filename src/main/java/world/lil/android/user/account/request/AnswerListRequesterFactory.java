package world.lil.android.user.account.request;

import javax.inject.Provider;

import world.lil.android.common.service.CommentManager;

/**
 * Builds a new AnswerListRequester on every get() call. The service is taken from the provider at
 * that moment, not cached here.
 */
public final class AnswerListRequesterFactory implements dagger.internal.Factory<AnswerListRequester> {
  private final Provider<CommentManager> serviceProvider;

  public AnswerListRequesterFactory(Provider<CommentManager> serviceProvider) {
    // Asserts only run when assertions are enabled, so a null provider may otherwise slip through
    // until get() is called.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override public AnswerListRequester get() {
    return new AnswerListRequester(serviceProvider.get());
  }

  /**
   * Static entry point returning the factory interface type, so callers never name this class.
   */
  public static dagger.internal.Factory<AnswerListRequester> create(Provider<CommentManager> serviceProvider) {
    return new AnswerListRequesterFactory(serviceProvider);
  }
}
