/*
 * Abstract password-entry screen that validates a password and its confirmation as the user types,
 * then hands the password to a subclass through onNextClicked. onViewCreated builds streams from
 * TextChangeObservable text changes. checkPassword feeds errors to passwordHolder,
 * checkPasswordConfirm and findPasswordMismatch feed errors to passwordConfirmHolder, and
 * areBothEmpty, given the two error streams, drives whether done is enabled. Each check returns a
 * message string for an error and null when the input passes.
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
import world.lil.android.util.TextChangeObservable;

public abstract class BasePasswordFragment extends BaseRegisterFragment {

    @Bind(R.id.password_holder__change_password)
    TextInputLayout passwordHolder;

    @Bind(R.id.password__change_password)
    EditText password;

    @Bind(R.id.password_confirm_holder__change_password)
    TextInputLayout passwordConfirmHolder;

    @Bind(R.id.password_confirm__change_password)
    EditText passwordConfirm;

    @Bind(R.id.next__change_password)
    TextView done;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built from the password field's text changes together with checkPassword, whose results
        // are error strings or null.
        e.b_2<String> passwordLengthErrors = TextChangeObservable.textChanges(password)
                .a(this::checkPassword);

        e.b_2<String> passwordLengthErrorsDistinct = passwordLengthErrors
                .g(1)
                .k();

        passwordLengthErrorsDistinct.g(passwordHolder::setError);

        e.b_2<String> confirmErrors = e.b_2.c(
                TextChangeObservable.textChanges(passwordConfirm).a(this::checkPasswordConfirm),
                TextChangeObservable.textChanges(password).a(this::findPasswordMismatch));

        e.b_2<String> confirmErrorsDistinct = confirmErrors.k();

        // Confirmation errors come from edits to either field, so the holder's error follows
        // whichever one changed last.
        confirmErrorsDistinct.g(passwordConfirmHolder::setError);

        // areBothEmpty is the combining function for the two error streams. Because
        // TextUtils.isEmpty treats null as empty, it gives true only when neither check reports an
        // error.
        e.b_2<Boolean> nextEnabled = e.b_2.a(passwordLengthErrors,
                                        confirmErrors, BasePasswordFragment::areBothEmpty);

        nextEnabled.g(done::setEnabled);
    }

    @OnClick(R.id.next__change_password)
    void next() {
        // Passes the raw password text; no check is run again here.
        onNextClicked(password.getText().toString());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_password;
    }

    /**
     * Empty input gets the empty-password message, and 1 to 5 characters get the length message
     * ("abc" has length 3, which is below 6). Six or more characters return null.
     */
    final String checkPassword(final String password) {
        if (TextUtils.isEmpty(password)) {
            return getString(R.string.passsword_empty_error__register);
        } else if (password.length() < 6) {
            return getString(R.string.password_length_error__register);
        }


        return null;
    }

    protected abstract void onNextClicked(final String password);

    final String checkPasswordConfirm(final String base) {
        // Compares the current text of both EditTexts, so the result holds whichever field
        // changed; "secret1" against "secret2" gives the mismatch message.
        if (!TextUtils.equals(passwordConfirm.getText().toString(), password.getText().toString())) {
            return getString(R.string.password_not_match_error__register);
        }

        return null;
    }

    private String findPasswordMismatch(final String confirm) {
        // Same comparison as checkPasswordConfirm, run on password changes so the confirm error
        // updates without touching the confirm field.
        if (!TextUtils.equals(passwordConfirm.getText().toString(), password.getText().toString())) {
            return getString(R.string.password_not_match_error__register);
        }

        return null;
    }

    static Boolean areBothEmpty(final String pass, final String confirm) {
        return TextUtils.isEmpty(pass) && TextUtils.isEmpty(confirm);
    }

}
