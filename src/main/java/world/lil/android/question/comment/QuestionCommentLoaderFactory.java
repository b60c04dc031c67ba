package world.lil.android.question.comment;

import javax.inject.Provider;

import dagger.internal.Factory;
import world.lil.android.common.service.CommentManager;
import world.lil.android.question.presenter.QuestionRepository;

/**
 * Injection factory that builds a new QuestionCommentLoader on every get() call, taking fresh values
 * from both providers.
 */
public final class QuestionCommentLoaderFactory implements Factory<QuestionCommentLoader> {
  private final Provider<CommentManager> commentServiceProvider;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  public QuestionCommentLoaderFactory(Provider<CommentManager> commentServiceProvider, Provider<QuestionRepository> questionRepositoryProvider) {
    // These asserts run only with assertions enabled; without them a null provider fails later
    // when get() calls its get().
    assert commentServiceProvider != null;
    this.commentServiceProvider = commentServiceProvider;
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  /**
   * Providers are read here, not in the constructor, so each loader gets the current instances.
   */
  @Override public QuestionCommentLoader get() {
    return new QuestionCommentLoader(commentServiceProvider.get(), questionRepositoryProvider.get());
  }

  public static Factory<QuestionCommentLoader> create(Provider<CommentManager> commentServiceProvider, Provider<QuestionRepository> questionRepositoryProvider) {
    return new QuestionCommentLoaderFactory(commentServiceProvider, questionRepositoryProvider);
  }
}
