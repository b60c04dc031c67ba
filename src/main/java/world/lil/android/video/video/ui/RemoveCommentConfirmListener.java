/*
 * Turns clicks on a view into calls on one RemoveCommentDialogFragment: create binds a new
 * listener to that fragment, and Android then invokes onClick for each click.
 */
package world.lil.android.video.video.ui;

import android.view.View;

/**
 * Click handler that holds the fragment and calls onRemoveClick with the clicked view.
 */
final class RemoveCommentConfirmListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so every click reaches the same fragment for as long as the
     * view keeps this listener.
     */
    private final RemoveCommentDialogFragment fragment;
    private RemoveCommentConfirmListener(RemoveCommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RemoveCommentDialogFragment fragment) {
        return new RemoveCommentConfirmListener(fragment);
    }

    private static View.OnClickListener wrap(RemoveCommentDialogFragment fragment) {
        return new RemoveCommentConfirmListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onRemoveClick(view);
    }
}
