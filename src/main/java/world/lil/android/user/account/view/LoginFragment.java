/*
 * Logs a user in with a phone number and password, and offers a route to password recovery. Both
 * inputs are validated as they change. The results are merged so that the login button is enabled
 * only when both inputs are valid and non-empty. Login sends the phone number and an MD5 hash of
 * the password through the service inherited from BaseRegisterFragment, and a successful reply
 * goes to onAccountInfoReceived.
 */
package world.lil.android.user.account.view;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Observable;
import rx.Subscriber;

import world.lil.android.R;
import world.lil.android.common.util.EditTextValidator;
import world.lil.android.data.response.AccountInfoResponse;
import world.lil.android.data.signing.Md5Util;

public class LoginFragment extends BaseRegisterFragment {

    @Bind(R.id.phone_number_holder__login) TextInputLayout phoneNumberHolder;
    @Bind(R.id.phone_number__login) EditText phoneNumber;
    @Bind(R.id.password_holder__login) TextInputLayout passwordHolder;
    @Bind(R.id.password__login) EditText password;
    @Bind(R.id.login) TextView login;

    /**
     * Swaps in the phone-number verification screen, set to the forgotten-password flow.
     */
    @OnClick(R.id.forget_password) void forget() {
        replaceFragment(RegisterWithPhoneNumberFragment
                .newInstance(RegisterWithPhoneNumberFragment.VerifyCodeType.FORGET_PASSWORD));
    }

    @OnClick(R.id.login) void login() {
        String phoneString = phoneNumber.getText().toString();
        String passwordString = password.getText().toString();

        // The service receives the hash, not the typed password.
        subscribe(service.login(phoneString, Md5Util.md5(passwordString))
                .subscribe(new Subscriber() {
                    @Override public void onCompleted() {}

                    @Override public void onError(Throwable e) {
                        Toast.makeText(getActivity(), R.string.network_error,
                                Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(AccountInfoResponse response) {
                        // Any non-zero status is shown as a wrong password on the password field,
                        // and the same text is stored as that layout's tag.
                        if (response.statusCode == 0) {
                            LoginFragment.this.onAccountInfoReceived(response);
                        } else {
                            passwordHolder.setError(getString(R.string.wrong_passord));
                            passwordHolder.setTag(getString(R.string.wrong_passord));
                        }
                    }

                    @Override public void onNext(Object response) {
                        handleResponse((AccountInfoResponse) response);
                    }
                }));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // combineLatest emits only once each validator has produced a value, then again on every
        // later change of either one. Each emission passes bothEmpty's result to
        // updateLoginButton.
        subscribe(Observable.combineLatest(EditTextValidator.of(phoneNumber, phoneNumberHolder).validate(this::validatePhoneNumber),
                EditTextValidator.of(password, passwordHolder).validate(this::validatePassword),
                LoginFragment::bothEmpty)
                .subscribe(this::updateLoginButton));
    }

    final String validatePhoneNumber(String s) {
        // Only the length is checked, and it must be exactly 11: a 10-character entry returns the
        // format error, while null means valid.
        return s.length() == 11 ? null : getString(R.string.phone_number_format_error__login);
    }

    String validatePassword(String s) {
        return TextUtils.isEmpty(s) ? getString(R.string.passsword_empty_error__register) : null;
    }

    // Both error messages empty means both inputs are valid
    static Boolean bothEmpty(String username, String password) {
        // For example, a valid phone number with an empty password gives (null, the error text),
        // so the result is false.
        return TextUtils.isEmpty(username) && TextUtils.isEmpty(password);
    }

    void updateLoginButton(Boolean enabled) {
        // The emptiness checks are repeated here, so the button stays disabled for blank fields
        // even when the combined flag is true.
        login.setEnabled(enabled && !TextUtils.isEmpty(phoneNumber.getText().toString())
                && !TextUtils.isEmpty(password.getText().toString()));
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

}
