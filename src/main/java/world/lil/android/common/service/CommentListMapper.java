package world.lil.android.common.service;

import world.lil.android.data.response.CommentListResponse;

final class CommentListMapper implements f.d.o {
  private static final CommentListMapper INSTANCE = new CommentListMapper();

  private CommentListMapper() {}

  public static f.d.o getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object item) {
    return CommentManager.toCommentList((CommentListResponse) item);
  }
}
