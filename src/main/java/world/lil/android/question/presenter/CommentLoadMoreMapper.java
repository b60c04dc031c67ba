/*
 * Forwards each CommentListResponse from a loadMore request to CommentListPresenter.mapLoadMore,
 * as a Func1 for concatMap. It holds the presenter itself, so running the mapper changes that
 * presenter's comment list and paging flags.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.response.CommentListResponse;

final class CommentLoadMoreMapper implements Func1 {
  private final CommentListPresenter commentPresenter;

  private CommentLoadMoreMapper(CommentListPresenter commentPresenter) {
    this.commentPresenter = commentPresenter;
  }

  public static Func1 create(CommentListPresenter commentPresenter) {
    return new CommentLoadMoreMapper(commentPresenter);
  }

  private static Func1 newInstance(CommentListPresenter commentPresenter) {
    return new CommentLoadMoreMapper(commentPresenter);
  }

  @Override public Object call(Object p1) {
    return commentPresenter.mapLoadMore((CommentListResponse) p1);
  }
}
