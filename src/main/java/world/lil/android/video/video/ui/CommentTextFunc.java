/*
 * Func1 bound to a comment and the TextView that shows it; each emitted VoteType goes with them to
 * the adapter's applyVote, and that call's result becomes this function's output.
 */
package world.lil.android.video.video.ui;

import android.widget.TextView;

import world.lil.android.data.item.CommentItem;

final class CommentTextFunc implements rx.functions.Func1 {
  private final VideoDetailActivity.CommentAdapter adapter;
  private final CommentItem comment;
  /**
   * Held for the life of this function, so the view stays reachable while any chain using it is
   * alive.
   */
  private final TextView textView;

  private CommentTextFunc(VideoDetailActivity.CommentAdapter adapter, CommentItem comment, TextView textView) {
    this.adapter = adapter;
    this.comment = comment;
    this.textView = textView;
  }

  public static rx.functions.Func1 create(VideoDetailActivity.CommentAdapter adapter, CommentItem comment,
      TextView textView) {
    return new CommentTextFunc(adapter, comment, textView);
  }

  @Override
  public Object call(Object object) {
    // Input must be a VideoDetailActivity.VoteType or null; other types throw ClassCastException.
    return adapter.applyVote(comment, textView, (VideoDetailActivity.VoteType)object);
  }
}
