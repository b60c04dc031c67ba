/*
 * Hosts a single screen: the phone-number fragment in REGISTER mode, which createFragment returns
 * to SingleFragmentActivity.
 */
package world.lil.android.user.account.view;

import android.app.Fragment;

import world.lil.android.common.view.SingleFragmentActivity;

public class RegisterActivity extends SingleFragmentActivity {

    @Override
    @android.support.annotation.NonNull
    protected Fragment createFragment() {
        return RegisterWithPhoneNumberFragment.newInstance(RegisterWithPhoneNumberFragment.VerifyCodeType.REGISTER);
    }
}
