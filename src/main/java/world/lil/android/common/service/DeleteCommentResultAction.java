/*
 * Action1 used in doOnNext after a delete request: it passes the captured comment id and the
 * server response to CommentManager.removeLocalComment, which drops that row from the local
 * comment table.
 */
package world.lil.android.common.service;

import world.lil.android.data.response.BaseResponse;

final class DeleteCommentResultAction implements rx.functions.Action1 {
  private final CommentManager manager;
  private final String commentId;

  private DeleteCommentResultAction(CommentManager manager, String commentId) {
    this.manager = manager;
    this.commentId = commentId;
  }

  public static rx.functions.Action1 create(CommentManager manager, String commentId) {
    return new DeleteCommentResultAction(manager, commentId);
  }

  private static rx.functions.Action1 createInstance(CommentManager manager, String commentId) {
    return new DeleteCommentResultAction(manager, commentId);
  }

  @Override
  public void call(Object item) {
    manager.removeLocalComment(commentId, (BaseResponse) item);
  }
}
