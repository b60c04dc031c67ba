/*
 * Item-click listener for the followings RecyclerView. It passes the parent, the clicked position
 * and the item view straight to FollowingsListFragment.openHostDetail.
 */
package world.lil.android.user.account.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport.OnItemClickListener;

final class FollowingsItemClickAction implements OnItemClickListener {

    private final FollowingsListFragment fragment;

    private FollowingsItemClickAction(FollowingsListFragment fragment) {
        this.fragment = fragment;
    }

    public static OnItemClickListener create(FollowingsListFragment fragment) {
        return new FollowingsItemClickAction(fragment);
    }

    private static OnItemClickListener createInternal(FollowingsListFragment fragment) {
        return new FollowingsItemClickAction(fragment);
    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        // The position here comes from each click, unlike FollowingsClickListener, which fixes its
        // position when it is created.
        fragment.openHostDetail(parent, position, view);
    }

}
