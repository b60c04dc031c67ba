package world.lil.android.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;

import rx.Subscriber;

import java.util.ArrayList;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.navigation.NavigationComponent;
import world.lil.android.common.navigation.NavigationModule;
import world.lil.android.common.view.SocialActivity;
import world.lil.android.data.response.NotificationCountResponse;
import world.lil.android.notification.remote.NotificationCountLoader;
import world.lil.android.question.ui.QuestionFragment;
import world.lil.android.user.account.view.PersonalFragment;
import world.lil.android.video.video.ui.VideoFragment;

/**
 * Hosts three tab fragments in one container and shows one at a time. The unread badge is
 * refreshed on every resume.
 */
public class MainActivity extends SocialActivity {

    @Inject NotificationCountLoader notificationRepository;

    private ArrayList<Fragment> fragments;
    private Fragment currentFragment;
    private NavigationComponent component;
    private PersonalFragment personalFragment;

    @Bind(R.id.tab_1__activity_main) View tab1;
    @Bind(R.id.tab_2__activity_main) View tab2;
    @Bind(R.id.tab_3__activity_main) View tab3;
    @Bind(R.id.notification_badge__activity_main) View notificationBadge;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before ButterKnife.bind, so push setup does not depend on the views.
        PushManager.getInstance().initialize(this.getApplicationContext());
        ButterKnife.bind(this);
        initFragments();
        // initFragments must run before initTabs, because initTabs calls showFragment, which reads
        // the fragments list.
        initTabs();
    }


    @Override protected void onResume() {
        super.onResume();
        // Errors are swallowed, so a failed fetch leaves the badge in its previous state.
        subscribe(notificationRepository.fetchCount().subscribe(new Subscriber<NotificationCountResponse>() {
            @Override public void onCompleted() {}
            @Override public void onError(Throwable e) {}
            @Override public void onNext(NotificationCountResponse notificationCountResponse) {
                updateBadge(notificationCountResponse);
            }

            public void updateBadge(NotificationCountResponse nCountResponse) {
                // The badge shows only for status 0, a non-null count and unread items. Any other
                // response hides it.
                if (nCountResponse.statusCode == 0 && nCountResponse.count != null && nCountResponse.count.hasUnread()) {
                    notificationBadge.setVisibility(View.VISIBLE);
                    personalFragment.setNotificationBadge(true);
                } else {
                    notificationBadge.setVisibility(View.GONE);
                    personalFragment.setNotificationBadge(false);
                }
            }
        }));
    }

    @Override protected void setUpViews() {
        component = getMainComponent().plus(new NavigationModule(this));
        component.inject(this);
    }

    public NavigationComponent getComponent() {
        return component;
    }

    private void initFragments() {
        // Indices 0 to 2 match tabs 1 to 3 in showFragment.
        fragments = new ArrayList<>(3);
        fragments.add(new VideoFragment());
        fragments.add(new QuestionFragment());
        personalFragment = new PersonalFragment();
        fragments.add(personalFragment);
    }

    private void initTabs() {
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onTab1Clicked(v);
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onTab2Clicked(v);
            }
        });
        tab3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onTab3Clicked(v);
            }
        });
        tab1.setSelected(true);
        showFragment(R.id.tab_1__activity_main);
    }

    final void onTab1Clicked(View view) {
        tab1.setSelected(true);
        tab2.setSelected(false);
        tab3.setSelected(false);
        showFragment(view.getId());
    }

    final void onTab2Clicked(View view) {
        tab1.setSelected(false);
        tab2.setSelected(true);
        tab3.setSelected(false);
        showFragment(view.getId());
    }

    private void onTab3Clicked(View view) {
        tab1.setSelected(false);
        tab2.setSelected(false);
        tab3.setSelected(true);
        showFragment(view.getId());
    }

    /**
     * Hides the current fragment first. It then prefers an instance already registered under the
     * class-name tag over the new one from the list. Unknown ids fall back to tab 1.
     */
    public void showFragment(@IdRes int tabId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        switch (tabId) {
            case R.id.tab_2__activity_main:
                currentFragment = getFragmentManager().findFragmentByTag(fragments.get(1).getClass().getName());
                if (currentFragment == null) {
                    currentFragment = fragments.get(1);
                }
                break;
            case R.id.tab_3__activity_main:
                currentFragment = getFragmentManager().findFragmentByTag(fragments.get(2).getClass().getName());
                if (currentFragment == null) {
                    currentFragment = fragments.get(2);
                }
                break;

            case R.id.tab_1__activity_main:
            default:
                currentFragment = getFragmentManager().findFragmentByTag(fragments.get(0).getClass().getName());
                if (currentFragment == null) {
                    currentFragment = fragments.get(0);
                }
                break;
        }
        if (currentFragment != null) {
            if (!currentFragment.isAdded()) {
                // The tag is the class name, which is the key the lookups above use, so each
                // fragment is added once.
                transaction.add(R.id.container__activity_main, currentFragment, currentFragment.getClass().getName());
            } else {
                transaction.show(currentFragment);
            }
            transaction.commit();
        }
    }

    @Override public void onBackPressed() {
        // Leaves the activity only when the fragment back stack has nothing to pop.
        if (!getFragmentManager().popBackStackImmediate()) {
            supportFinishAfterTransition();
        }
    }
}
