/*
 * Adapts the fragment's buildRequest to an RxJava Func1 so it can be the flatMap step that runs
 * once the account is loaded. It captures the fragment and the typed password when it is created.
 */
package world.lil.android.user.account.view;

import rx.functions.Func1;
import world.lil.android.data.account.PersonalAccount;

final class AccountPasswordFunction implements Func1 {

    private final AccountPasswordFragment owner;
    private final String password;

    private AccountPasswordFunction(AccountPasswordFragment owner, String password) {
        this.owner = owner;
        this.password = password;
    }

    public static Func1 create(AccountPasswordFragment owner, String password) {
        return new AccountPasswordFunction(owner, password);
    }

    private static Func1 createInternal(AccountPasswordFragment owner, String password) {
        return new AccountPasswordFunction(owner, password);
    }

    @Override
    public Object call(Object personalAccount) {
        // The incoming item is cast to PersonalAccount, so the upstream must emit only accounts or
        // the cast fails.
        return owner.buildRequest(password, (PersonalAccount) personalAccount);
    }

}
