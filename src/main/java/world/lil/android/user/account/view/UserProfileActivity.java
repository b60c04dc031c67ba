/*
 * Opens a profile screen. start() launches this activity with an explicit intent, and the
 * SingleFragmentActivity base asks createFragment() for the fragment to show.
 */
package world.lil.android.user.account.view;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import world.lil.android.common.view.SingleFragmentActivity;

/**
 * Hosts a single UserProfileFragment, whose back and log-out close this activity.
 */
public class UserProfileActivity extends SingleFragmentActivity {

  @android.support.annotation.NonNull
  @Override
  protected Fragment createFragment() {
    return UserProfileFragment.newInstance();
  }

  public static void start(Context context) {
    // The intent carries no extras; the fragment comes from newInstance() with no input.
    Intent intent = new Intent();
    intent.setClass(context, UserProfileActivity.class);
    context.startActivity(intent);
  }
}
