/*
 * Connects the views, click handlers and strings of a HostDetailActivity layout to the activity's
 * fields and methods. bind looks up each required view by id in source and casts it to the field's
 * type where needed. It attaches debouncing click listeners that call follow, onBackPressed and
 * home, and it reads the follow and followed strings from the context's resources. unbind clears
 * the view fields again.
 */
package world.lil.android.view;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ru.noties.scrollable.ScrollableLayout;

import world.lil.android.R;

public class HostDetailActivity$$ViewBinder<T extends HostDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call carries a text naming the field, which goes into the error
    // ButterKnife raises when the layout lacks the id, so every id looked up here must exist in
    // the content view.
    view = finder.findRequiredView(source, R.id.scrollable_layout, "field 'mScrollableLayout'");
    target.mScrollableLayout = finder.castView(view, R.id.scrollable_layout, "field 'mScrollableLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    // header is kept as a plain View, so it needs no cast.
    target.header = view;
    view = finder.findRequiredView(source, R.id.host_avatar, "field 'hostAvatar'");
    target.hostAvatar = finder.castView(view, R.id.host_avatar, "field 'hostAvatar'");
    view = finder.findRequiredView(source, R.id.host_name, "field 'hostName'");
    target.hostName = finder.castView(view, R.id.host_name, "field 'hostName'");
    view = finder.findRequiredView(source, R.id.follower_count, "field 'followerCount'");
    target.followerCount = finder.castView(view, R.id.follower_count, "field 'followerCount'");
    view = finder.findRequiredView(source, R.id.host_description, "field 'hostDescription'");
    target.hostDescription = finder.castView(view, R.id.host_description, "field 'hostDescription'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabsLayout'");
    target.mTabsLayout = finder.castView(view, R.id.tab_layout, "field 'mTabsLayout'");
    // The follow view is both a field and a click target, so one lookup feeds both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.follow, "field 'follow' and method 'follow'");
    target.follow = finder.castView(view, R.id.follow, "field 'follow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    // The back and home views are click targets only; no field keeps them, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.home, "method 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
    // Both strings are read once at bind time from the resources of the context that the finder
    // gets from source.
    Resources res = finder.getContext(source).getResources();
    target.followString = res.getString(R.string.follow);
    target.followedString = res.getString(R.string.followed);
  }

  /**
   * Only view fields are reset; followString and followedString keep their values.
   */
  @Override public void unbind(T target) {
    target.mScrollableLayout = null;
    target.mViewPager = null;
    target.header = null;
    target.hostAvatar = null;
    target.hostName = null;
    target.followerCount = null;
    target.hostDescription = null;
    target.mTabsLayout = null;
    target.follow = null;
  }
}
