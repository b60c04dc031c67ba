package world.lil.android.question.comment;

import javax.inject.Provider;

import dagger.internal.Factory;
import world.lil.android.question.presenter.QuestionRepository;

/**
 * Injection factory that builds a new QuestionListLoader on every get() call.
 */
public final class QuestionListLoaderFactory implements Factory<QuestionListLoader> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  public QuestionListLoaderFactory(Provider<QuestionRepository> questionRepositoryProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails when get() calls its
    // get().
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override public QuestionListLoader get() {
    return new QuestionListLoader(questionRepositoryProvider.get());
  }

  public static Factory<QuestionListLoader> create(Provider<QuestionRepository> questionRepositoryProvider) {
    return new QuestionListLoaderFactory(questionRepositoryProvider);
  }
}
