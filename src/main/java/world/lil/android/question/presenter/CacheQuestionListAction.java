package world.lil.android.question.presenter;

import world.lil.android.data.response.QuestionListResponse;

/**
 * Side-effect step that puts the questions from each list response into the repository cache.
 */
final class CacheQuestionListAction implements f.d.c_2 {
  private final QuestionRepository repository;

  private CacheQuestionListAction(QuestionRepository repository) {
    this.repository = repository;
  }

  public static f.d.c_2 create(QuestionRepository repository) {
    return new CacheQuestionListAction(repository);
  }

  private static f.d.c_2 newInstance(QuestionRepository repository) {
    return new CacheQuestionListAction(repository);
  }

  @Override public void call(Object p1) {
    repository.putQuestions((QuestionListResponse) p1);
  }
}
