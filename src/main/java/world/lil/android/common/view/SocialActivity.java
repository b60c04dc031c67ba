/*
 * Base activity that reports resume and pause to Umeng analytics and forwards activity results to
 * Umeng's SSO handler. It also collects subscriptions that end when the activity is destroyed, and
 * starts the host detail screen for a given host id.
 */
package world.lil.android.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.umeng.socialize.controller.UMSocialService;

import rx.Subscription;

import world.lil.android.App;
import world.lil.android.main.di.MainComponent;
import world.lil.android.video.host.ui.HostDetailActivity;

public class SocialActivity extends AppCompatActivity {
    /**
     * Umeng social service whose config supplies the SSO handler looked up in onActivityResult.
     */
    UMSocialService umSocialService = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.login");

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpViews runs right after super.onCreate; in SingleFragmentActivity that is before
        // setContentView.
        setUpViews();
    }

    protected void setUpViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause.
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unsubscribe, unlike clear, ends the composite for good; anything added later is
        // unsubscribed at once.
        subscriptions.unsubscribe();
    }

    protected void startHostDetail(String mHostId) {
        Intent intent = new Intent();
        intent.setClass(this, HostDetailActivity.class);
        intent.putExtra("host-id", mHostId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the SSO handler registered for this request code
        com.umeng.socialize.sso.UMSsoHandler ssoHandler = umSocialService.getConfig().getSsoHandler(requestCode);
        // A result with no handler for its request code is not forwarded.
        if(ssoHandler != null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    protected void subscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public MainComponent getMainComponent() {
        return ((App) getApplication()).getComponent();
    }
}
