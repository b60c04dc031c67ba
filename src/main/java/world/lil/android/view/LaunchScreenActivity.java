/*
 * Shows the launch screen layout and then opens MainActivity, finishing itself so that back does
 * not return here. The MainActivity class passes through a chain given a one-second argument and
 * the main-thread scheduler before it reaches navigateTo.
 */
package world.lil.android.view;

import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import world.lil.android.R;

public class LaunchScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_screen);
        Observable.just(MainActivity.class)
                .e(1L, TimeUnit.SECONDS)
                .a(AndroidSchedulers.mainThread())
                .g(this::navigateTo);
    }

    private void navigateTo(final Class clz) {
        final Intent intent = new Intent();
        intent.setClass(this, clz);
        startActivity(intent);
        finish();
    }
}
