/*
 * Screen where the user types the code sent to a phone number; newInstance stores that number and
 * a type name in the arguments. On check, the type picks one of four VerifyCodeType branches.
 * REGISTER and FORGET_PASSWORD verify the code through service and then move on to the next
 * fragment. UPDATE_PHONE_NUMBER and BIND_PHONE_NUMBER send the code and number to
 * userService.updatePhoneNumber. A once-a-second countdown, started when the view is created and
 * after each successful resend, shows the remaining seconds in resendTimer. When the countdown
 * completes it re-enables resend and hides the timer.
 */
package world.lil.android.user.account.view;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Observable;
import rx.schedulers.TimeInterval;
import rx.Subscriber;

import java.util.concurrent.TimeUnit;

import world.lil.android.R;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.CheckVerifyCodeResponse;
import world.lil.android.data.response.GetVerifyCodeResponse;

public class EnterVerifyCodeFragment extends BaseRegisterFragment {

    @Bind(R.id.verify_code_sent) TextView verifyCodeSent;
    @Bind(R.id.verify_code) EditText verifyCode;
    @Bind(R.id.check_verify_code) TextView checkVerifyCode;
    @Bind(R.id.verify_code_holder) TextInputLayout verifyCodeHolder;
    @Bind(R.id.resend_verify_code) TextView resend;
    @Bind(R.id.resend_timer) TextView resendTimer;

    @OnClick(R.id.resend_verify_code)
    void resend() {
        // Requests a new code for the number in the arguments; a non-zero status shows the
        // response's status text in a toast.
        subscribe(service.requestVerifyCode(getArguments().getString("phone-number"), "0").subscribe(new Subscriber() {
            @Override public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getActivity(), R.string.fetching_verify_code_error, Toast.LENGTH_SHORT).show();
            }

            @Override public void onNext(Object response) {
                handleGetVerifyCodeResponse((GetVerifyCodeResponse) response);
            }

            public void handleGetVerifyCodeResponse(GetVerifyCodeResponse response) {
                if (response.statusCode == 0) {
                    // restart resend timer
                    startResendTimer();
                } else {
                    Toast.makeText(getActivity(), response.status, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    @OnClick(R.id.check_verify_code)
    void onCheckVerifyCodeClicked() {
        String verifyCodeString = verifyCode.getText().toString();

        // With no number in the arguments the click does nothing at all, not even an error
        // message.
        if (TextUtils.isEmpty(getArguments().getString("phone-number"))) return;

        // Any non-empty code goes to the server here, because the six-character rule is enforced
        // only by the watcher that enables the check view.
        if (!TextUtils.isEmpty(verifyCodeString)) {
            // getString with a default never returns null, so a missing type gives "" and valueOf
            // throws IllegalArgumentException, as it does for any name that is not a constant.
            switch (RegisterWithPhoneNumberFragment.VerifyCodeType.valueOf(getArguments().getString("type", ""))) {
                // REGISTER: on status 0 the verified number is passed on to RegisterFragment.
                case REGISTER:
                    subscribe(service.checkVerifyCode(verifyCodeString, getArguments().getString("phone-number", "")).subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object response) {
                            handleCheckVerifyCodeResponse((CheckVerifyCodeResponse) response);
                        }

                        @Override public void onCompleted() {}
                        @Override public void onError(Throwable e) {
                            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }

                        public void handleCheckVerifyCodeResponse(CheckVerifyCodeResponse response) {
                            if (response.statusCode == 0) {
                                replaceFragment(RegisterFragment.newInstance(getArguments().getString("phone-number", "")));
                            } else {
                                // A rejected code shows an error on the field, while a network
                                // failure shows a toast instead.
                                verifyCodeHolder.setError(getString(R.string.verify_code_error));
                            }
                        }
                    }));
                    break;
                // UPDATE_PHONE_NUMBER: on success, pops every back stack entry down to and
                // including the one named after RegisterWithPhoneNumberFragment.
                case UPDATE_PHONE_NUMBER:
                    subscribe(userService.updatePhoneNumber(getActivity(), verifyCodeString, getArguments().getString("phone-number", "")).subscribe(new Subscriber() {
                        @Override public void onNext(Object response) {
                            handleBaseResponse((BaseResponse) response);
                        }

                        @Override public void onCompleted() {}
                        @Override public void onError(Throwable e) {
                            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }

                        public void handleBaseResponse(BaseResponse response) {
                            if (response.statusCode == 0) {
                                getFragmentManager().popBackStack(RegisterWithPhoneNumberFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            } else {
                                verifyCodeHolder.setError(getString(R.string.verify_code_error));
                            }
                        }
                    }));
                    break;
                // FORGET_PASSWORD: the same check as REGISTER, but on status 0 it continues to
                // PhoneNumberPasswordFragment.
                case FORGET_PASSWORD:
                    subscribe(service.checkVerifyCode(verifyCodeString, getArguments().getString("phone-number", "")).subscribe(new Subscriber() {
                        @Override public void onNext(Object response) {
                            handleCheckVerifyCodeResponse((CheckVerifyCodeResponse) response);
                        }

                        @Override public void onCompleted() {}
                        @Override public void onError(Throwable e) {
                            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }

                        public void handleCheckVerifyCodeResponse(CheckVerifyCodeResponse response) {
                            if (response.statusCode == 0) {
                                replaceFragment(PhoneNumberPasswordFragment.newInstance(getArguments().getString("phone-number", "")));
                            } else {
                                verifyCodeHolder.setError(getString(R.string.verify_code_error));
                            }
                        }
                    }));
                    break;
                // BIND_PHONE_NUMBER: the same server call as UPDATE_PHONE_NUMBER, but on success
                // it replaces this screen with AccountPasswordFragment instead of popping.
                case BIND_PHONE_NUMBER:
                    subscribe(userService.updatePhoneNumber(getActivity(), verifyCodeString, getArguments().getString("phone-number", "")).subscribe(new Subscriber() {
                        @Override public void onNext(Object response) {
                            handleBaseResponse((BaseResponse) response);
                        }

                        @Override public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }

                        public void handleBaseResponse(BaseResponse response) {
                            if (response.statusCode == 0) {
                                replaceFragment(AccountPasswordFragment.newInstance());
                            } else {
                                verifyCodeHolder.setError(getString(R.string.verify_code_error));
                            }
                        }
                    }));
                    break;
            }
        } else {
            verifyCodeHolder.setError(getString(R.string.verify_code_empty_error));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verifyCodeSent.setText(String.format(getResources().getString(R.string.verify_code_sent), getArguments().getString("phone-number")));
        // when verify code input is ok, enable check button
        verifyCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                // Evaluated after every edit, so 5 or 7 characters disable the check view and
                // exactly 6 enable it.
                checkVerifyCode.setEnabled(s.length() == 6);
            }
        });

        // start resend timer
        startResendTimer();
    }

    public void startResendTimer() {
        // interval emits 0, 1, 2, … one second apart, and timeInterval wraps each value. takeWhile
        // ends the stream at the first rejected tick, which calls onCompleted. observeOn moves
        // view updates to the main thread. Each call starts a new subscription.
        subscribe(Observable.interval(1L, TimeUnit.SECONDS).timeInterval().takeWhile(EnterVerifyCodeFunction.getInstance()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(EnterVerifyCodeRefreshAction.create(this))
                .subscribe(new Subscriber() {
                    @Override public void onNext(Object timer) {
                        handleTick((TimeInterval<Long>) timer);
                    }

                    // Undoes disableResend: resend becomes clickable and the countdown text is
                    // hidden.
                    @Override public void onCompleted() {
                        resend.setEnabled(true);
                        resendTimer.setVisibility(View.INVISIBLE);
                    }

                    @Override public void onError(Throwable e) {}

                    public void handleTick(TimeInterval<Long> timer) {
                        // Ticks count from 0, so value 0 shows "60" one second after the start and
                        // value 59 shows "1". Appending "" makes a String, so setText does not
                        // treat the number as a resource id.
                        resendTimer.setText(60L - timer.getValue() + "");
                    }
        }));
    }

    /**
     * True for values 0 through 60 inclusive, that is 61 ticks; value 61 is the first to return
     * false.
     */
    static Boolean isResendTimerActive(TimeInterval<Long> tick) {
        return tick.getValue() <= 60L;
    }

    /**
     * Blocks resend and shows the countdown text, the reverse of the timer's onCompleted.
     */
    final void disableResend() {
        resend.setEnabled(false);
        resendTimer.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_enter_verify_code;
    }

    /**
     * verifyCodeType must be the name of a VerifyCodeType constant, or the check click's valueOf
     * throws. The NonNull annotation only marks the parameter and does not check it.
     */
    public static EnterVerifyCodeFragment newInstance(@android.support.annotation.NonNull String phoneNumber, String verifyCodeType) {
        EnterVerifyCodeFragment fragment = new EnterVerifyCodeFragment();
        Bundle args = new Bundle();
        args.putString("phone-number", phoneNumber);
        args.putString("type", verifyCodeType);
        fragment.setArguments(args);
        return fragment;
    }
}
