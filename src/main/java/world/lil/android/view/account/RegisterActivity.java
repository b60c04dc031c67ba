package world.lil.android.view.account;

import android.app.Fragment;

import world.lil.android.view.SingleFragmentActivity;

/**
 * Starts the phone number flow in register mode.
 */
public class RegisterActivity extends SingleFragmentActivity {

    @Override
    @android.support.a.y
    protected Fragment createFragment() {
        return RegisterWithPhoneNumberFragment.newInstance(RegisterWithPhoneNumberFragment.PhoneNumberScenario.REGISTER);
    }
}
