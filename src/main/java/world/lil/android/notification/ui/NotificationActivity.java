/*
 * Hosts the notification category screen as its single fragment. When opened from a push, it also
 * routes straight to one notification list chosen by the push's type code.
 */
package world.lil.android.notification.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import javax.inject.Inject;

import world.lil.android.common.navigation.NavigationModule;
import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.view.SingleFragmentActivity;

public class NotificationActivity extends SingleFragmentActivity {
    @Inject
    Navigator navigator;

    @Override
    @NonNull
    protected Fragment createFragment() {
        return NotificationCategoryFragment.newInstance();
    }

    public static void start(Context context) {
        // The explicit intent carries no push-type extra, so onCreate skips push routing and shows
        // only the category screen.
        Intent intent = new Intent();
        intent.setClass(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When launched from a push, open the list that matches the push type.
        String pushType = getIntent().getStringExtra("push-type");
        // An absent or empty extra skips routing. Codes other than the four listed match no case
        // and do nothing. navigator is only set in setUpViews, so injection must have run by this
        // point or these calls hit a null reference.
        if (!TextUtils.isEmpty(pushType)) {
            switch (pushType) {
                case "8":
                    navigator.openReplyNotifications();
                    break;

                case "9":
                    navigator.openUpvotedNotifications();
                    break;

                case "10":
                    navigator.openMentionedNotifications();
                    break;

                case "11":
                    navigator.openOfficialNotifications();
                    break;
            }
        }
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();

        // The Navigator comes from a subcomponent built with this activity passed to
        // NavigationModule.
        getMainComponent()
                .plus(new NavigationModule(this))
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // With list fragments on the back stack, back pops them one at a time. Only when the stack
        // is empty does back close the activity.
        if (getFragmentManager().getBackStackEntryCount() == 0) super.onBackPressed();
        else getFragmentManager().popBackStack();
    }
}
