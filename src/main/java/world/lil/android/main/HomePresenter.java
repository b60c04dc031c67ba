/*
 * Drives the home screen: when bound to a screen it sends clicks on the search view to
 * SearchActivity, forwards each account emitted by AccountManager to PushRegistrar, and starts the
 * IP table and app update checks. Both subscriptions are handed to addSubscription from
 * RxPresenter. The state object it produces carries no data.
 */
package world.lil.android.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.common.RxPresenter;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.AppUpdater;
import world.lil.android.common.service.IpTableManager;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.notification.push.PushRegistrar;
import world.lil.android.search.SearchActivity;
import world.lil.android.video.video.ui.VideoPlayerFragment;

public class HomePresenter extends RxPresenter<HomePresenter.ScreenView, HomePresenter.ScreenState> {
    private final AppUpdater appUpdater;
    private final PushRegistrar pushRegistrar;
    private final AccountManager accountService;
    private final IpTableManager ipTableManager;

    @Inject public HomePresenter(AppUpdater appUpdater, AccountManager accountService, PushRegistrar pushRegistrar, IpTableManager ipTableManager) {
        this.appUpdater = appUpdater;
        this.pushRegistrar = pushRegistrar;
        this.accountService = accountService;
        this.ipTableManager = ipTableManager;
    }

    @Override protected ScreenState resolveData(ScreenView screen) {
        return createPresenter(screen);
    }

    @Override protected void onAttach(ScreenView screen) {
        bindScreen(screen);
    }

    /**
     * Returns an anonymous ScreenState with no members, since the interface declares none.
     */
    protected ScreenState createPresenter(final ScreenView screen) {
        return new ScreenState(){};
    }

    protected void bindScreen(final ScreenView screen) {
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(screen.getSearchView()).subscribe(new rx.functions.Action1<Void>() {
            @Override public void call(Void v) {
                openSearch(screen, v);
            }
        }));

        // Each account emission, including later ones, re-uploads the push client id for that
        // account; completion and errors are ignored.
        addSubscription(accountService.getAccount().subscribe(new Subscriber<PersonalAccount>() {
            @Override public void onCompleted() {}
            @Override public void onError(Throwable e) {}
            @Override public void onNext(PersonalAccount account) {
                onAccountChanged(account);
            }

            public void onAccountChanged(PersonalAccount account) {
                pushRegistrar.uploadClientId(account);
            }
        }));
        // Both checks run on every bind, after the subscriptions are in place; the update check
        // needs the screen's Activity.
        ipTableManager.checkIpTable();
        appUpdater.checkForUpdate(screen.getActivity());
        // Clears the static flag on VideoPlayerFragment each time the home screen is bound.
        VideoPlayerFragment.active = false;
    }


    /**
     * Static, so it uses only the screen's Activity; the Void click value is not read.
     */
    static void openSearch(ScreenView screen, Void v) {
        Intent intent = new Intent();
        intent.setClass(screen.getActivity(), SearchActivity.class);
        screen.getActivity().startActivity(intent);
        // Zero for both enter and exit animations opens the search screen with no transition
        // animation.
        screen.getActivity().overridePendingTransition(0, 0);
    }

    /**
     * The screen must supply its search view for click binding and an Activity for navigation and
     * the update check.
     */
    public static interface ScreenView extends RxPresenter.View2<ScreenState>{
        View getSearchView();

        Activity getActivity();

        Context getContext();
    }

    public static interface ScreenState{}
}
