/*
 * Gives a login view three actions that return observables instead of pushing results to the view.
 * resolveData casts the view to LoginBinder and builds a LoginActions object. Its fetchAccount,
 * fetchAccountByCode and fetchAccountCached methods call AccountManager's loginWithWeixin,
 * loginWithSina and ensureAccount, and each result is observed on the main thread.
 */
package world.lil.android.user.settings;

import android.app.Activity;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import world.lil.android.common.RxPresenter;
import world.lil.android.common.service.AccountManager;
import world.lil.android.data.account.PersonalAccount;

public class LoginPresenter extends RxPresenter {

    private final AccountManager accountService;

    @Override
    protected Object resolveData(View2 view) {
        // A view that is not a LoginBinder makes this cast throw ClassCastException.
        return createCallbacks((LoginBinder) view);
    }

    @Inject
    public LoginPresenter(AccountManager accountService) {
        this.accountService = accountService;
    }

    /**
     * The binder argument is not read; the actions depend only on accountService.
     */
    protected LoginActions createCallbacks(LoginBinder binder){
        return new LoginActions() {
            @Override
            public Observable<PersonalAccount> fetchAccount(Activity activity) {
                // Every login route observes its result on the scheduler from AndroidSchedulers.mainThread(), so
                // subscribers get the account there and not on the caller's thread.
                return accountService.loginWithWeixin(activity).observeOn(AndroidSchedulers.mainThread());
            }

            @Override
            public Observable<PersonalAccount> fetchAccountByCode(Activity activity) {
                return accountService.loginWithSina(activity).observeOn(AndroidSchedulers.mainThread());
            }

            @Override
            public Observable<PersonalAccount> fetchAccountCached(Activity activity) {
                return accountService.ensureAccount(activity).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public interface LoginBinder extends View2<LoginActions> {}

    public interface LoginActions {
        Observable<PersonalAccount> fetchAccount(Activity activity);
        Observable<PersonalAccount> fetchAccountByCode(Activity activity);
        Observable<PersonalAccount> fetchAccountCached(Activity activity);
    }
}
