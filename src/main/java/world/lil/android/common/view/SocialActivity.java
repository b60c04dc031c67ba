package world.lil.android.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.y;
import android.support.v7.app.AppCompatActivity;

import com.umeng.socialize.controller.UMSocialService;

import f.k_2;

import world.lil.android.App;
import world.lil.android.main.di.MainComponent;
import world.lil.android.video.host.ui.HostDetailActivity;

/**
 * Base activity that reports resume and pause to the Umeng SDK, forwards login results to it and
 * ends subscriptions on destroy.
 */
public class SocialActivity extends AppCompatActivity {
    UMSocialService umSocialService = com.umeng.socialize.controller.a_2.a("com.umeng.login");

    private f.l.b_2 subscriptions = new f.l.b_2();

    @Override
    protected void onCreate(@y Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpViews();
    }

    protected void setUpViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng resume and pause calls must stay paired across the lifecycle.
        com.umeng.a.c_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.c_2.a(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions added with subscribe end when the activity is destroyed.
        subscriptions.unsubscribe();
    }

    protected void startHostDetail(String mHostId) {
        Intent intent = new Intent();
        intent.setClass(this, HostDetailActivity.class);
        // The detail screen reads the host id under the key "host-id".
        intent.putExtra("host-id", mHostId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the SSO handler registered for this request code
        com.umeng.socialize.sso.e_2 ssoHandler = umSocialService.c().a(requestCode);
        // Results with no SSO handler for their request code are ignored.
        if(ssoHandler != null){
            ssoHandler.a(requestCode, resultCode, data);
        }
    }


    protected void subscribe(k_2 subscription) {
        subscriptions.a(subscription);
    }

    public MainComponent getMainComponent() {
        return ((App) getApplication()).getComponent();
    }
}
