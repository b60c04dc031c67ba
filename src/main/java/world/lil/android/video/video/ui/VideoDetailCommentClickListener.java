/*
 * Connects a view's clicks to one VideoDetailActivity: create binds a new listener to the
 * activity, and each click calls its onHostClicked with the clicked view.
 */
package world.lil.android.video.video.ui;

import android.view.View;

final class VideoDetailCommentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and held as a strong reference while the view keeps this listener.
     */
    private final VideoDetailActivity activity;
    private VideoDetailCommentClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VideoDetailActivity activity) {
        return new VideoDetailCommentClickListener(activity);
    }

    private static View.OnClickListener wrap(VideoDetailActivity activity) {
        return new VideoDetailCommentClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onHostClicked(view);
    }
}
