/*
 * Shows one host's page: a header with avatar, name, follower count and description above a tab
 * strip and a pager of video, comment and store tabs, all inside a ScrollableLayout. onCreate
 * reads the host id from the intent, builds the pager and the scroll hooks, restores the saved
 * scroll offset, and attaches the presenter last. showProfile fills the header, hands the username
 * to usernameSubject, and swaps the scroll listener so that the maximum scroll follows the header
 * height. follow chooses follow or unfollow from the profile's current state, and
 * updateFollowButton shows that state on the button.
 */
package world.lil.android.view;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItems;

import javax.inject.Inject;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.ScrollableLayout;

import rx.Observable;

import world.lil.android.R;
import world.lil.android.data.item.HostProfile;
import world.lil.android.presenter.HostDetailPresenter;

public class HostDetailActivity extends BaseActivity implements HostDetailPresenter.HostDetailView {

    /**
     * Intent extra key that onCreate reads as the host id; without it hostId stays null and the
     * tab arguments are built with a null id.
     */
    public static final String EXTRA_HOST_ID = "host-id";

    /**
     * Bundle key for the outer scroll offset, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String ARG_LAST_SCROLL_Y = "arg.LastScrollY";

    @Bind(R.id.scrollable_layout) ScrollableLayout mScrollableLayout;
    @Bind(R.id.view_pager) ViewPager mViewPager;
    @Bind(R.id.header) View header;
    @Bind(R.id.host_avatar) ImageView hostAvatar;
    @Bind(R.id.host_name) TextView hostName;
    @Bind(R.id.follower_count) TextView followerCount;
    @Bind(R.id.host_description) TextView hostDescription;
    @Bind(R.id.tab_layout) SmartTabLayout mTabsLayout;
    @Bind(R.id.follow) TextView follow;
    @BindString(R.string.follow) String followString;
    @BindString(R.string.followed) String followedString;

    @Inject HostDetailPresenter hostPresenter;

    private String hostId = null;
    /**
     * getUsernameObservable takes the name from this subject while hostProfile is still null;
     * showProfile passes the username to it.
     */
    private e.j.c_2<String> usernameSubject = e.j.c_2.I();

    /**
     * Stays null until showProfile runs; follow does nothing while it is null, and
     * updateFollowButton needs it set.
     */
    HostProfile hostProfile;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_host_detail);
        // The views must be bound before the scrollable layout, the pager and the tabs are set up
        // below.
        ButterKnife.bind(this);
        // Injection fills hostPresenter, so it has to come before the attachView call at the end
        // of onCreate.
        getComponent().inject(this);
        // Read before HostPagerAdapter.create, which calls getHostId to build the tab arguments.
        hostId = getIntent().getStringExtra(EXTRA_HOST_ID);
        mScrollableLayout.setDraggableView(mTabsLayout);

        final HostPagerAdapter pagerAdapter = HostPagerAdapter.create(this);
        // The outer layout asks the current pager page whether it can scroll in the given
        // direction; a page that is not a CanScrollVerticallyDelegate answers false.
        mScrollableLayout.setCanScrollVerticallyDelegate(
                direction -> canScrollVertically(pagerAdapter, direction));
        // showProfile later replaces this listener with updateMaxScrollY, so the header
        // translation applies only until the profile is shown.
        mScrollableLayout.setOnScrollChangedListener(
                this::updateHeaderTranslation);

        mViewPager.setAdapter(pagerAdapter);
        mTabsLayout.setCustomTabView(
                this::createTabView);
        mTabsLayout.setViewPager(mViewPager);
        mTabsLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Recomputes the maximum scroll each time a page swipe settles; updateMaxScrollY
                // ignores its three arguments.
                if (state == ViewPager.SCROLL_STATE_IDLE)
                    updateMaxScrollY(0, 0, 0);
            }
        });

        mViewPager.setCurrentItem(0);
        // The restore is posted to the layout's message queue rather than run at once, so it
        // happens after onCreate returns.
        if (savedInstance != null) {
            final int lastScrollY = savedInstance.getInt(ARG_LAST_SCROLL_Y);
            mScrollableLayout.post(
                    () -> scrollToY(lastScrollY));
        }
        hostPresenter.attachView(this);
    }

    boolean canScrollVertically(HostPagerAdapter pagerAdapter, int direction) {
        return pagerAdapter.canScrollVertically(mViewPager.getCurrentItem(), direction);
    }

    // Keeps the header in place until the layout has scrolled past maxY, then moves it along
    void updateHeaderTranslation(int y, int oldY, int maxY) {
        float translation;
        // For example, with maxY 300 a y of 250 gives translation 0 and a y of 340 gives 40, so
        // the header shifts by exactly the distance scrolled past maxY.
        if (y < maxY)
            translation = 0;
        else translation = y - maxY;
        header.setTranslationY(translation);
    }

    private View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View view = getLayoutInflater().inflate(R.layout.tab__host_detail, container, false);
        ImageView icon = ButterKnife.findById(view, R.id.tab_icon);
        // Positions 0 and 1 get the video and comment icons; any other position, which is only 2
        // with the three tabs built here, gets the store icon.
        switch (position) {
            case 0:
                icon.setImageDrawable(getResources().getDrawable(R.drawable.video__host_detail));
                break;
            case 1:
                icon.setImageDrawable(getResources().getDrawable(R.drawable.comment__host_detail));
                break;
            default:
                icon.setImageDrawable(getResources().getDrawable(R.drawable.store__host_detail));
                break;
        }
        return view;
    }

    private void scrollToY(int y) {
        mScrollableLayout.scrollTo(0, y);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the outer scroll offset so onCreate can scroll back to it after the activity is
        // recreated.
        outState.putInt(ARG_LAST_SCROLL_Y, mScrollableLayout.getScrollY());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call at the end of onCreate.
        hostPresenter.detachView(this);
    }

    @Override
    @OnClick(R.id.back)
    public void onBackPressed() {
        // Finishes without calling super; this method is also the click handler of the back view.
        finish();
    }

    /**
     * Pager adapter for the three host tabs; its constructor is private, so create is the only way
     * to build one.
     */
    static class HostPagerAdapter extends FragmentPagerItemAdapter {

        private HostPagerAdapter(FragmentManager fm, FragmentPagerItems tabs) {
            super(fm, tabs);
        }

        public static HostPagerAdapter create(HostDetailActivity activity) {
            FragmentPagerItems tabs = new FragmentPagerItems(activity);
            // The video and comment tabs get arguments with the host id and the store tab gets
            // none; the titles are empty because createTabView shows icons instead of text.
            tabs.add(0, FragmentPagerItem.of("", HostVideoListFragment.class,
                    HostVideoListFragment.createArguments(activity.getHostId())));
            tabs.add(1, FragmentPagerItem.of("", HostCommentListFragment.class,
                    HostCommentListFragment.createArguments(activity.getHostId())));
            tabs.add(2, FragmentPagerItem.of("", HostStoreFragment.class));
            return new HostPagerAdapter(activity.getFragmentManager(), tabs);
        }

        boolean canScrollVertically(int position, int direction) {
            // e(position) is evaluated up to three times; the result is true only when it is
            // non-null, implements CanScrollVerticallyDelegate and itself reports that it can
            // scroll.
            return e(position) != null && e(position) instanceof CanScrollVerticallyDelegate &&
                    ((CanScrollVerticallyDelegate) e(position)).canScrollVertically(direction);
        }
    }

    @Override
    public void showProfile(HostProfile hostProfile) {
        this.hostProfile = hostProfile;

        Glide.with(this)
                .load(hostProfile.avatarUrl)
                .d(R.drawable.defualt_avatar_144)
                .j(R.drawable.defualt_avatar_144)
                .g()
                .a(new com.b.a.d.g[]{new jp.a.a.a.d_2(this)})
                .into(hostAvatar);
        usernameSubject.b_(hostProfile.username);
        usernameSubject.D_();
        hostName.setText(hostProfile.username);
        // Concatenating an empty string turns the follower count into text.
        followerCount.setText(hostProfile.followerCount + "");
        hostDescription.setText(hostProfile.description);

        // From now on every scroll change recomputes the maximum scroll instead of moving the
        // header.
        mScrollableLayout.setOnScrollChangedListener(this::updateMaxScrollY);
        // Runs only after hostProfile has been set above, which updateFollowButton relies on.
        updateFollowButton();
    }

    private void updateMaxScrollY(int l, int t, int oldt) {
        // The layout may scroll until only the tab strip of the header is left; a 600 px header
        // with a 100 px tab strip gives a maximum of 500. Before layout both heights are 0, which
        // gives 0.
        mScrollableLayout.setMaxScrollY(header.getHeight() - mTabsLayout.getHeight());
    }

    @Override
    public String getHostId() {
        return hostId;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void handleEvent(HostDetailPresenter.HostDetailEvent event) {

    }

    /**
     * HostStoreFragment combines this with its own view event to fill its placeholder; the lambda
     * calls getUsernameObservable, which checks hostProfile at the moment it is called.
     */
    public Observable<String> getHostNameObservable() {
        return Observable.a(() -> getUsernameObservable());
    }

    @OnClick(R.id.follow)
    void follow() {
        // Clicks before the profile is shown are ignored. The id is turned into a string by
        // concatenation, and each subscriber gets this activity and the application context.
        if (hostProfile != null) {
            if (hostProfile.isFollowing()) {
                hostPresenter.unfollow(this, hostProfile.id + "")
                        .b(new UnfollowSubscriber(this, getApplicationContext()));
            } else {
                hostPresenter.follow(this, hostProfile.id + "")
                        .b(new FollowSubscriber(this, getApplicationContext()));
            }

        }
    }

    @OnClick(R.id.home)
    public void home() {
        final Intent intent = new Intent();
        // CLEAR_TOP together with SINGLE_TOP brings back an existing MainActivity in the task and
        // closes the activities above it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getHostActivity(), MainActivity.class);
        startActivity(intent);
    }

    final Observable<String> getUsernameObservable() {
        // Before the profile is set the name comes from usernameSubject; afterwards it is taken
        // directly from hostProfile.
        return hostProfile == null ? usernameSubject.e() : Observable.just(hostProfile.username);
    }

    final void updateFollowButton() {
        // The selected state and the label both follow isFollowing, so they change together;
        // hostProfile must not be null here.
        follow.setSelected(hostProfile.isFollowing());
        follow.setText(hostProfile.isFollowing() ? followedString : followString);
    }
}
