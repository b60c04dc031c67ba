package world.lil.android.question.comment;

import javax.inject.Provider;

import dagger.internal.Factory;
import world.lil.android.common.service.ApiClient;
import world.lil.android.question.presenter.QuestionRepository;

/**
 * Injection factory that builds a new QuestionDetailLoader on every get() call from two providers.
 */
public final class QuestionDetailLoaderFactory implements Factory<QuestionDetailLoader> {
  private final Provider<ApiClient> questionApiProvider;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  public QuestionDetailLoaderFactory(Provider<ApiClient> questionApiProvider, Provider<QuestionRepository> questionRepositoryProvider) {
    // Asserts only run with assertions enabled; without them a null provider fails when get() calls
    // get().
    assert questionApiProvider != null;
    this.questionApiProvider = questionApiProvider;
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  /**
   * Reads both providers on every call instead of keeping instances.
   */
  @Override public QuestionDetailLoader get() {
    return new QuestionDetailLoader(questionApiProvider.get(), questionRepositoryProvider.get());
  }

  public static Factory<QuestionDetailLoader> create(Provider<ApiClient> questionApiProvider, Provider<QuestionRepository> questionRepositoryProvider) {
    return new QuestionDetailLoaderFactory(questionApiProvider, questionRepositoryProvider);
  }
}
