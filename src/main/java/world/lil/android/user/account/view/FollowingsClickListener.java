/*
 * Click listener for one row of the followings list. It fixes the row's profile and adapter
 * position when it is created, and passes them with the clicked view to the view holder's
 * onFollowClicked.
 */
package world.lil.android.user.account.view;

import android.view.View;

import world.lil.android.data.item.HostProfile;

final class FollowingsClickListener implements View.OnClickListener {
    private final FollowingsListFragment.ViewHolder holder;
    private final HostProfile profile;
    /**
     * The position is captured at bind time, so a listener kept after the list changes still
     * reports the position it was created with.
     */
    private final int position;

    private FollowingsClickListener(FollowingsListFragment.ViewHolder holder, HostProfile profile, int position) {
        this.holder = holder;
        this.profile = profile;
        this.position = position;
    }

    public static View.OnClickListener create(FollowingsListFragment.ViewHolder holder, HostProfile profile, int position) {
        return new FollowingsClickListener(holder, profile, position);
    }

    private static View.OnClickListener createInternal(FollowingsListFragment.ViewHolder holder, HostProfile profile, int position) {
        return new FollowingsClickListener(holder, profile, position);
    }

    @Override
    public void onClick(View v) {
        holder.onFollowClicked(profile, position, v);
    }
}
