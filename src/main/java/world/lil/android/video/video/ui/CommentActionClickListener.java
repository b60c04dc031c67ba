/*
 * Turns a click on a comment's action control into a call to the adapter's onVoteClicked, passing
 * the comment captured at creation and the clicked view.
 */
package world.lil.android.video.video.ui;

import android.view.View;

import world.lil.android.data.item.CommentItem;

final class CommentActionClickListener implements View.OnClickListener {
  private final VideoDetailActivity.CommentAdapter adapter;
  private final CommentItem comment;

  private CommentActionClickListener(VideoDetailActivity.CommentAdapter adapter, CommentItem comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  /**
   * The comment is fixed in the instance, so each comment row needs its own listener.
   */
  public static View.OnClickListener create(VideoDetailActivity.CommentAdapter adapter, CommentItem comment) {
    return new CommentActionClickListener(adapter, comment);
  }

  @Override
  public void onClick(View view) {
    adapter.onVoteClicked(comment, view);
  }
}
