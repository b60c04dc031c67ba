package world.lil.android.user.account.view;

import android.os.Bundle;
import android.widget.Toast;

import rx.Observable;

import world.lil.android.common.service.ServiceSubscriber;
import world.lil.android.data.response.BaseResponse;

/**
 * Fragment for when a user enters the passwords.
 */
public class PhoneNumberPasswordFragment extends BasePasswordFragment {
    /**
     * Argument key under which the phone number is stored and later read back by submitPassword.
     */
    private static final String PHONE_NUMBER_ARG = "phone-number";

    /**
     * Create a new instance of the class for the given phone number.
     * @return new instance of the class.
     */
    public static PhoneNumberPasswordFragment newInstance(final @android.support.annotation.NonNull String phoneNumber) {
        // The phone number travels in the arguments Bundle so it is still there when the fragment
        // is recreated.
        PhoneNumberPasswordFragment fragment = new PhoneNumberPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER_ARG, phoneNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void submitPassword(String pass) {
        // we send the phone number and password to the endpoint so they can be reset.
        Observable observable = service.resetPassword(getArguments().getString(PHONE_NUMBER_ARG, ""), password.getText().toString());
        // ServiceSubscriber gets the application context rather than the activity.
        this.subscribe(observable.subscribe(new ServiceSubscriber(getActivity().getApplicationContext()) {
            @Override
            public void onNext(final Object response) {
                handleResponse((BaseResponse) response);
            }

            public void handleResponse(BaseResponse response) {
                // A statusCode of 0 finishes the hosting activity; any other value shows the
                // server's status text.
                if (response.statusCode == 0) {
                    // success
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), response.status, Toast.LENGTH_SHORT).show();
                }

            }
        }));
    }


}
