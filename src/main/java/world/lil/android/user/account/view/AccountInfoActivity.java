/*
 * Hosts AccountInfoFragment as its single fragment, and start opens this screen from a given
 * Context through an explicit Intent.
 */
package world.lil.android.user.account.view;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import world.lil.android.common.view.SingleFragmentActivity;

public class AccountInfoActivity extends SingleFragmentActivity {

  @android.support.annotation.NonNull
  @Override
  protected Fragment createFragment() {
    // Each call builds a new fragment instance.
    return new AccountInfoFragment();
  }

  public static void start(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, AccountInfoActivity.class);
    context.startActivity(intent);
  }
}
