/*
 * Shows the current account on an account view. onCreate subscribes to AccountManager.getAccount
 * and passes each emitted PersonalAccount, cast from Object, to the view's showAccount.
 */
package world.lil.android.user.account.presenter;

import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.common.service.AccountManager;
import world.lil.android.data.account.PersonalAccount;

public class AccountPresenter extends BasePresenter<AccountPresenter.AccountView> {

    private final AccountManager accountService;

    @Inject
    public AccountPresenter(AccountManager accountService) {
        this.accountService = accountService;
    }

    @Override
    public void onCreate() {
        // Errors are dropped, so the view keeps whatever it last showed. No observeOn is applied,
        // so showAccount runs on the thread getAccount emits on.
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

    public interface AccountView extends View2 {
        void showAccount(PersonalAccount account);
    }
}
