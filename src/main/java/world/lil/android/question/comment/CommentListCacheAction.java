/*
 * Action1 that CommentListRepository.loadComments attaches with doOnNext, so each fetched
 * CommentListResponse is written to the cache before it is passed downstream.
 */
package world.lil.android.question.comment;

import rx.functions.Action1;
import world.lil.android.data.response.CommentListResponse;

final class CommentListCacheAction implements Action1 {
  private final long questionId;
  private final CommentListRepository repository;
  private final String uid;

  private CommentListCacheAction(CommentListRepository repository, long questionId, String uid) {
    this.repository = repository;
    this.questionId = questionId;
    this.uid = uid;
  }

  /**
   * The stored questionId becomes the first argument of cacheComments, which that method treats as
   * the start id; loadComments supplies its startId here.
   */
  @Override public void call(Object p1) {
    repository.cacheComments(questionId, uid, ((CommentListResponse) p1));
  }

  public static Action1 create(CommentListRepository repository, long questionId, String uid) {
    return new CommentListCacheAction(repository, questionId, uid);
  }
}
