/*
 * Hands callers such as LoginGate the account Observable from AccountManager.getAccount unchanged;
 * LoginGate reads a null value emitted there as not logged in.
 */
package world.lil.android.question.comment;

import javax.inject.Inject;

import rx.Observable;
import world.lil.android.common.service.AccountManager;
import world.lil.android.data.account.PersonalAccount;

public class PersonalAccountLoader {

    private final AccountManager accountService;

    @Inject
    public PersonalAccountLoader(AccountManager accountService) {
        this.accountService = accountService;
    }

    public Observable<PersonalAccount> loadAccount() {
        return accountService.getAccount();
    }

}
