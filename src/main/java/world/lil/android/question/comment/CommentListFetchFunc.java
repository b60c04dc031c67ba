/*
 * Func1 used in flatMap by CommentListRepository.loadComments: it receives each PersonalAccount
 * from the account source and returns the fetchComments Observable for the uid, start id and page
 * size captured at creation.
 */
package world.lil.android.question.comment;

import rx.functions.Func1;
import world.lil.android.data.account.PersonalAccount;

final class CommentListFetchFunc implements Func1 {
  private final String uid;
  private final CommentListRepository repository;
  private final long startId;
  private final long pageSize;

  private CommentListFetchFunc(CommentListRepository repository, String uid, long startId, long pageSize) {
    this.repository = repository;
    this.uid = uid;
    this.startId = startId;
    this.pageSize = pageSize;
  }

  /**
   * A null account is passed through unchanged; fetchComments then sends empty token fields.
   */
  @Override public Object call(Object p1) {
    return repository.fetchComments(uid, startId, pageSize, ((PersonalAccount) p1));
  }

  public static Func1 create(CommentListRepository repository, String uid, long startId, long pageSize) {
    return new CommentListFetchFunc(repository, uid, startId, pageSize);
  }
}
