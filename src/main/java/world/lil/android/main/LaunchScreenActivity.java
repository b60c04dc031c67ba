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
        subscribe(f.d_2.a((Object) MainActivity.class)
                .e(1L, TimeUnit.SECONDS)
                .a(f.a.b.a_2.a())
                .g(new f.d.c_2() {
                    @Override
                    public void call(Object o) {
                        openActivity((Class) o);
                    }
                }));
    }


    private void openActivity(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        startActivity(intent);
        // Finishes the splash screen so Back from the main screen does not return to it.
        finish();
    }
}
