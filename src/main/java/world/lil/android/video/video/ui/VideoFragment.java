/*
 * Hosts the video home screen: two tabs, all videos and followed videos, inside a view pager with
 * custom tab views, plus a search view exposed to the home presenter. onViewCreated injects, binds
 * views, builds the pages, attaches to the presenter and subscribes to search hints, and onDestroy
 * detaches again. The presenter hands back a screen state through setPresenter.
 */
package world.lil.android.video.video.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.SearchManager;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.response.SearchHintResponse;
import world.lil.android.main.HomePresenter;

public class VideoFragment extends BaseFragment implements HomePresenter.ScreenView {
    @Inject
    HomePresenter mainPresenter;
    @Inject
    AccountManager dataService;
    @Inject
    SearchManager searchService;

    @Bind(R.id.main_tab_layout)
    SmartTabLayout mTabsLayout;
    @Bind(R.id.view_pager__activity_main)
    ViewPager mViewPager;
    @Bind(R.id.search)
    View search;
    /**
     * Set by the presenter through setPresenter; null until then.
     */
    private HomePresenter.ScreenState tabHost;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before mainPresenter and searchService are used later in this
        // method.
        getMainComponent().inject(this);
        ButterKnife.bind(this, view);
        com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItems pages = new com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItems(getActivity());
        // Indexes 0 and 1 fix the tab order; the string is the tab title, and the pager adapter
        // creates the fragment from the given class.
        pages.add(0, com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItem.of(getString(R.string.all_videos__activity_main), AllVideosFragment.class));
        pages.add(1, com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItem.of(getString(R.string.following_videos__activity_main), PersonalVideoListFragment.class));
        // The v13 adapter works with the platform FragmentManager returned by getFragmentManager.
        mViewPager.setAdapter(new com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItemAdapter(getFragmentManager(), pages));
        // Must come before setViewPager, which builds each tab view from the pager's adapter using
        // this factory.
        mTabsLayout.setCustomTabView(VideoTabViewFactory.create(this));
        mTabsLayout.setViewPager(mViewPager);
        // Starts on the all-videos tab.
        mViewPager.setCurrentItem(0);
        getMainComponent().inject(this);
        // Registers this screen with the presenter; detachView in onDestroy undoes it.
        mainPresenter.attachView(this);
        // The resulting subscription goes to the base class's subscribe. Completion and errors are
        // ignored, so a failed hint request has no visible effect, and each response is forwarded
        // to onHintsLoaded.
        subscribe(searchService.getSearchHints().subscribe(new Subscriber<SearchHintResponse>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(final Throwable e) {

            }

            @Override public void onNext(final SearchHintResponse searchHintResponses) {
                onHintsLoaded(searchHintResponses);
            }

            public void onHintsLoaded(final SearchHintResponse hints) {

            }
        }));
    }

    /**
     * Builds one tab view by inflating the tab layout into container without attaching it and
     * setting its title from the adapter's page title at position.
     */
    final View createTabView(final ViewGroup container, final int position, final PagerAdapter adapter) {
        View tab = LayoutInflater.from(getActivity()).inflate(R.layout.tab_activity_main, container, false);
        TextView title = ButterKnife.findById(tab, R.id.tab_title__activity_main);
        title.setText(adapter.getPageTitle(position));
        return tab;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video;
    }

    @Override
    public void setPresenter(HomePresenter.ScreenState presenter) {
        tabHost = presenter;
    }

    @Override
    public View getSearchView() {
        // null until onViewCreated has bound the views.
        return search;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the fragment is destroyed, it detaches itself from the presenter.
        mainPresenter.detachView(this);
    }
}
