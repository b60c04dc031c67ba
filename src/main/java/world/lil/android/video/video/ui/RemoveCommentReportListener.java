/*
 * Connects a view's clicks to one RemoveCommentDialogFragment so each click makes the fragment
 * show its report result; the listener keeps only the fragment reference given to create.
 */
package world.lil.android.video.video.ui;

import android.view.View;

/**
 * Click handler that holds the fragment and calls showReportSuccess with the clicked view.
 */
final class RemoveCommentReportListener implements View.OnClickListener {
    private final RemoveCommentDialogFragment fragment;
    private RemoveCommentReportListener(RemoveCommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RemoveCommentDialogFragment fragment) {
        return new RemoveCommentReportListener(fragment);
    }

    private static View.OnClickListener wrap(RemoveCommentDialogFragment fragment) {
        return new RemoveCommentReportListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // This call is the only action taken on a click.
        fragment.showReportSuccess(view);
    }
}
