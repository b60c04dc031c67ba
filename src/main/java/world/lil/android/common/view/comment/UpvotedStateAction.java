/*
 * RxJava action that casts each vote-state value to Integer and passes it to the holder's
 * updateUpvoted. Unlike VoteChangeAction it captures no item; updateUpvoted reads whatever item
 * the holder has bound.
 */
package world.lil.android.common.view.comment;

import rx.functions.Action1;

final class UpvotedStateAction implements Action1 {
    private final CommentViewHolder holder;

    private UpvotedStateAction(CommentViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(CommentViewHolder holder) {
        return newAction(holder);
    }

    private static Action1 newAction(CommentViewHolder holder) {
        return new UpvotedStateAction(holder);
    }

    @Override
    public void call(Object o) {
        holder.updateUpvoted((Integer) o);
    }
}
