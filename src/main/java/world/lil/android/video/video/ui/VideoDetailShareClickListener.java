/*
 * Connects a view's clicks to one VideoDetailActivity so each click calls toggleFollow with the
 * clicked view, passed on unchanged; create returns a new listener per call.
 */
package world.lil.android.video.video.ui;

import android.view.View;

final class VideoDetailShareClickListener implements View.OnClickListener {
    /**
     * Set once, so every click reaches the same activity.
     */
    private final VideoDetailActivity activity;
    private VideoDetailShareClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VideoDetailActivity activity) {
        return new VideoDetailShareClickListener(activity);
    }

    private static View.OnClickListener wrap(VideoDetailActivity activity) {
        return new VideoDetailShareClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.toggleFollow(view);
    }
}
