/*
 * Connects a SwipeRefreshLayout to the detail activity, so each pull-to-refresh gesture calls
 * reload.
 */
package world.lil.android.video.video.ui;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final VideoDetailActivity activity;

  private RefreshListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(VideoDetailActivity activity) {
    return new RefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    // Nothing here clears the layout's refreshing state.
    activity.reload();
  }
}
