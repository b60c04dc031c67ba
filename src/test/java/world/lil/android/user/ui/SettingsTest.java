/*
 * UI tests for the settings screen opened from the "me" tab. They check that each switch writes
 * its key in the "preference" SharedPreferences file, that clearing the cache deletes the image
 * folder, and that each notification toggle posts a cumulative bit mask to /account/changenotif.
 * openSettings signs in only when a mobile is given, and prefs reads the same file the screen
 * writes. The tests switch push off, so pushBackOn turns it back on after each one.
 */
package world.lil.android.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import com.igexin.sdk.PushManager;
import java.io.File;
import java.nio.file.Files;
import android.os.Environment;
import org.junit.After;
import org.junit.Test;
import world.lil.android.R;
import world.lil.android.main.MainActivity;

/** Settings (PreferenceFragment) and notification preferences, opened from the "me" tab. */
public class SettingsTest extends UserUiHarness {

    /**
     * Push stays off for the app once a test turns it off, so turning it back on after each test
     * keeps the next test's "push is on until turned off" check valid.
     */
    @After
    public void pushBackOn() {
        PushManager.getInstance().turnOnPush(app);
    }

    /**
     * A null mobile skips sign-in inside openMeTab, so the settings are shown to a guest or to
     * whoever is already signed in.
     */
    private MainActivity openSettings(String mobile, String password) {
        MainActivity main = openMeTab(mobile, password);
        tap(main, R.id.settings__personal);
        return main;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    private static boolean checked(MainActivity main, int id) {
        return ((SwitchCompat) main.findViewById(id)).isChecked();
    }

    @Test
    public void settingsSwitchesCacheAndLinks() throws Exception {
        // Fills the image cache folder with one 2,500,000-byte file so the size line reads "Cache:
        // 2.5" before clearing.
        File cache = new File(Environment.getExternalStorageDirectory() + "/lilworld/img");
        cache.mkdirs();
        Files.write(new File(cache, "a.jpg").toPath(), new byte[2500000]);
        MainActivity main = openSettings(null, null);
        assertTrue(shown(main).contains("Cache: 2.5"));
        tap(main, R.id.clear_cache__preference);
        // Clearing finishes asynchronously, so the test waits for the text and then checks that
        // the whole folder is gone, not just the file.
        waitFor(() -> shown(main).contains("Cache empty"));
        assertFalse(cache.exists());

        assertTrue(checked(main, R.id.warn_if_not_in_wifi__preference));
        tap(main, R.id.warn_if_not_in_wifi__preference);
        // The default of true means this passes only if the switch actually wrote false under the
        // key.
        assertFalse(prefs().getBoolean("warn-if-not-in-wifi", true));
        tap(main, R.id.auto_play__preference);
        assertFalse(prefs().getBoolean("auto-play", true));
        assertTrue("push is on until turned off", checked(main, R.id.push_notification__preference));
        tap(main, R.id.push_notification__preference);
        assertFalse(PushManager.getInstance().isPushTurnedOn(app));
        assertFalse(prefs().getBoolean("push-notification", true));

        // About and contact replace the settings view, and Back followed by idle returns to it so
        // the next tap finds its view.
        tap(main, R.id.about_lilworld);
        waitFor(() -> shown(main).contains(app.getString(R.string.about_lilworld)));
        main.onBackPressed();
        idle();
        tap(main, R.id.contact_us);
        waitFor(() -> shown(main).contains(app.getString(R.string.contact_title)));
        main.onBackPressed();
        idle();
        tap(main, R.id.notification_preference__preference);
        assertTrue(main.findViewById(R.id.general_notification) != null);
    }

    @Test
    public void notificationTogglesGoToServer() {
        // Signs in, which makes the preference group visible so that toggles reach the server.
        MainActivity main = openSettings("13800000001", "secret1");
        tap(main, R.id.notification_preference__preference);
        assertEquals(View.VISIBLE, main.findViewById(R.id.notification_group_container).getVisibility());
        tap(main, R.id.mentioned_notification);
        waitFor(() -> server.lastParams("/account/changenotif") != null);
        // All seven bits give 0x7F = 127, and clearing 0x20 leaves 95, sent as the decimal string
        // "95".
        assertEquals(String.valueOf(0x7F & ~0x20), server.lastParams("/account/changenotif").get("notif_flag"));
        tap(main, R.id.new_question_reply);
        // Each toggle sends the whole mask, so the cleared bits add up: 95 with 0x40 also cleared
        // gives 31.
        waitFor(() -> String.valueOf(0x7F & ~0x20 & ~0x40).equals(server.lastParams("/account/changenotif").get("notif_flag")));
        tap(main, R.id.general_notification);
        // 31 with 0x1 also cleared gives 30; the general switch also turns push off and disables
        // the recommendation switch.
        waitFor(() -> String.valueOf(0x7F & ~0x20 & ~0x40 & ~0x1).equals(server.lastParams("/account/changenotif").get("notif_flag")));
        assertFalse(PushManager.getInstance().isPushTurnedOn(app));
        assertFalse(main.findViewById(R.id.recommendation_notification_switch).isEnabled());
    }
}
