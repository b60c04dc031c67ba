/*
 * Wraps CommentManager.saveReplyResponse as an untyped RxJava Action1 for published-reply
 * responses.
 */
package world.lil.android.common.service;

import world.lil.android.data.response.PublishReplyResponse;

final class PublishReplyCallback implements rx.functions.Action1 {
  private final CommentManager manager;

  private PublishReplyCallback(CommentManager manager) {
    this.manager = manager;
  }

  public static rx.functions.Action1 create(CommentManager manager) {
    return new PublishReplyCallback(manager);
  }

  @Override
  public void call(Object item) {
    // Any item of another type throws ClassCastException at this cast.
    manager.saveReplyResponse((PublishReplyResponse) item);
  }
}
