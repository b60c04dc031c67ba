/*
 * RxJava action for QUESTION rows that forwards each vote-state value, cast to Integer, to
 * updateQuestionUpvote together with the item captured at subscription time. The holder ignores
 * the value unless that item's id matches the comment it currently shows, so a late value for a
 * recycled row changes nothing.
 */
package world.lil.android.common.view.comment;

import rx.functions.Action1;

import world.lil.android.data.item.CommentItem;

final class VoteChangeAction implements Action1 {
    private final CommentViewHolder holder;
    private final CommentItem item;

    private VoteChangeAction(CommentViewHolder holder, CommentItem item) {
        this.holder = holder;
        this.item = item;
    }

    public static Action1 create(CommentViewHolder holder, CommentItem item) {
        return newAction(holder, item);
    }

    private static Action1 newAction(CommentViewHolder holder, CommentItem item) {
        return new VoteChangeAction(holder, item);
    }

    @Override
    public void call(Object o) {
        holder.updateQuestionUpvote(item, (Integer) o);
    }
}
