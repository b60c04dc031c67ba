/*
 * Stateless singleton Func1 that turns a CommentListResponse into an Observable of its comments
 * via CommentManager.toCommentList, for use in a flatMap.
 */
package world.lil.android.common.service;

import world.lil.android.data.response.CommentListResponse;

final class CommentListMapper implements rx.functions.Func1 {
  private static final CommentListMapper INSTANCE = new CommentListMapper();

  private CommentListMapper() {}

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object item) {
    return CommentManager.toCommentList((CommentListResponse) item);
  }
}
