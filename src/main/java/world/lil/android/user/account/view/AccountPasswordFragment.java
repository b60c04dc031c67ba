/*
 * Sends a new password for the signed-in account. The stored account is loaded first and turned
 * into an update request that carries its access token and phone number. The reply then either
 * saves the account and leaves this screen, or shows the server's status text.
 */
package world.lil.android.user.account.view;

import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import rx.Observable;
import rx.Subscriber;

import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.AccountInfoResponse;

/**
 * Fragment for when a user enters the password of the current account.
 */
public class AccountPasswordFragment extends BasePasswordFragment {

    /**
     * Create a new instance of the class.
     * @return new instance of the class.
     */
    public static AccountPasswordFragment newInstance() {
        return new AccountPasswordFragment();
    }

    @Override
    protected void submitPassword(String pass) {
        // flatMap holds the request back until the account has been emitted, so the update is
        // built from the loaded account rather than from any state held by the fragment.
        Observable observable =
            userService.getAccount()
                       .flatMap(AccountPasswordFunction.create(this, pass));
        this.subscribe(observable.subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure while loading the account or in the update call ends here with a
                // generic network-error toast, since the flatMap chain passes errors from either
                // step downstream.
                Toast.makeText(getActivity().getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object response) {
                handleAccountInfo((AccountInfoResponse) response);
            }

            public void handleAccountInfo(AccountInfoResponse response) {
                // A statusCode of 0 means success; the response is saved as the account before any
                // navigation happens.
                if (response.statusCode == 0) {
                    // success
                    userService.saveAccount(response);
                    // Pops back to the RegisterWithPhoneNumberFragment entry and removes that
                    // entry too; if no entry has that name, the call returns false and only the
                    // top entry is popped instead.
                    if (!getFragmentManager().popBackStackImmediate(RegisterWithPhoneNumberFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                        getFragmentManager().popBackStack();
                    }
                } else {
                    // Any non-zero status shows the server's status message, and the user stays on
                    // this screen.
                    Toast.makeText(getActivity(), response.status, Toast.LENGTH_SHORT).show();
                }

            }
        }));
    }

    /*package*/
    final Observable buildRequest(String pass, PersonalAccount account) {
        // Package-private so that AccountPasswordFunction can call it from inside the flatMap; the
        // phone number is read from the account's profile, not from user input.
        return service.updateAccount(account.mAccessToken, account.mProfile.phoneNumber, pass);
    }



}
