/*
 * Hosts a single LoginFragment, which SingleFragmentActivity obtains through createFragment.
 */
package world.lil.android.user.account.view;

import android.app.Fragment;

import world.lil.android.common.view.SingleFragmentActivity;

public class LoginActivity extends SingleFragmentActivity {

    @Override @android.support.annotation.NonNull protected Fragment createFragment() {
        return LoginFragment.newInstance();
    }

}
