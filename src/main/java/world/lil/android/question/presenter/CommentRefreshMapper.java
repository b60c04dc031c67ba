package world.lil.android.question.presenter;

import world.lil.android.data.response.CommentListResponse;

/**
 * Adapter passed to the refresh chain; it forwards each CommentListResponse to
 * CommentListPresenter.mapRefresh.
 */
final class CommentRefreshMapper implements f.d.o {
  private final CommentListPresenter commentPresenter;

  private CommentRefreshMapper(CommentListPresenter commentPresenter) {
    this.commentPresenter = commentPresenter;
  }

  public static f.d.o create(CommentListPresenter commentPresenter) {
    return new CommentRefreshMapper(commentPresenter);
  }

  private static f.d.o newInstance(CommentListPresenter commentPresenter) {
    return new CommentRefreshMapper(commentPresenter);
  }

  @Override public Object call(Object p1) {
    return commentPresenter.mapRefresh((CommentListResponse) p1);
  }
}
