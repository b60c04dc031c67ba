/*
 * Long-click listener for the comment RecyclerView. It forwards the parent, the position and the
 * view to UserCommentListFragment.onCommentLongClick.
 */
package world.lil.android.user.account.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport.OnItemLongClickListener;

final class UserCommentItemLongClickAction implements OnItemLongClickListener {

    private final UserCommentListFragment fragment;

    private UserCommentItemLongClickAction(UserCommentListFragment fragment) {
        this.fragment = fragment;
    }

    public static OnItemLongClickListener create(UserCommentListFragment fragment) {
        return new UserCommentItemLongClickAction(fragment);
    }

    private static OnItemLongClickListener createInternal(UserCommentListFragment fragment) {
        return new UserCommentItemLongClickAction(fragment);
    }

    @Override
    public boolean onItemLongClick(RecyclerView parent, int position, View view) {
        // The fragment's boolean result is returned unchanged to the caller of onItemLongClick.
        return fragment.onCommentLongClick(parent, position, view);
    }

}
