/*
 * Hosts the user data screen as a single-fragment activity. When it is launched with a push-type
 * extra of "5", it replaces that screen with the user comment list. The replacement is recorded on
 * the back stack, so back returns to user data.
 */
package world.lil.android.user.account.view;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import world.lil.android.R;
import world.lil.android.common.view.SingleFragmentActivity;

public class UserDataActivity extends SingleFragmentActivity {

    @android.support.annotation.NonNull
    @Override
    protected Fragment createFragment() {
        return new UserDataFragment();
    }

    public static void start(Activity activity) {
        Intent i = new Intent();
        i.setClass(activity, UserDataActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation, because after recreation the fragment manager restores
        // the back stack itself. Repeating the transaction then would stack a second comment list.
        if (savedInstanceState == null
                && TextUtils.equals("5",getIntent().getStringExtra("push-type"))) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            final Fragment f = UserCommentListFragment.newInstance();
            transaction.replace(R.id.container, f)
                    .addToBackStack(f.getClass().getSimpleName()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back pops pushed fragments one at a time and finishes the activity only once none
        // remain.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        }else {
            getFragmentManager().popBackStack();
        }
    }
}
