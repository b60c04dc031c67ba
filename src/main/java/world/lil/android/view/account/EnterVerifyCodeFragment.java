/*
 * Final step of the phone-number flows: it shows which number got a code, takes the code and
 * dispatches it by the scenario stored in its arguments, and offers resending. The arguments are
 * the phone number under "phone-number" and a PhoneNumberScenario name under "type", both set by
 * newInstance. onViewCreated starts a per-second countdown through startCountdown, which uses
 * isUnderLimit to bound the ticks and startResendTimer to disable resend and show the timer.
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

import java.util.concurrent.TimeUnit;

import world.lil.android.R;

public class EnterVerifyCodeFragment extends BaseRegisterFragment {

    @Bind(R.id.verify_code_sent)
    TextView verifyCodeSent;

    @Bind(R.id.verify_code)
    EditText verifyCode;

    @Bind(R.id.check_verify_code)
    TextView checkVerifyCode;

    @Bind(R.id.verify_code_holder)
    TextInputLayout verifyCodeHolder;

    @Bind(R.id.resend_verify_code)
    TextView resend;

    @Bind(R.id.resend_timer)
    TextView resendTimer;

    @OnClick(R.id.resend_verify_code)
    void resend() {
        // Resends to the number from the arguments; a ResendVerifyCodeSubscriber holding this
        // fragment is passed to the returned object.
        registerApi.sendVerifyCode(getArguments().getString("phone-number"), "0")
         .b(new ResendVerifyCodeSubscriber(this));
    }

    @OnClick(R.id.check_verify_code)
    void onCheckVerifyCodeClicked() {
        final String code = verifyCode.getText().toString();

        // Without a phone number the click does nothing, not even show an error.
        if (TextUtils.isEmpty(getArguments().getString("phone-number"))) {
            return;
        }

        if (!TextUtils.isEmpty(code)) {
            // The type argument must be a constant name. Enum.valueOf throws
            // IllegalArgumentException for any other string, including the empty default used when
            // it is absent.
            switch (RegisterWithPhoneNumberFragment.PhoneNumberScenario.valueOf(getArguments().getString("type", ""))) {
                // REGISTER and FORGET_PASSWORD both call checkVerifyCode and differ only in which
                // subscriber gets this fragment.
                case REGISTER:
                    registerApi.checkVerifyCode(code, getArguments().getString("phone-number", ""))
                     .b(new RegisterVerifyCodeSubscriber(this));
                    break;
                // UPDATE_PHONE_NUMBER and BIND_PHONE_NUMBER both go through
                // accountManager.updatePhoneNumber, with different subscribers.
                case UPDATE_PHONE_NUMBER:
                    accountManager.updatePhoneNumber(getActivity(), code, getArguments().getString("phone-number", ""))
                     .b(new UpdatePhoneNumberSubscriber(this));
                    break;
                case FORGET_PASSWORD:
                    registerApi.checkVerifyCode(code, getArguments().getString("phone-number", ""))
                     .b(new ForgetPasswordVerifyCodeSubscriber(this));
                    break;
                case BIND_PHONE_NUMBER:
                    accountManager.updatePhoneNumber(getActivity(), code, getArguments().getString("phone-number", ""))
                     .b(new BindPhoneNumberSubscriber(this));
                    break;
            }
        } else {
            // An empty code sets the error on the holder instead of calling any API.
            verifyCodeHolder.setError(getString(R.string.verify_code_empty_error));
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The phone number fills the format placeholder of the verify_code_sent string.
        verifyCodeSent.setText(String.format(getResources().getString(R.string.verify_code_sent), getArguments().getString("phone-number")));

        verifyCode.addTextChangedListener(new VerifyCodeWatcher(this));

        // Started on every view creation, including when the view is recreated.
        startCountdown();
    }

    public void startCountdown() {

        e.b_2.a(1L, TimeUnit.SECONDS)
           .C()
           .z(EnterVerifyCodeFragment::isUnderLimit)
           // observe on main thread
           .a(e.a.b.a_2.a())

           .b(this::startResendTimer)
           .b(new CountdownSubscriber(this));
    }

    static Boolean isUnderLimit(final e.i.n tick) {

        // Compared against 60: a value of 60 returns true and 61 returns false.
        return (Long) tick.b() <= 60L;

    }

    final void startResendTimer() {
        // Disables resend and shows the timer; this method does not undo either change.
        resend.setEnabled(false);
        resendTimer.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_enter_verify_code;
    }

    /**
     * scenario should be a PhoneNumberScenario constant name, because onCheckVerifyCodeClicked
     * converts it with valueOf.
     */
    public static EnterVerifyCodeFragment newInstance(@android.support.a.y final String phoneNumber, final String scenario) {

        EnterVerifyCodeFragment fragment = new EnterVerifyCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone-number", phoneNumber);
        bundle.putString("type", scenario);
        fragment.setArguments(bundle);
        return fragment;
    }
}
