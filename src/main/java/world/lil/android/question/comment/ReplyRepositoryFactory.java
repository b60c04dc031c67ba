package world.lil.android.question.comment;

import javax.inject.Provider;

import dagger.internal.Factory;
import world.lil.android.common.service.CommentManager;

/**
 * Injection factory that builds a new ReplyRepository on every get() call; any singleton behavior is
 * left to the injector.
 */
public final class ReplyRepositoryFactory implements Factory<ReplyRepository> {
  private final Provider<CommentManager> commentServiceProvider;

  public ReplyRepositoryFactory(Provider<CommentManager> commentServiceProvider) {
    // Checked only with assertions enabled.
    assert commentServiceProvider != null;
    this.commentServiceProvider = commentServiceProvider;
  }

  @Override public ReplyRepository get() {
    return new ReplyRepository(commentServiceProvider.get());
  }

  public static Factory<ReplyRepository> create(Provider<CommentManager> commentServiceProvider) {
    return new ReplyRepositoryFactory(commentServiceProvider);
  }
}
