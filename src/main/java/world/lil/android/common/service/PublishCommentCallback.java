/*
 * Wraps CommentManager.saveCommentResponse as an untyped RxJava Action1, so a published-comment
 * response can be handed straight to it.
 */
package world.lil.android.common.service;

import world.lil.android.data.response.PublishCommentResponse;

final class PublishCommentCallback implements rx.functions.Action1 {
  private final CommentManager manager;

  private PublishCommentCallback(CommentManager manager) {
    this.manager = manager;
  }

  public static rx.functions.Action1 create(CommentManager manager) {
    return new PublishCommentCallback(manager);
  }

  @Override
  public void call(Object item) {
    // A non-PublishCommentResponse item throws ClassCastException here.
    manager.saveCommentResponse((PublishCommentResponse) item);
  }
}
