/*
 * Runs the phone-and-password login form. onViewCreated builds observers with TextChangeObservable
 * over each field, using validatePhoneNumber and validatePassword, and passes both with
 * areBothEmpty into e.b_2.a. The result goes to setLoginEnabled. A click on login sends the phone
 * number and the encoded password to apiService.login, and LoginSubscriber handles the reply. The
 * forgot-password link shows the phone-number screen in its FORGET_PASSWORD scenario.
 */
package world.lil.android.view.account;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import world.lil.android.R;
import world.lil.android.data.util.PasswordEncoder;
import world.lil.android.util.TextChangeObservable;

public class LoginFragment extends BaseRegisterFragment {

    @Bind(R.id.phone_number_holder__login)
    TextInputLayout phoneNumberHolder;

    @Bind(R.id.phone_number__login)
    EditText phoneNumber;

    @Bind(R.id.password_holder__login)
    TextInputLayout passwordHolder;

    @Bind(R.id.password__login)
    EditText password;

    @Bind(R.id.login)
    TextView login;

    @OnClick(R.id.forget_password)
    void forget() {
        showFragment(RegisterWithPhoneNumberFragment.newInstance(RegisterWithPhoneNumberFragment.PhoneNumberScenario.FORGET_PASSWORD));
    }

    @OnClick(R.id.login)
    void login() {

        // The password is encoded with PasswordEncoder before it is sent; the phone number is sent
        // as typed.
        apiService.login(phoneNumber.getText().toString(), PasswordEncoder.encode(password.getText().toString()))
                .b(new LoginSubscriber(this));
    }

    e.j.c_2<String> subject = e.j.c_2.I();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        e.b_2<String> phoneNumberError = TextChangeObservable.create(phoneNumber, phoneNumberHolder).a(LoginFragment.this::validatePhoneNumber);
        e.b_2<String> passwordError = TextChangeObservable.create(password, passwordHolder).a(this::validatePassword);
        e.b_2.a(phoneNumberError, passwordError, LoginFragment::areBothEmpty)
                .g(b -> setLoginEnabled(b));
    }

    final String validatePhoneNumber(String phoneString) {

        // Only the length is checked. Exactly 11 characters passes and returns null, while 10
        // characters returns the format error text.
        return phoneString.length() == 11 ? null : getString(R.string.phone_number_format_error__login);
    }

    private String validatePassword(String password) {
        // Returns null when valid, like validatePhoneNumber, so a null string always means no
        // error.
        return TextUtils.isEmpty(password) ? getString(R.string.passsword_empty_error__register) : null;
    }

    private void setLoginEnabled(Boolean phoneOK) {
        // Besides the flag, both fields must be non-empty, so the button stays disabled until
        // something is typed in each one.
        login.setEnabled(phoneOK && !TextUtils.isEmpty(phoneNumber.getText().toString()) && !TextUtils.isEmpty(password.getText().toString()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    static Boolean areBothEmpty(String first, String second){
        // True only when neither error string has content. For example, (null, null) gives true,
        // and (null, "error") gives false.
        return TextUtils.isEmpty(first) && TextUtils.isEmpty(second);
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }
}
