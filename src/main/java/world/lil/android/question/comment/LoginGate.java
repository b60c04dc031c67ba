/*
 * Sends the user to login or to answer input, depending on whether an account is available.
 * proceedWhenLoggedIn subscribes to the account Observable, and each emitted account decides the
 * screen: null opens login, and any other value opens answer input for the given question id.
 */
package world.lil.android.question.comment;

import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.question.inject.scope.FragmentScope;

/**
 * Checks the account and opens login or the answer input of the question; one instance per fragment
 * scope.
 */
@FragmentScope
public class LoginGate {

    private final PersonalAccountLoader accountLoader;
    private final Navigator navigator;

    @Inject
    public LoginGate(PersonalAccountLoader accountLoader, Navigator navigator) {
        this.accountLoader = accountLoader;
        this.navigator = navigator;
    }

    /**
     * Nothing holds the returned Subscription. Each account emitted triggers one navigation, so a
     * source that emits twice navigates twice.
     */
    public void proceedWhenLoggedIn(int questionId) {
        accountLoader.loadAccount()
                .subscribe(new Subscriber<PersonalAccount>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PersonalAccount account) {
                        handleAccount(account);
                    }

                    void handleAccount(PersonalAccount account) {
                        if (account == null) {
                            navigator.openLogin();
                        } else {
                            navigator.openAnswerInput(questionId);
                        }
                    }
                });
    }

}
