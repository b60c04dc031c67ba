package world.lil.android.video.video.ui;

import android.view.View;

/**
 * Click handler that holds the fragment and, despite its name, calls onCopyClick with the clicked
 * view.
 */
final class RemoveCommentCancelListener implements View.OnClickListener {
    private final RemoveCommentDialogFragment fragment;
    private RemoveCommentCancelListener(RemoveCommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RemoveCommentDialogFragment fragment) {
        return new RemoveCommentCancelListener(fragment);
    }

    private static View.OnClickListener wrap(RemoveCommentDialogFragment fragment) {
        return new RemoveCommentCancelListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onCopyClick(view);
    }
}
