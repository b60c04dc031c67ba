package world.lil.android.question.presenter;

import world.lil.android.data.response.GetQuestionResponse;

/**
 * Adapter that caches a single-question response when its status is 0, then passes the response
 * on.
 */
final class CacheQuestionFunc implements f.d.o {
  private final QuestionRepository repository;

  private CacheQuestionFunc(QuestionRepository repository) {
    this.repository = repository;
  }

  public static f.d.o create(QuestionRepository repository) {
    return new CacheQuestionFunc(repository);
  }

  private static f.d.o newInstance(QuestionRepository repository) {
    return new CacheQuestionFunc(repository);
  }

  @Override public Object call(Object p1) {
    return repository.cacheQuestion((GetQuestionResponse) p1);
  }
}
