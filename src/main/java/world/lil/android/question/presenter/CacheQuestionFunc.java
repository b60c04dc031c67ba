/*
 * Wraps QuestionRepository.cacheQuestion as a Func1 for the map step in fetchQuestion. Each
 * GetQuestionResponse is cached when its status is 0 and is returned unchanged, so subscribers
 * still receive failed responses.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.response.GetQuestionResponse;

final class CacheQuestionFunc implements Func1 {
  private final QuestionRepository repository;

  private CacheQuestionFunc(QuestionRepository repository) {
    this.repository = repository;
  }

  public static Func1 create(QuestionRepository repository) {
    return new CacheQuestionFunc(repository);
  }

  private static Func1 newInstance(QuestionRepository repository) {
    return new CacheQuestionFunc(repository);
  }

  @Override public Object call(Object p1) {
    return repository.cacheQuestion((GetQuestionResponse) p1);
  }
}
