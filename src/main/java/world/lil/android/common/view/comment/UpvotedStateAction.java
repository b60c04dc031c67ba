package world.lil.android.common.view.comment;

import f.d.c_2;

/**
 * Passes vote state changes to whatever comment the holder currently has bound.
 */
final class UpvotedStateAction implements c_2 {
    private final CommentViewHolder holder;

    private UpvotedStateAction(CommentViewHolder holder) {
        this.holder = holder;
    }

    public static c_2 create(CommentViewHolder holder) {
        return newAction(holder);
    }

    private static c_2 newAction(CommentViewHolder holder) {
        return new UpvotedStateAction(holder);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be an Integer vote state, or the cast fails.
        holder.updateUpvoted((Integer) o);
    }
}
