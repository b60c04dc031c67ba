/*
 * Action1 bound to one comment that hands each emitted Integer to the adapter's submitVote for
 * that comment.
 */
package world.lil.android.video.video.ui;

import world.lil.android.data.item.CommentItem;

final class CommentIndexCallback implements rx.functions.Action1 {
  private final VideoDetailActivity.CommentAdapter adapter;
  private final CommentItem comment;

  private CommentIndexCallback(VideoDetailActivity.CommentAdapter adapter, CommentItem comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  /**
   * Takes the same adapter-and-comment pair as CommentIndexFunc, which also reads Integer values.
   */
  public static rx.functions.Action1 create(VideoDetailActivity.CommentAdapter adapter, CommentItem comment) {
    return new CommentIndexCallback(adapter, comment);
  }

  @Override
  public void call(Object object) {
    // Values other than Integer fail the cast with ClassCastException.
    adapter.submitVote(comment, (Integer)object);
  }
}
