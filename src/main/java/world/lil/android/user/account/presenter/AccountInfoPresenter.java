/*
 * Keeps an account view in step with the signed-in account and sends navigation requests to a
 * Navigator depending on whether an account exists. onCreate opens two subscriptions. The first
 * takes each change from AccountManager.observeAccountChanges, passes it through
 * resolveAccountChange, and hands the resulting account or null to the view on the main thread.
 * The second shows the account that getAccount reports at creation. The open* methods other than
 * openSettings each read the account through getAccount and choose a destination, with the login
 * screen used when the account is null. Every subscription is registered through addSubscription
 * from BasePresenter.
 */
package world.lil.android.user.account.presenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.common.service.AccountManager;
import world.lil.android.data.account.AccountChangeInfo;
import world.lil.android.data.account.PersonalAccount;

public class AccountInfoPresenter extends BasePresenter<AccountInfoPresenter.AccountInfoView> {

    private final Navigator router;

    private final AccountManager accountService;

    @Inject
    public AccountInfoPresenter(Navigator router, AccountManager accountService) {
        this.router = router;
        this.accountService = accountService;
    }

    @Override
    public void onCreate() {
        // Each change is mapped to a new account observable and observed on the AndroidSchedulers.mainThread() scheduler
        // before the view is touched.
        addSubscription(accountService.observeAccountChanges()
            .concatMap((Object info) -> resolveAccountChange((AccountChangeInfo) info))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {
                    // Rx ends a stream after onError, so once this runs the view gets no further
                    // account changes from this subscription.
                    e.printStackTrace();
                }

                @Override
                public void onNext(Object o) {
                    // resolveAccountChange emits null for every status other than LOGIN, and that
                    // null passes through this cast, so showAccount must accept null.
                    handleAccount((PersonalAccount) o);
                }

                public void handleAccount(PersonalAccount account) {
                    getView().showAccount(account);
                }
            }));

        // Shows the account without waiting for a change event. No observeOn is applied here, so
        // showAccount runs on whatever thread getAccount emits on.
        addSubscription(accountService.getAccount().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Object o) {
                handleAccount((PersonalAccount) o);
            }

            public void handleAccount(PersonalAccount account) {
                getView().showAccount(account);
            }
        }));
    }

    // After a login the account is reloaded; any other change emits null.
    private Observable resolveAccountChange(AccountChangeInfo info) {
        // For example, a LOGIN change emits whatever getAccount emits, and a logout or any other
        // status emits exactly one null. Because concatMap waits for each inner observable to
        // complete before taking the next change, a getAccount stream that stays open would hold
        // back later changes.
        return info.status.equals(AccountChangeInfo.AccountStatus.LOGIN)
                ? accountService.getAccount()
                : Observable.just((Object) null);
    }

    /**
     * showAccount may receive null from the change stream as well as a real account.
     */
    public interface AccountInfoView extends View2 {
        void showAccount(PersonalAccount account);
    }

    /**
     * Each call reads the account again and adds a new subscription. A null account opens the
     * login screen, and any other account opens the account page.
     */
    public void openAccountPage() {
        addSubscription(accountService.getAccount().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Object o) {
                handleAccount((PersonalAccount) o);
            }

            public void handleAccount(PersonalAccount account) {
                if (account == null) {
                    router.openLogin();
                } else {
                    router.openAccount();
                }
            }
        }));
    }

    /**
     * Navigation only; no account check is made here.
     */
    public void openSettings() {
        router.openSettings();
    }

    /**
     * Uses the same null check as openAccountPage, but a present account leads to the user page
     * instead.
     */
    public void openLoginOrProfile() {
        addSubscription(accountService.getAccount().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Object o) {
                handleAccount((PersonalAccount) o);
            }

            public void handleAccount(PersonalAccount account) {
                if (account == null) {
                    router.openLogin();
                } else {
                    router.openUserPage();
                }
            }
        }));
    }

    public void openProfile() {
        // Like openAccountPage, nobody signed in gets the login screen.
        addSubscription(accountService.getAccount().subscribe(account -> {
            if (account == null) router.openLogin(); else router.openProfile();
        }, e -> {}));
    }
}
