package world.lil.android.question.comment;

import javax.inject.Provider;

import a.a.e_2;
import world.lil.android.question.presenter.QuestionRepository;

/**
 * Injection factory that builds a new QuestionListLoader on every a() call.
 */
public final class QuestionListLoaderFactory implements e_2<QuestionListLoader> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  public QuestionListLoaderFactory(Provider<QuestionRepository> questionRepositoryProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails when a() calls get().
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override public QuestionListLoader a() {
    return new QuestionListLoader(questionRepositoryProvider.get());
  }

  public static e_2<QuestionListLoader> create(Provider<QuestionRepository> questionRepositoryProvider) {
    return new QuestionListLoaderFactory(questionRepositoryProvider);
  }
}
