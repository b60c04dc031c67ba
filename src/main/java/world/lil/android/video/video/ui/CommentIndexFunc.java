/*
 * Func1 that maps an Integer to whatever the adapter's requestVote returns for the comment
 * captured at creation, so it can act as a mapping step in an Rx chain.
 */
package world.lil.android.video.video.ui;

import world.lil.android.data.item.CommentItem;

final class CommentIndexFunc implements rx.functions.Func1 {
  private final VideoDetailActivity.CommentAdapter adapter;
  private final CommentItem comment;

  private CommentIndexFunc(VideoDetailActivity.CommentAdapter adapter, CommentItem comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  public static rx.functions.Func1 create(VideoDetailActivity.CommentAdapter adapter, CommentItem comment) {
    return new CommentIndexFunc(adapter, comment);
  }

  @Override
  public Object call(Object object) {
    // The result of requestVote is passed on untyped as Object.
    return adapter.requestVote(comment, (Integer)object);
  }
}
