/*
 * Adapts CommentManager.saveComments to an untyped RxJava Action1. The range start is fixed at
 * creation, so each emitted comment list is saved for that range.
 */
package world.lil.android.common.service;

import world.lil.android.data.response.CommentListResponse;

final class CommentListCallback implements rx.functions.Action1 {
  private final CommentManager manager;
  private final long rangeStart;

  private CommentListCallback(CommentManager manager, long rangeStart) {
    this.manager = manager;
    this.rangeStart = rangeStart;
  }

  public static rx.functions.Action1 create(CommentManager manager, long rangeStart) {
    return new CommentListCallback(manager, rangeStart);
  }

  @Override
  public void call(Object item) {
    // The raw Action1 receives Object, so an item that is not a CommentListResponse throws
    // ClassCastException here.
    manager.saveComments(rangeStart, (CommentListResponse) item);
  }
}
