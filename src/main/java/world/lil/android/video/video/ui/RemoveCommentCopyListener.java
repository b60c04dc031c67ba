/*
 * Turns clicks on a view into copy requests on one RemoveCommentDialogFragment; create and wrap
 * each build a new listener bound to the given fragment.
 */
package world.lil.android.video.video.ui;

import android.view.View;

/**
 * Click handler that holds the fragment and calls onCopyClick with the clicked view.
 */
final class RemoveCommentCopyListener implements View.OnClickListener {
    private final RemoveCommentDialogFragment fragment;
    private RemoveCommentCopyListener(RemoveCommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RemoveCommentDialogFragment fragment) {
        return new RemoveCommentCopyListener(fragment);
    }

    private static View.OnClickListener wrap(RemoveCommentDialogFragment fragment) {
        return new RemoveCommentCopyListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged; what copying does is left entirely to the
        // fragment.
        fragment.onCopyClick(view);
    }
}
