/*
 * Main screen with a toolbar and a pager of two tabs, all videos and following videos. onCreate
 * starts the push client, binds the views, sets the toolbar as the action bar without a title, and
 * builds the pager with text tabs. It then injects and attaches the presenter. The account and
 * score views and this activity are handed out through the MainView getters.
 */
package world.lil.android.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItems;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.presenter.MainPresenter;

public class MainActivity extends world.lil.android.view.BaseActivity implements MainPresenter.MainView {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.account) View account;
    @Bind(R.id.score) View score;
    @Bind(R.id.main_tab_layout) SmartTabLayout mTabsLayout;
    @Bind(R.id.view_pager__activity_main) ViewPager mViewPager;

    @Inject MainPresenter mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PushManager.getInstance().initialize(this.getApplicationContext());
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // The tab titles come from string resources; createTabView reads them back through
        // getPageTitle.
        pages.add(0, FragmentPagerItem.of(getString(R.string.all_videos__activity_main), AllVideoListFragment.class));
        pages.add(1, FragmentPagerItem.of(getString(R.string.following_videos__activity_main), PersonalVideoListFragment.class));
        mViewPager.setAdapter(new FragmentPagerItemAdapter(getFragmentManager(), pages));
        mTabsLayout.setCustomTabView(
                this::createTabView);
        mTabsLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // Injection has to come before attachView, which uses the injected mainPresenter.
        getComponent().inject(this);
        mainPresenter.attachView(this);
    }

    final View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View view = getLayoutInflater().inflate(R.layout.tab_activity_main, container, false);
        TextView title = ButterKnife.findById(view, R.id.tab_title__activity_main);
        title.setText(adapter.getPageTitle(position));
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainPresenter.detachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu is shown with nothing in it.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Pops one fragment back-stack entry if there is one; only when the stack is empty does
        // the activity finish, with its transition.
        if (!getFragmentManager().popBackStackImmediate()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public void handleEvent(MainPresenter.MainEvent event) {

    }

    @Override
    public View getAccountView() {
        return account;
    }

    @Override
    public View getScoreView() {
        return score;
    }

    @Override
    public Context getContext() {
        // Returns the base context rather than this activity; getActivity returns the activity
        // itself.
        return getBaseContext();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
