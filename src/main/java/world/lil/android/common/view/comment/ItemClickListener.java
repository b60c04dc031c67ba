/*
 * Click listener that keeps one holder and the comment item captured when bind attached it. On
 * click it hands that item to the holder's notifyItemClicked, which passes it on to the
 * ItemCallback, so the callback gets the comment shown when the listener was set.
 */
package world.lil.android.common.view.comment;

import android.view.View;

import world.lil.android.data.item.CommentItem;

final class ItemClickListener implements View.OnClickListener {

    private final CommentViewHolder holder;
    private final CommentItem item;

    private ItemClickListener(CommentViewHolder holder, CommentItem item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * Returns a new listener on each call; bind makes one per bound item.
     */
    public static View.OnClickListener create(CommentViewHolder holder, CommentItem item) {
        return newListener(holder, item);
    }

    private static View.OnClickListener newListener(CommentViewHolder holder, CommentItem item) {
        return new ItemClickListener(holder, item);
    }

    @Override
    public void onClick(View view) {
        holder.notifyItemClicked(item, view);
    }


}
