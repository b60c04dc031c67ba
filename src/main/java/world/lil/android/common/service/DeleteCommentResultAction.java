package world.lil.android.common.service;

import world.lil.android.data.response.BaseResponse;

final class DeleteCommentResultAction implements f.d.c_2 {
  private final CommentManager manager;
  private final String commentId;

  private DeleteCommentResultAction(CommentManager manager, String commentId) {
    this.manager = manager;
    this.commentId = commentId;
  }

  public static f.d.c_2 create(CommentManager manager, String commentId) {
    return new DeleteCommentResultAction(manager, commentId);
  }

  private static f.d.c_2 createInstance(CommentManager manager, String commentId) {
    return new DeleteCommentResultAction(manager, commentId);
  }

  @Override
  public void call(Object item) {
    manager.removeLocalComment(commentId, (BaseResponse) item);
  }
}
