/*
 * Shows the account on a user screen and runs two login flows from AccountManager. onCreate shows
 * the current account. loginWithWeixin and loginWithSina each start a login tied to the given
 * Activity, observe the result on the main thread, and show either the resulting account or an
 * error. openPersonalAccount only forwards to the Navigator.
 */
package world.lil.android.user.account.presenter;

import android.app.Activity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.common.service.AccountManager;
import world.lil.android.data.account.PersonalAccount;

public class UserPresenter extends BasePresenter<UserPresenter.UserView> {

    private final AccountManager accountService;

    private final Navigator router;

    @Inject
    public UserPresenter(AccountManager accountService, Navigator router) {
        this.accountService = accountService;
        this.router = router;
    }

    @Override
    public void onCreate() {
        // Unlike the login calls, no observeOn is applied here, so showAccount runs on whatever
        // thread getAccount emits on.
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

    public void loginWithWeixin(Activity activity) {
        // The result is observed on the AndroidSchedulers.mainThread() scheduler because the view is updated in the
        // callback.
        addSubscription(accountService.loginWithWeixin(activity).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // A failed login reaches the view only as showError; the account shown before is
                // not cleared.
                getView().showError();
            }

            @Override
            public void onNext(Object o) {
                handleAccount((PersonalAccount) o);
            }

            public void handleAccount(PersonalAccount account) {
                getView().showAccount(account);
            }
        }));
    }

    /**
     * Same flow as loginWithWeixin, through AccountManager.loginWithSina.
     */
    public void loginWithSina(Activity activity) {
        addSubscription(accountService.loginWithSina(activity).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // Same handling as the other login: the view shows an error and keeps its current
                // account.
                getView().showError();
            }

            @Override
            public void onNext(Object o) {
                handleAccount((PersonalAccount) o);
            }

            public void handleAccount(PersonalAccount account) {
                getView().showAccount(account);
            }
        }));
    }

    public interface UserView extends View2 {
        void showError();

        void showAccount(PersonalAccount account);
    }

    public void openPersonalAccount() {
        router.openPersonalAccount();
    }
}
