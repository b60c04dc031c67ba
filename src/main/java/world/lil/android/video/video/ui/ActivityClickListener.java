/*
 * Wraps the detail activity as a View.OnClickListener so each click is forwarded, with its view,
 * to onShareClicked.
 */
package world.lil.android.video.video.ui;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
  private final VideoDetailActivity activity;

  private ActivityClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnClickListener create(VideoDetailActivity activity) {
    return new ActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onShareClicked(view);
  }
}
