/*
 * Asks the service to send a verification code to the entered phone number and, on success, opens
 * EnterVerifyCodeFragment. newInstance records the purpose in the arguments as a VerifyCodeType
 * name. onGetClicked turns that name into the flag sent with the request and passes it on to the
 * next fragment. The request button is enabled only while the field holds exactly 11 characters.
 */
package world.lil.android.user.account.view;

import android.os.Bundle;
import android.text.Editable;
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

    public static final String TYPE_KEY = "type";

    @Bind(R.id.phone_number)
    EditText mPhoneNumber;
    @Bind(R.id.get_verify_code)
    TextView getVerifyCode;

    @OnClick(R.id.get_verify_code)
    void onGetClicked() {
        // The stored string must be one of the constant names written by newInstance; valueOf
        // throws for any other value, including a missing one.
        VerifyCodeType type = VerifyCodeType.valueOf(getArguments().getString(TYPE_KEY));
        subscribe(
                service.requestVerifyCode(
                        mPhoneNumber.getText().toString(),
                        type == VerifyCodeType.FORGET_PASSWORD ? "1" : "0")
                        .subscribe(this::onVerifyCodeResponse,
                                this::onVerifyCodeError)
        );
    }

    void onVerifyCodeResponse(GetVerifyCodeResponse response) {
        if (getActivity() != null) {
            // Status 0 moves on with the same number and type, and -1 and 133 each have their own
            // message. Any other code shows the status text carried in the response.
            if (response.statusCode == 0) {
                replaceFragment(EnterVerifyCodeFragment.newInstance(mPhoneNumber.getText().toString(), getArguments().getString(TYPE_KEY)));
            } else if (response.statusCode == -1) {
                Toast.makeText(getActivity(), R.string.user_not_exists, Toast.LENGTH_SHORT).show();
            } else if (response.statusCode == 133) {
                Toast.makeText(getActivity(), R.string.phone_number_already_registered, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), response.status, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void onVerifyCodeError(Throwable e) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including a paste or a deletion, and checks length only,
                // not digits: 10 or 12 characters leave the button disabled.
                if (s.length() == 11) {
                    getVerifyCode.setEnabled(true);
                } else {
                    getVerifyCode.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_with_phone_number;
    }

    public enum VerifyCodeType {
        REGISTER, UPDATE_PHONE_NUMBER, BIND_PHONE_NUMBER, FORGET_PASSWORD
    }

    public static RegisterWithPhoneNumberFragment newInstance(final VerifyCodeType type) {
        RegisterWithPhoneNumberFragment fragment = new RegisterWithPhoneNumberFragment();
        Bundle bundle = new Bundle();
        // The enum is stored by name so it fits in a string argument and can be read back with
        // valueOf.
        bundle.putString(TYPE_KEY, type.name());
        fragment.setArguments(bundle);
        return fragment;
    }
}
