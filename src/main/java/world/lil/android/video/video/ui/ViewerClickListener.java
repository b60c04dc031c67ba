/*
 * Click listener that sends each click on its view to the comment adapter's onAddCommentClicked,
 * passing the clicked view.
 */
package world.lil.android.video.video.ui;

import android.view.View;

final class ViewerClickListener implements View.OnClickListener {
  private final VideoDetailActivity.CommentAdapter adapter;

  private ViewerClickListener(VideoDetailActivity.CommentAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Holds only the adapter, with no per-comment state, so any number of views can use instances
   * built from the same adapter.
   */
  public static View.OnClickListener create(VideoDetailActivity.CommentAdapter adapter) {
    return new ViewerClickListener(adapter);
  }

  @Override
  public void onClick(View view) {
    adapter.onAddCommentClicked(view);
  }
}
