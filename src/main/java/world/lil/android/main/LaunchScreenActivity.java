/*
 * Shows a launch layout and then replaces itself with MainActivity.
 */
package world.lil.android.main;

import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import world.lil.android.R;
import world.lil.android.common.view.SocialActivity;

public class LaunchScreenActivity extends SocialActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_screen);

        // Opens the main screen after one second, on the main thread.
        subscribe(rx.Observable.just((Object) MainActivity.class)
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // The only value emitted is the MainActivity class, so the cast back to
                        // Class holds.
                        openActivity((Class) o);
                    }
                }));
    }


    private void openActivity(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        startActivity(intent);
        // finish removes the launch screen from the back stack, so Back from the main screen does
        // not return to it.
        finish();
    }
}
