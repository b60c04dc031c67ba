/*
 * Collects a username and a password typed twice, checks them as the user types, and sends them to
 * the registration service together with the phone number from the fragment arguments.
 * onViewCreated turns each field's text changes into a stream of error messages, null when the
 * value passes. It shows each message on the matching TextInputLayout and combines all three to
 * enable or disable the done button. done reads the current field text and calls service.register,
 * handing a zero-status response to onAccountInfoReceived. Other statuses and failures show a
 * toast, and every subscription is passed to the inherited subscribe.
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

public class RegisterFragment extends BaseRegisterFragment {

    @Bind(R.id.username_holder__register)
    TextInputLayout usernameHolder;
    @Bind(R.id.username__register)
    EditText username;
    @Bind(R.id.password_holder__register)
    TextInputLayout passwordHolder;
    @Bind(R.id.password__register)
    EditText password;
    @Bind(R.id.password_confirm_holder__register)
    TextInputLayout passwordConfirmHolder;
    @Bind(R.id.password_confirm__register)
    EditText passwordConfirm;
    @Bind(R.id.done__register)
    TextView done;

    @OnClick(R.id.done__register)
    void done() {
        // The phone number is read from the arguments written by newInstance; if the key is
        // absent, the empty string is sent instead.
        subscribe(service.register(username.getText().toString(), password.getText().toString(), getArguments().getString("phone-number", ""))
                        .subscribe(new Subscriber<AccountInfoResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The activity is checked because the failure can arrive after the
                                // fragment has been detached, when there is no context for the
                                // toast.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), R.string.register_error, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onNext(AccountInfoResponse response) {
                                // Only status 0 counts as success; any other code in a well-formed
                                // reply shows the same error toast as a failed request.
                                if (response.statusCode == 0) {
                                    onAccountInfoReceived(response);
                                } else {
                                    Toast.makeText(getActivity(), R.string.register_error, Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Observable<String> usernameDescription =
                EditTextValidator
                        .validate(username)
                        .map(this::validateUsername);
        // skip(1) drops the first message the stream emits, so no error is shown for that first
        // value. distinctUntilChanged keeps the same error from being set again on every
        // keystroke.
        subscribe(usernameDescription.skip(1).distinctUntilChanged().subscribe(usernameHolder::setError));

        Observable<String> passwordDescription =
                EditTextValidator
                        .validate(password)
                        .map(this::validatePassword);
        subscribe(passwordDescription.skip(1).distinctUntilChanged().subscribe(passwordHolder::setError));

        // The mismatch message is recomputed when either the confirmation or the password changes,
        // since editing the password alone can make the two fields differ or match. Both mappers
        // ignore their argument and compare the current text of both fields. Example: "abcdef" in
        // both gives null; adding "g" to the password gives the mismatch message.
        Observable<String> passwordConfirmDescription =
                Observable.merge(
                        EditTextValidator
                                .validate(passwordConfirm)
                                .map(this::validatePasswordMatch),
                        EditTextValidator
                                .validate(password)
                                .map(this::validatePasswordMatchAgain));
        // Nothing is skipped here, so the first value shows at once; with both fields empty they
        // compare equal and the value is null, which clears the error.
        subscribe(passwordConfirmDescription.distinctUntilChanged().subscribe(passwordConfirmHolder::setError));

        // The done button is enabled only while no field reports an error.
        Observable<Boolean> doneObservable = Observable.combineLatest(
                usernameDescription,
                passwordDescription,
                passwordConfirmDescription,
                RegisterFragment::areAllEmpty);

        // combineLatest emits only after all three streams have produced a value, then again on
        // every change to any of them.
        subscribe(doneObservable.subscribe(done::setEnabled));
    }

    /**
     * Returns null when valid, which setError treats as clearing the error. Example: "a" has 1
     * character and gets the length error; "alice" passes; an 11-character name fails.
     */
    String validateUsername(String s) {
        if (TextUtils.isEmpty(s)) {
            return getString(R.string.username_null_error__register);
        } else if (s.length() < 2 || s.length() > 10) {
            return getString(R.string.username_invalid_length_error__register);
        }
        return null;
    }

    /**
     * There is a minimum of six characters and no upper bound: "abc" gets the length error, and
     * "abcdef" returns null.
     */
    String validatePassword(String s) {
        if (TextUtils.isEmpty(s)) {
            return getString(R.string.passsword_empty_error__register);
        } else if (s.length() < 6) {
            return getString(R.string.password_length_error__register);
        }
        return null;
    }

    String validatePasswordMatch(String s) {
        return !TextUtils.equals(passwordConfirm.getText().toString(), password.getText().toString())? getString(R.string.password_not_match_error__register): null;
    }

    String validatePasswordMatchAgain(String s) {
        return !TextUtils.equals(passwordConfirm.getText().toString(), password.getText().toString())? getString(R.string.password_not_match_error__register): null;
    }

    /**
     * Null and the empty string both count as empty, so three null messages give true.
     */
    static Boolean areAllEmpty(String s1, String s2, String s3) {
        return TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2) && TextUtils.isEmpty(s3);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register;
    }

    /**
     * The number is stored under the same key that done reads back.
     */
    public static RegisterFragment newInstance(@android.support.annotation.NonNull String phoneNumber) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone-number", phoneNumber);
        fragment.setArguments(bundle);
        return fragment;
    }
}
