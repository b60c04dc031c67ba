/*
 * Item-click listener for the answer RecyclerView. It passes the parent, the clicked position and
 * the item view straight to UserAnswerListFragment.onItemClick.
 */
package world.lil.android.user.account.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport.OnItemClickListener;

final class UserAnswerItemClickAction implements OnItemClickListener {

    private final UserAnswerListFragment fragment;

    private UserAnswerItemClickAction(UserAnswerListFragment fragment) {
        this.fragment = fragment;
    }

    public static OnItemClickListener create(UserAnswerListFragment fragment) {
        return new UserAnswerItemClickAction(fragment);
    }

    private static OnItemClickListener createInternal(UserAnswerListFragment fragment) {
        return new UserAnswerItemClickAction(fragment);
    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        // The position comes from each click rather than being stored, unlike
        // UserAnswerClickListener.
        fragment.onItemClick(parent, position, view);
    }

}
