/*
 * Hosts the login screen: SingleFragmentActivity shows the LoginFragment that createFragment
 * returns.
 */
package world.lil.android.view.account;

import android.app.Fragment;

import world.lil.android.view.SingleFragmentActivity;

public class LoginActivity extends SingleFragmentActivity {


    @Override
    @android.support.a.y
    protected Fragment createFragment() {
        return LoginFragment.newInstance();
    }
}
