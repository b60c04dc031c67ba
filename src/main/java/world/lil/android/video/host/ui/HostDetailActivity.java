/*
 * Screen for one host: a profile header with avatar, name, follower count, description and a
 * follow button sits above a tab strip and pager with videos, comments and store. onCreate binds
 * the layout, injects the presenter, reads the host id from the intent and builds the tabs and
 * scroll listeners. It then attaches to HostProfilePresenter, which later delivers the profile
 * through showProfile. The host field is shared by showProfile, the follow click and the button
 * refresh, and follow clicks do nothing until it is set.
 */
package world.lil.android.video.host.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import javax.inject.Inject;

import ru.noties.scrollable.ScrollableLayout;

import world.lil.android.R;
import world.lil.android.common.service.ServiceSubscriber;
import world.lil.android.common.view.SocialActivity;
import world.lil.android.data.item.HostProfile;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.main.MainActivity;
import world.lil.android.video.host.presenter.HostProfilePresenter;

public class HostDetailActivity extends SocialActivity implements HostProfilePresenter.HostProfileView {

	public static final String EXTRA_HOST_ID = "host-id";

	private static final String SCROLL_Y_KEY = "arg.LastScrollY";

	@BindString(R.string.follow)
	String followString;
	@BindString(R.string.followed)
	String followedString;
	@Bind(R.id.scrollable_layout)
	ScrollableLayout mScrollableLayout;
	@Bind(R.id.view_pager)
	ViewPager mViewPager;
	@Bind(R.id.header)
	View header;
	@Bind(R.id.host_avatar)
	ImageView hostAvatar;
	@Bind(R.id.host_name)
	TextView hostName;
	@Bind(R.id.follower_count)
	TextView followerCount;
	@Bind(R.id.host_description)
	TextView hostDescription;

	@Bind(R.id.tab_layout)
	SmartTabLayout mTabsLayout;
	@Bind(R.id.follow)
	TextView follow;
	@Inject
	HostProfilePresenter presenter;

	/**
	 * This stays null until initView reads it from the intent; TabsAdapter.create and the
	 * presenter's requests both read it through getHostId.
	 */
	private String hostId = null;
	/**
	 * showProfile emits the username into this subject once and then completes it.
	 */
	private rx.subjects.BehaviorSubject<String> usernameSubject = rx.subjects.BehaviorSubject.create();

	private HostProfile host;

	public static void start(Activity activity, String hostId) {
		Intent intent = new Intent();
		intent.setClass(activity, HostDetailActivity.class);
		intent.putExtra(HostDetailActivity.EXTRA_HOST_ID, hostId);
		activity.startActivity(intent);
	}

	@OnClick(R.id.follow)
	void follow() {
		// The current following flag picks the request: a followed host sends unfollow, and any
		// other host sends follow.
		if (host != null) {
			if (host.isFollowing()) {
				subscribe(presenter.unfollowHost(this, host).subscribe(new ServiceSubscriber<BaseResponse>(getApplicationContext()) {
					@Override
					public void onNext(BaseResponse response) {
						// Unfollow counts only status 0 as success, and any other code leaves the
						// button unchanged.
						if (response.statusCode == 0) {
							host.setFollowingState(false);
							refreshFollowButton();
						}
					}
				}));
			} else {
				subscribe(presenter.followHost(this, host).subscribe(new ServiceSubscriber<BaseResponse>(getApplicationContext()) {
					@Override
					public void onNext(BaseResponse response) {
						// Follow accepts status 0 or -1, and either one marks the host as followed
						// and turns the button to the followed label.
						if (response.statusCode == 0 || response.statusCode == -1) {
							host.setFollowingState(true);
							refreshFollowButton();
						}
					}
				}));
			}

		}
	}

	@Override
	@OnClick(R.id.back)
	public void onBackPressed() {
		finish();
	}

	@OnClick(R.id.home)
	public void home() {
		Intent intent = new Intent();
		// CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task and
		// finishes the activities above it, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(getActivity(), MainActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		if (savedInstanceState != null) {
			int scrollY = savedInstanceState.getInt(SCROLL_Y_KEY);
			// Posting runs the scroll restore later from the view's message queue, not during
			// onCreate.
			mScrollableLayout.post(HostDetailPageSelectRunnable.create(this, scrollY));
		}
		presenter.attachView(this);
	}

	private void initView() {
		setContentView(R.layout.activity_host_detail);
		ButterKnife.bind(this);
		getMainComponent().inject(this);
		// This has to be read before TabsAdapter.create, which puts getHostId() into the video and
		// comment tab arguments.
		hostId = getIntent().getStringExtra(EXTRA_HOST_ID);
		mScrollableLayout.setDraggableView(mTabsLayout);

		//tabs
		TabsAdapter adapter = TabsAdapter.create(this);
		mScrollableLayout.setCanScrollVerticallyDelegate(HostDetailScrollListener.create(this, adapter));
		mScrollableLayout.setOnScrollChangedListener(HostDetailScrollChangeListener.create(this));

		mViewPager.setAdapter(adapter);
		mTabsLayout.setCustomTabView(HostDetailTabViewCreator.create(this));
		mTabsLayout.setViewPager(mViewPager);
		mTabsLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// While the pager state equals 2 the max scroll is held at 0. Any other state
				// restores header height minus tab height, so a 600 header with 120 tabs gives
				// 480.
				if (state == 2) {
					mScrollableLayout.setMaxScrollY(0);
				} else {
					mScrollableLayout.setMaxScrollY(header.getHeight() - mTabsLayout.getHeight());
				}
			}

			@Override
			public void onPageSelected(int position) {
			}
		});
		mViewPager.setCurrentItem(0);
	}

	boolean canScrollChild(TabsAdapter adapter, int dy) {
		return adapter.canScrollChildAt(mViewPager.getCurrentItem(), dy);
	}

	final void updateHeaderTranslation(int y, final int scrollableLayoutHeight, final int headerHeight) {
		// The header stays in place until y passes headerHeight and then moves by the excess, so
		// headerHeight 500 and y 620 give 120.
		final float translationY = y < headerHeight ? 0 : (y - headerHeight);
		header.setTranslationY(translationY);
	}

	View createTabView(ViewGroup parent, int position, PagerAdapter adapter) {
		View v = getLayoutInflater().inflate(R.layout.tab__host_detail, parent, false);
		ImageView icon = ButterKnife.findById(v, R.id.tab_icon);
		// The icons follow TabsAdapter's order: position 0 gets video, 1 gets comment, and any
		// other position gets the store icon.
		if (position == 0) {
			icon.setImageDrawable(getResources().getDrawable(R.drawable.video__host_detail));
		} else if (position == 1) {
			icon.setImageDrawable(getResources().getDrawable(R.drawable.comment__host_detail));
		} else {
			icon.setImageDrawable(getResources().getDrawable(R.drawable.store__host_detail));
		}
		return v;
	}

	void scrollTo(int y) {
		mScrollableLayout.scrollTo(0, y);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(SCROLL_Y_KEY, mScrollableLayout.getScrollY());
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		presenter.detachView(this);
	}

	@Override
	public void setPresenter(HostProfilePresenter.HostProfileState state) {

	}

	@Override
	public void showProfile(HostProfile host) {
		// host is stored first, so getUsername switches to the loaded name before the subject
		// completes and follow clicks start working.
		this.host = host;
		com.bumptech.glide.Glide.with(this)
				.load(host.avatarUrl)
				.placeholder(R.drawable.defualt_avatar_144)
				.error(R.drawable.defualt_avatar_144)
				.dontAnimate()
				.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get(this).getBitmapPool()))
				.into(hostAvatar);
		// Subscribers already on the subject get the name and then completion. A completed
		// BehaviorSubject would give later subscribers completion only, but getUsername no longer
		// returns it once host is set.
		usernameSubject.onNext(host.username);
		usernameSubject.onCompleted();
		hostName.setText(host.username);
		followerCount.setText(host.followerCount + "");
		hostDescription.setText(host.description);

		// This replaces the scroll listener that initView installed, now that profile data is
		// present.
		mScrollableLayout.setOnScrollChangedListener(HostDetailScrollSyncListener.create(this));

		refreshFollowButton();
	}

	void updateScrollMax(int y, final int oldY, int maxY) {
		// The max scroll is recomputed from the current sizes as header height minus tab strip
		// height, so 600 and 120 give 480.
		mScrollableLayout.setMaxScrollY(header.getHeight() - mTabsLayout.getHeight());
	}

	@Override
	public String getHostId() {
		return hostId;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	public rx.Observable<String> getUsernameObservable() {
		// defer creates the inner Observable anew for each subscriber, at subscription time.
		return rx.Observable.defer(HostDetailDataCallable.create(this));
	}

	final rx.Observable getUsername() {
		// Before the profile arrives this returns the subject, which emits when showProfile runs;
		// afterwards it emits the stored name at once.
		return (host == null) ? usernameSubject.asObservable() :
							rx.Observable.just(host.username);
	}

	private void refreshFollowButton() {
		follow.setSelected(host.isFollowing());
		follow.setText(host.isFollowing() ? followedString : followString);
	}

	static class TabsAdapter extends com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItemAdapter {

		private TabsAdapter(FragmentManager fm, com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItems adapter) {
			super(fm, adapter);
		}

		public static TabsAdapter create(HostDetailActivity activity) {
			com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItems creator = new com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItems(activity);
			// The positions must match createTabView's icon order: 0 is videos, 1 is comments and
			// 2 is the store, which gets no arguments.
			creator.add(0, com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItem.of("", HostVideoListFragment.class, HostVideoListFragment.createArguments(activity.getHostId())));
			creator.add(1, com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItem.of("", HostCommentListFragment.class, HostCommentListFragment.createArguments(activity.getHostId())));
			creator.add(2, com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItem.of("", HostStoreFragment.class));
			return new TabsAdapter(activity.getFragmentManager(), creator);
		}

		boolean canScrollChildAt(int position, int dy) {
			// Returns false when no page is held at that position or when the page does not
			// implement the scroll delegate.
			if (getPage(position) != null && (getPage(position) instanceof ru.noties.scrollable.CanScrollVerticallyDelegate)) {
				return ((ru.noties.scrollable.CanScrollVerticallyDelegate) getPage(position)).canScrollVertically(dy);
			}
			return false;
		}

	}
}
