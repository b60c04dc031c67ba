/*
 * Forwards a click on a comment to the adapter's onReplyClicked, together with the comment bound
 * at creation and the view that was clicked.
 */
package world.lil.android.video.video.ui;

import android.view.View;

import world.lil.android.data.item.CommentItem;

final class CommentClickListener implements View.OnClickListener {
  private final VideoDetailActivity.CommentAdapter adapter;
  /**
   * Final, so rebinding a view to a different comment needs a new listener from create.
   */
  private final CommentItem comment;

  private CommentClickListener(VideoDetailActivity.CommentAdapter adapter, CommentItem comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  public static View.OnClickListener create(VideoDetailActivity.CommentAdapter adapter, CommentItem comment) {
    return new CommentClickListener(adapter, comment);
  }

  @Override
  public void onClick(View view) {
    adapter.onReplyClicked(comment, view);
  }
}
