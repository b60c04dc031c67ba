/*
 * Registration form that checks the username, password and confirmation as the user types, then
 * submits them with a phone number taken from its arguments. onViewCreated wires each validator
 * and the matching holder's setError into a text-change chain, and feeds the three chains to
 * areAllEmpty to drive the done button. Each validator returns null for an acceptable value and an
 * error message otherwise.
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
		// If the arguments carry no phone number under this key, an empty string is sent in its
		// place.
		accountService.register(
				username.getText().toString(),
				password.getText().toString(),
				getArguments().getString("phone-number", ""))
				.b(new RegisterSubscriber(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_register;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		e.b_2<String> usernameChange = TextChangeObservable.changeFor(username)
				.a(this::validateUsername);
		usernameChange.g(1)
				.k()
				.g(usernameHolder::setError);
		e.b_2<String> passwordChange = TextChangeObservable.changeFor(password)
				.a(this::validatePassword);
		passwordChange.g(1)
				.k()
				.g(passwordHolder::setError);
		// Built from both the confirmation's and the password's text changes, so the match is
		// checked when either field is edited; typing "abc123" into both and then changing the
		// password to "abc124" brings the mismatch message back.
		e.b_2<String> confirmPasswordChange = e.b_2.c(
				TextChangeObservable.changeFor(passwordConfirm)
						.a(this::checkPasswordMatch),
				TextChangeObservable.changeFor(password)
						.a(this::checkPasswordMatchAgain)
		);
		confirmPasswordChange.k().g(passwordConfirmHolder::setError);
		// The done button is enabled only while no field reports an error
		e.b_2.a(
				usernameChange,
				passwordChange,
				confirmPasswordChange,
				RegisterFragment::areAllEmpty
		).g(done::setEnabled);
	}


	/**
	 * Stores the number under the same key that done() reads.
	 */
	public static RegisterFragment newInstance(@android.support.a.y String phoneNumber) {
		RegisterFragment fragment = new RegisterFragment();
		Bundle bundle = new Bundle();
		bundle.putString("phone-number", phoneNumber);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Accepts 2 to 10 characters inclusive: "a" gets the length message, "ab" and a 10-character
	 * name return null, and 11 characters fail again.
	 */
	final String validateUsername(String name) {
		if (TextUtils.isEmpty(name)) {
			return getString(R.string.username_null_error__register);
		} else if (name.length() < 2 || name.length() > 10) {
			return getString(R.string.username_invalid_length_error__register);
		} else {
			return null;
		}
	}

	/**
	 * Only a minimum applies: "12345" returns the length message and "123456" returns null.
	 */
	final String validatePassword(String password) {
		if (TextUtils.isEmpty(password)) {
			return getString(R.string.passsword_empty_error__register);
		} else if (password.length() < 6) {
			return getString(R.string.password_length_error__register);
		} else {
			return null;
		}
	}

	/**
	 * Ignores its argument and compares the two EditTexts directly, so two empty fields count as a
	 * match.
	 */
	final String checkPasswordMatch(String pwd) {
		if (!TextUtils.equals(passwordConfirm.getText().toString(), password.getText().toString())) {
			return getString(R.string.password_not_match_error__register);
		} else {
			return null;
		}
	}

	/**
	 * Runs on password edits, so the comparison is repeated after the password changes while the
	 * confirmation stays the same.
	 */
	final String checkPasswordMatchAgain(String pwd) {
		if (!TextUtils.equals(passwordConfirm.getText().toString(), password.getText().toString())) {
			return getString(R.string.password_not_match_error__register);
		} else {
			return null;
		}
	}

	/**
	 * True only when all three validator results are null or empty; TextUtils.isEmpty treats null
	 * as empty, so three passing fields give true.
	 */
	static Boolean areAllEmpty(String s1, String s2, String s3) {
		return TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2) && TextUtils.isEmpty(s3);
	}

}
