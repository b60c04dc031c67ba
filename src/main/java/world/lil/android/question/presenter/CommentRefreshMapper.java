/*
 * Forwards each CommentListResponse from a refresh to CommentListPresenter.mapRefresh, as a Func1
 * for concatMap. It holds the presenter itself, so running the mapper replaces that presenter's
 * comment list and may set its end-of-pages flag.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.response.CommentListResponse;

final class CommentRefreshMapper implements Func1 {
  private final CommentListPresenter commentPresenter;

  private CommentRefreshMapper(CommentListPresenter commentPresenter) {
    this.commentPresenter = commentPresenter;
  }

  public static Func1 create(CommentListPresenter commentPresenter) {
    return new CommentRefreshMapper(commentPresenter);
  }

  private static Func1 newInstance(CommentListPresenter commentPresenter) {
    return new CommentRefreshMapper(commentPresenter);
  }

  @Override public Object call(Object p1) {
    return commentPresenter.mapRefresh((CommentListResponse) p1);
  }
}
