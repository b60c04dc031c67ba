/*
 * Drives the app from its launch screen into the main screen under Robolectric and checks tab
 * switching, back handling, the network calls made at start and the search entry. startMain builds
 * the launcher, waits for it to start the next activity, then builds MainActivity from that same
 * intent, so each test starts from what the launcher produced rather than an intent built by hand.
 * shownFragment scans the tab container and fails if more than one fragment there is visible, so
 * every tab check also proves the other tabs stay hidden. Server requests, waits and clicks come
 * from the shared harness.
 */
package world.lil.android.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import world.lil.android.AppHarness;
import world.lil.android.R;
import world.lil.android.common.service.IpTableManager;
import world.lil.android.question.ui.QuestionFragment;
import world.lil.android.search.SearchActivity;
import world.lil.android.user.account.view.PersonalFragment;
import world.lil.android.user.account.view.PreferenceFragment;
import world.lil.android.video.video.ui.VideoFragment;

/** The start and the main screen's jobs, through the launcher and the real tab views. */
public class MainScreenTest extends AppHarness {

    /**
     * Tests that need only the activity use this; tests that must pause or destroy the screen keep
     * the controller from startMain instead.
     */
    private MainActivity start() {
        return startMain().get();
    }

    /** The launcher, then the screen it opens, started the way Android would. */
    private ActivityController<MainActivity> startMain() {
        LaunchScreenActivity launcher = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        // The launcher starts the next screen later, so reading the queue at once could find
        // nothing; peek leaves the intent queued for getNextStartedActivity below.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue("splash finishes", launcher.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the launcher's own intent keeps whatever extras it set; setup runs the
        // full create-to-resume sequence before the test reads views.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return main;
    }

    /** The one tab fragment shown in the tab container. */
    private static Fragment shownFragment(Activity main) {
        Fragment shown = null;
        // Fragments in other containers, such as the R.id.container used by the settings screen,
        // are ignored; the result is null if no tab fragment is visible.
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f.getId() == R.id.container__activity_main && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void splashOpensMainScreenAndFinishes() {
        MainActivity main = start();
        // (the video list spaces out its titles)
        waitFor(() -> texts(main.getWindow().getDecorView()).replace(" ", "").contains("MorningBrief"));
        assertTrue(shownFragment(main) instanceof VideoFragment);
        assertTrue(main.findViewById(R.id.tab_1__activity_main).isSelected());
    }

    @Test
    public void tabsSwitchAndEachShowsItsFragment() {
        MainActivity main = start();
        Fragment videos = shownFragment(main);
        View tabs = main.findViewById(R.id.container__activity_main);

        click(main, R.id.tab_2__activity_main);
        waitFor(() -> texts(tabs).contains("Your favourite street food?"));
        assertTrue(shownFragment(main) instanceof QuestionFragment);
        assertTrue(main.findViewById(R.id.tab_2__activity_main).isSelected());
        assertFalse(main.findViewById(R.id.tab_1__activity_main).isSelected());

        click(main, R.id.tab_3__activity_main);
        idle();
        assertTrue(shownFragment(main) instanceof PersonalFragment);
        assertTrue(texts(tabs).contains(main.getString(R.string.login__personal)));
        assertFalse(texts(tabs).contains("Your favourite street food?"));

        click(main, R.id.tab_1__activity_main);
        idle();
        // Same instance plus exactly three fragments in the container shows tabs are hidden and
        // reshown, one fragment per tab, rather than replaced by new ones.
        assertSame("the videos tab comes back, not a new one", videos, shownFragment(main));
        assertEquals(3, main.getFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.container__activity_main).count());
    }

    @Test
    public void backPopsAnOpenScreenThenLeavesTheMainScreen() {
        MainActivity main = start();
        click(main, R.id.tab_3__activity_main);
        idle();
        click(main, R.id.settings__personal);
        idle();
        // Settings open in a separate container from the tabs, and that is what the first back
        // press removes.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof PreferenceFragment);

        main.onBackPressed();
        idle();
        assertNull(main.getFragmentManager().findFragmentById(R.id.container));
        assertFalse(main.isFinishing());

        // With nothing left to pop, the second back press finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeScreenChecksForAnUpdateOnWifiOnly() {
        start();
        idle();
        // The default shadow network is not wifi, so the first start must send no version check.
        assertFalse("no check off wifi", server.requests().contains("/checkversion"));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Only after the active network is switched to connected wifi does a fresh start send the
        // check, carrying the app's version.
        start();
        waitFor(() -> server.requests().contains("/checkversion"));
        assertEquals("2.1.3", server.lastParams("/checkversion").get("version"));
    }

    @Test
    public void homeScreenRefreshesTheIpTable() {
        server.setIpTable(Arrays.asList(server.hostAndPort(), "127.0.0.2:9"));
        start();
        // The stored table is read back as one string; the check only looks for the second address
        // the server listed.
        waitFor(() -> app.getSharedPreferences(IpTableManager.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(IpTableManager.IP_TABLE_KEY, "").contains("127.0.0.2:9"));
        // On a fresh app the request carries an empty last_ts.
        assertEquals("", server.lastParams("/getproxyips").get("last_ts"));
    }

    @Test
    public void searchViewOnTheHomeScreenOpensSearchUntilTheScreenGoes() {
        ActivityController<MainActivity> main = startMain();
        View search = main.get().findViewById(R.id.search);
        search.performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());

        // The search view stays clickable after destroy, yet no activity starts, so its click no
        // longer reaches a screen.
        main.pause().stop().destroy();
        search.performClick();
        assertNull("the presenter let go of the view", shadowOf(app).getNextStartedActivity());
    }
}
