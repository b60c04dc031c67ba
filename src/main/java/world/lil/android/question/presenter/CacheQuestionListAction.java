/*
 * Wraps QuestionRepository.putQuestions as an Action1 for the doOnNext step in fetchQuestions.
 * Every list response is written into the repository's id-keyed question cache before subscribers
 * receive it; as a side effect only, it returns nothing.
 */
package world.lil.android.question.presenter;

import rx.functions.Action1;

import world.lil.android.data.response.QuestionListResponse;

final class CacheQuestionListAction implements Action1 {
  private final QuestionRepository repository;

  private CacheQuestionListAction(QuestionRepository repository) {
    this.repository = repository;
  }

  public static Action1 create(QuestionRepository repository) {
    return new CacheQuestionListAction(repository);
  }

  private static Action1 newInstance(QuestionRepository repository) {
    return new CacheQuestionListAction(repository);
  }

  @Override public void call(Object p1) {
    repository.putQuestions((QuestionListResponse) p1);
  }
}
