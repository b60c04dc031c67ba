/*
 * Hosts ChooseAccountTypeFragment with vertical transitions: start uses the slide-in-from-bottom
 * animation and finish uses the slide-out-from-bottom one.
 */
package world.lil.android.user.account.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import world.lil.android.R;
import world.lil.android.common.view.SingleFragmentActivity;

public class ChooseAccountTypeActivity extends SingleFragmentActivity {

  @Override
  public void finish() {
    super.finish();
    // overridePendingTransition has to come right after finish, or after startActivity in start,
    // for these animations to apply to that transition.
    overridePendingTransition(R.anim.nothing, R.anim.slide_out_from_bottom);
  }

  @android.support.annotation.NonNull
  @Override
  protected Fragment createFragment() {
    return ChooseAccountTypeFragment.newInstance();
  }

  public static void start(Activity context) {
    Intent intent = new Intent();
    intent.setClass(context, ChooseAccountTypeActivity.class);
    context.startActivity(intent);
    context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.nothing);
  }
}
