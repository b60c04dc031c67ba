package world.lil.android.video.video.ui;

import android.view.View;

/**
 * Click handler that holds the fragment and, despite its name, calls showReportSuccess with the
 * clicked view.
 */
final class RemoveCommentDismissListener implements View.OnClickListener {
    private final RemoveCommentDialogFragment fragment;
    private RemoveCommentDismissListener(RemoveCommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RemoveCommentDialogFragment fragment) {
        return new RemoveCommentDismissListener(fragment);
    }

    private static View.OnClickListener wrap(RemoveCommentDialogFragment fragment) {
        return new RemoveCommentDismissListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.showReportSuccess(view);
    }
}
