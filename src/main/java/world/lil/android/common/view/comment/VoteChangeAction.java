package world.lil.android.common.view.comment;

import f.d.c_2;

import world.lil.android.data.item.CommentItem;

/**
 * Passes a vote state to the holder with the comment it was made for. The holder uses that comment
 * to ignore updates for other comments.
 */
final class VoteChangeAction implements c_2 {
    private final CommentViewHolder holder;
    private final CommentItem item;

    private VoteChangeAction(CommentViewHolder holder, CommentItem item) {
        this.holder = holder;
        this.item = item;
    }

    public static c_2 create(CommentViewHolder holder, CommentItem item) {
        return newAction(holder, item);
    }

    private static c_2 newAction(CommentViewHolder holder, CommentItem item) {
        return new VoteChangeAction(holder, item);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be an Integer vote state, or the cast fails.
        holder.updateQuestionUpvote(item, (Integer) o);
    }
}
