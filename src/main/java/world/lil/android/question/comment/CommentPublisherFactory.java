package world.lil.android.question.comment;

import javax.inject.Provider;

import dagger.internal.Factory;
import world.lil.android.common.service.CommentManager;
import world.lil.android.question.presenter.QuestionRepository;

/**
 * Injection factory that builds a new CommentPublisher on every get() call from two providers.
 */
public final class CommentPublisherFactory implements Factory<CommentPublisher> {
  private final Provider<CommentManager> commentServiceProvider;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  public CommentPublisherFactory(Provider<CommentManager> commentServiceProvider, Provider<QuestionRepository> questionRepositoryProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider fails in get().
    assert commentServiceProvider != null;
    this.commentServiceProvider = commentServiceProvider;
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  /**
   * Both providers are read on every call, so each publisher gets their current instances.
   */
  @Override public CommentPublisher get() {
    return new CommentPublisher(commentServiceProvider.get(), questionRepositoryProvider.get());
  }

  public static Factory<CommentPublisher> create(Provider<CommentManager> commentServiceProvider, Provider<QuestionRepository> questionRepositoryProvider) {
    return new CommentPublisherFactory(commentServiceProvider, questionRepositoryProvider);
  }
}
