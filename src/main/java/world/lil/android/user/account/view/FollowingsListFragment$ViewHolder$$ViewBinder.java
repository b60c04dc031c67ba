/*
 * Fills one row holder of FollowingsListFragment with its four views: avatar, name, follower count
 * and follow button, all from the row's inflated view. unbind sets the same four fields back to
 * null.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class FollowingsListFragment$ViewHolder$$ViewBinder<T extends FollowingsListFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of these ids makes bind fail with the
    // field named in the message. castView then hands the view over as the field's declared type.
    view = finder.findRequiredView(source, R.id.avatar__item_following, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar__item_following, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.host_name__item_following, "field 'name'");
    target.name = finder.castView(view, R.id.host_name__item_following, "field 'name'");
    view = finder.findRequiredView(source, R.id.follower_count__item_following, "field 'followerCount'");
    target.followerCount = finder.castView(view, R.id.follower_count__item_following, "field 'followerCount'");
    view = finder.findRequiredView(source, R.id.follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.follow, "field 'follow'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.followerCount = null;
    target.follow = null;
  }
}
