/*
 * First step of several phone-number flows: the user types a number and requests a verification
 * code. The scenario, stored by name in the arguments, picks the code type sent to accountService
 * and is passed on to EnterVerifyCodeFragment on success; any other status becomes a toast. The
 * request button is enabled while the number field has text.
 */
package world.lil.android.view.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import world.lil.android.R;
import world.lil.android.data.response.GetVerifyCodeResponse;

public class RegisterWithPhoneNumberFragment extends BaseRegisterFragment {

	/**
	 * Holds PhoneNumberScenario.name(); onGetClicked parses it back with valueOf, so it must be
	 * one of the constant names that newInstance writes.
	 */
	public static final String ARG_TYPE = "type";

	public enum PhoneNumberScenario {
		REGISTER,
		UPDATE_PHONE_NUMBER,
		BIND_PHONE_NUMBER,
		FORGET_PASSWORD,
	}

	@Bind(R.id.phone_number)
	EditText mPhoneNumber;

	@Bind(R.id.get_verify_code)
	TextView getVerifyCode;

	@OnClick(R.id.get_verify_code)
	void onGetClicked() {
		// FORGET_PASSWORD sends type "1"; REGISTER, UPDATE_PHONE_NUMBER and BIND_PHONE_NUMBER all
		// send "0".
		accountService.getVerifyCode(
				mPhoneNumber.getText().toString(),
				PhoneNumberScenario.valueOf(getArguments().getString(ARG_TYPE)) == PhoneNumberScenario.FORGET_PASSWORD ? "1" : "0")
				.b(this::handleVerifyCodeResponse, this::handleError);
	}

	private void handleVerifyCodeResponse(GetVerifyCodeResponse resp) {
		// Success is handled before the attach check; the other codes need an activity for the
		// toast. -1 shows user_not_exists, 133 shows phone_number_already_registered, and any
		// other code shows the server's status text.
		if (resp.statusCode == 0) {
			pushFragment(EnterVerifyCodeFragment.newInstance(mPhoneNumber.getText().toString(), getArguments().getString(ARG_TYPE)));
			return;
		} else if (getActivity() == null) {
			return;
		}
		if (resp.statusCode == -1) {
			Toast.makeText(getActivity(), R.string.user_not_exists, Toast.LENGTH_SHORT).show();
		} else if (resp.statusCode == 133) {
			Toast.makeText(getActivity(), R.string.phone_number_already_registered, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), resp.status, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Every failure shows the same network_error message, and only while the fragment is attached.
	 */
	private void handleError(Throwable throwable) {
		if (getActivity() != null) {
			Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_register_with_phone_number;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mPhoneNumber.addTextChangedListener(
				new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// Runs on each edit; until the first edit the button keeps whatever
						// enabled state the layout gives it.
						getVerifyCode.setEnabled(!TextUtils.isEmpty(s));
					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				}
		);
	}

	public static RegisterWithPhoneNumberFragment newInstance(PhoneNumberScenario scenario) {
		RegisterWithPhoneNumberFragment fragment = new RegisterWithPhoneNumberFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ARG_TYPE, scenario.name());
		fragment.setArguments(bundle);
		return fragment;
	}

}
