/*
 * Tests the profile screen reached from the "me" tab. They change the avatar through a picked
 * gallery image, bind Weibo and WeChat accounts, and log out. The profile helper signs in, opens
 * the tab and keeps the main activity in home, so a test can check that screen after logout. The
 * gallery pick and image bytes are supplied through Robolectric shadows. Each result is checked
 * against the account stored in services() and the parameters and uploads the server recorded.
 */
package world.lil.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import world.lil.android.R;
import world.lil.android.main.MainActivity;
import world.lil.android.user.account.view.UserProfileActivity;

/** The profile and the personal account page from the "me" tab: avatar, WeChat/Weibo bindings, logout. */
public class ProfileTest extends AccountHarness {

    /**
     * Set by profile(); read after logout to see that the main screen shows the sign-in prompt
     * again.
     */
    private MainActivity home;

    private UserProfileActivity profile() {
        login("13800000001", "secret1");
        home = meTab();
        tap(home, R.id.profile__personal);
        return follow(UserProfileActivity.class);
    }

    /**
     * Blocks for the current stored account and reads its avatar URL.
     */
    private String avatarUrl() {
        return services().accounts().getAccount().toBlocking().first().mProfile.avatar;
    }

    @Test
    public void changesAvatarFromGallery() {
        UserProfileActivity main = profile();
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        // Registers an activity for the ACTION_PICK intent on external images, so the pick intent
        // resolves to an activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picked content URI yields a 20x20 PNG, so the app has real image bytes to read and
        // upload.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        String before = avatarUrl();

        tap(main, R.id.avatar__profile_fragment);
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The app starts a chooser for a result; the test delivers the picked URI as if the user
        // chose it.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> !avatarUrl().equals(before));
        // The file name sent to changeheadpic is the key the upload was stored under.
        String key = server.lastParams("/account/changeheadpic").get("headpicname");
        assertNotNull(server.upload(key));
        // The new avatar URL ends with /images/ followed by that key.
        assertTrue(avatarUrl().endsWith("/images/" + key));
        waitFor(() -> server.requests().contains("/images/" + key));
        // Both the request for the image and a drawable on the avatar view show the new picture
        // was loaded.
        assertNotNull(((ImageView) main.findViewById(R.id.avatar__profile_fragment)).getDrawable());
    }

    @Test
    public void bindsWeiboAndLogsOut() {
        UserProfileActivity main = profile();
        tap(main, R.id.bind_weibo_account);
        // With no Weibo user set, the first tap binds nothing.
        assertFalse(shown(main).contains("WbLin"));

        UMServiceFactory.setPlatformUser(SHARE_MEDIA.SINA, platformUser("wb1", "WbLin"));
        tap(main, R.id.bind_weibo_account);
        waitFor(() -> shown(main).contains("WbLin"));
        assertEquals("wb1", server.lastParams("/account/bindthirdaccount").get("tuin"));
        // The bind button is disabled once an account is bound.
        assertFalse(main.findViewById(R.id.bind_weibo_account).isEnabled());
        // Binding keeps the existing username.
        assertEquals("lin", services().accounts().getAccount().toBlocking().first().mProfile.username);

        tap(main, R.id.logout);
        assertFalse(services().accounts().isLoggedIn());
        // Logout clears the account and closes the profile screen.
        assertTrue(main.isFinishing());
        waitFor(() -> shown(home).contains("Log in"));
    }

    @Test
    public void personalAccountPageBindsWeChat() {
        UserProfileActivity main = profile();
        tap(main, R.id.personal_account);
        // The version line marks that the personal account page has opened.
        waitFor(() -> shown(main).contains("Version 1.0.6"));
        UMServiceFactory.setPlatformUser(SHARE_MEDIA.WEIXIN, platformUser("wx1", "WxLin"));
        tap(main, R.id.bind_wechat_account);
        waitFor(() -> shown(main).contains("WxLin"));
        // A WeChat bind is sent with ttype "wechat".
        assertEquals("wechat", server.lastParams("/account/bindthirdaccount").get("ttype"));
        assertFalse(main.findViewById(R.id.bind_wechat_account).isEnabled());
        tap(main, R.id.logout);
        assertFalse(services().accounts().isLoggedIn());
    }
}
