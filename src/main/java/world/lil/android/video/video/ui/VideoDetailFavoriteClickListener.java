/*
 * Connects a view's clicks to one VideoDetailActivity so each click calls toggleCollect with the
 * clicked view; create and wrap both return a new listener.
 */
package world.lil.android.video.video.ui;

import android.view.View;

final class VideoDetailFavoriteClickListener implements View.OnClickListener {
    private final VideoDetailActivity activity;
    private VideoDetailFavoriteClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VideoDetailActivity activity) {
        return new VideoDetailFavoriteClickListener(activity);
    }

    private static View.OnClickListener wrap(VideoDetailActivity activity) {
        return new VideoDetailFavoriteClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The toggling happens in the activity; this listener keeps no state of its own.
        activity.toggleCollect(view);
    }
}
