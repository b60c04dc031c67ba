package world.lil.android.question.presenter;

import world.lil.android.data.response.CommentListResponse;

/**
 * Adapter passed to the comment request chain; it forwards each CommentListResponse to
 * CommentListPresenter.mapLoadMore.
 */
final class CommentLoadMoreMapper implements f.d.o {
  private final CommentListPresenter commentPresenter;

  private CommentLoadMoreMapper(CommentListPresenter commentPresenter) {
    this.commentPresenter = commentPresenter;
  }

  public static f.d.o create(CommentListPresenter commentPresenter) {
    return new CommentLoadMoreMapper(commentPresenter);
  }

  private static f.d.o newInstance(CommentListPresenter commentPresenter) {
    return new CommentLoadMoreMapper(commentPresenter);
  }

  @Override public Object call(Object p1) {
    return commentPresenter.mapLoadMore((CommentListResponse) p1);
  }
}
