/*
 * Hosts a QuestionHistoryFragment as its single fragment. start launches it from the given
 * activity with an explicit intent that carries no extras.
 */
package world.lil.android.question.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import world.lil.android.common.view.SingleFragmentActivity;

public class QuestionHistoryActivity extends SingleFragmentActivity {
    @Override
    @android.support.annotation.NonNull
    protected Fragment createFragment() {
        return new QuestionHistoryFragment();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, QuestionHistoryActivity.class);
        activity.startActivity(intent);
    }
}
