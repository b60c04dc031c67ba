/*
 * Wires HostDetailActivity to its layout. It looks up each required view by id and stores it in
 * the matching field. It attaches debounced click handlers that call follow, onBackPressed and
 * home, and it loads the two follow-button labels from resources. unbind clears all nine view
 * fields but leaves the two strings, since they hold no view references.
 */
package world.lil.android.video.host.ui;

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
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		// findRequiredView fails with the given description when the id is missing, and castView
		// converts the found view to the field's type.
		target.mScrollableLayout = finder.castView(finder.findRequiredView(source, R.id.scrollable_layout, "field 'mScrollableLayout'"), R.id.scrollable_layout, "field 'mScrollableLayout'");
		target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
		target.header = finder.findRequiredView(source, R.id.header, "field 'header'");
		target.hostAvatar = finder.castView(finder.findRequiredView(source, R.id.host_avatar, "field 'hostAvatar'"), R.id.host_avatar, "field 'hostAvatar'");
		target.hostName = finder.castView(finder.findRequiredView(source, R.id.host_name, "field 'hostName'"), R.id.host_name, "field 'hostName'");
		target.followerCount = finder.castView(finder.findRequiredView(source, R.id.follower_count, "field 'followerCount'"), R.id.follower_count, "field 'followerCount'");
		target.hostDescription = finder.castView(finder.findRequiredView(source, R.id.host_description, "field 'hostDescription'"), R.id.host_description, "field 'hostDescription'");
		target.mTabsLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabsLayout'"), R.id.tab_layout, "field 'mTabsLayout'");

		View view;
		// The follow view is looked up once and serves both the field and the click listener.
		view = finder.findRequiredView(source, R.id.follow, "field 'follow' and method 'follow'");
		target.follow = finder.castView(view, R.id.follow, "field 'follow'");
		// DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
		// main-thread pass, so a rapid burst triggers one call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.follow();
			}
		});

		((View) finder.findRequiredView(source, R.id.back, "method 'onBackPressed'"))
				.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onBackPressed();
					}
				});

		((View) finder.findRequiredView(source, R.id.home, "method 'home'"))
				.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.home();
					}
				});

		// The label strings come from the resources of the context being bound.
		Resources res = finder.getContext(source).getResources();
		target.followString = res.getString(R.string.follow);
		target.followedString = res.getString(R.string.followed);
	}

	@Override
	public void unbind(T target) {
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
