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
import com.igexin.sdk.PushManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import rx.Observable;
import world.lil.android.AppHarness;
import world.lil.android.R;
import world.lil.android.common.service.IpTableManager;
import world.lil.android.data.response.AccountInfoResponse;
import world.lil.android.data.signing.Md5Util;
import world.lil.android.question.ui.QuestionFragment;
import world.lil.android.search.SearchActivity;
import world.lil.android.user.account.view.PersonalFragment;
import world.lil.android.user.account.view.PreferenceFragment;
import world.lil.android.video.video.ui.VideoFragment;

/** The start and the main screen's jobs, through the launcher and the real tab views. */
public class MainScreenTest extends AppHarness {

    /** The first answer of an app call; the app delivers it on the main thread, so wait on the looper. */
    private <T> T await(Observable<T> call) {
        List<T> box = new ArrayList<>();
        call.subscribe(box::add, e -> { throw new AssertionError(e); });
        waitFor(() -> !box.isEmpty());
        return box.get(0);
    }

    /** As AppHarness.signIn, without blocking the main thread the answer is delivered on. */
    @Override
    protected void signIn(String mobile, String password) {
        Services s = services();
        s.accounts().saveAccount(await(s.api().login(mobile, Md5Util.md5(password))));
        idle();
    }

    private MainActivity start() {
        return startMain().get();
    }

    /** The launcher, then the screen it opens, started the way Android would. */
    private ActivityController<MainActivity> startMain() {
        LaunchScreenActivity launcher = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue("splash finishes", launcher.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return main;
    }

    /** The one tab fragment shown in the tab container. */
    private static Fragment shown(Activity main) {
        Fragment shown = null;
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
        assertTrue(shown(main) instanceof VideoFragment);
        assertTrue(main.findViewById(R.id.tab_1__activity_main).isSelected());
    }

    @Test
    public void tabsSwitchAndEachShowsItsFragment() {
        MainActivity main = start();
        Fragment videos = shown(main);
        View tabs = main.findViewById(R.id.container__activity_main);

        click(main, R.id.tab_2__activity_main);
        waitFor(() -> texts(tabs).contains("Your favourite street food?"));
        assertTrue(shown(main) instanceof QuestionFragment);
        assertTrue(main.findViewById(R.id.tab_2__activity_main).isSelected());
        assertFalse(main.findViewById(R.id.tab_1__activity_main).isSelected());

        click(main, R.id.tab_3__activity_main);
        idle();
        assertTrue(shown(main) instanceof PersonalFragment);
        assertTrue(texts(tabs).contains(main.getString(R.string.login__personal)));
        assertFalse(texts(tabs).contains("Your favourite street food?"));

        click(main, R.id.tab_1__activity_main);
        idle();
        assertSame("the videos tab comes back, not a new one", videos, shown(main));
        assertEquals(3, main.getFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.container__activity_main).count());
    }

    @Test
    public void unreadBadgeFollowsTheServersCount() {
        View[] badges = new View[2];
        signIn("13800000003", "secret3");
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        click(main, R.id.tab_3__activity_main);
        waitFor(() -> server.requests().contains("/notification/unreadcnt"));
        idle();
        badges[0] = main.findViewById(R.id.notification_badge__activity_main);
        badges[1] = main.findViewById(R.id.notification_badge__personal);
        assertEquals(View.GONE, badges[0].getVisibility());
        assertEquals(View.GONE, badges[1].getVisibility());

        // another user upvotes the signed-in user's comment: the server notes it for them
        AccountInfoResponse ben = await(services().api().login("13800000004", Md5Util.md5("secret4")));
        await(services().api().voteComment(ben.accessToken, ben.validUid, "5002", ben.profile.uid, 1));

        controller.pause().resume();
        waitFor(() -> badges[0].getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badges[1].getVisibility());
    }

    @Test
    public void backPopsAnOpenScreenThenLeavesTheMainScreen() {
        MainActivity main = start();
        click(main, R.id.tab_3__activity_main);
        idle();
        click(main, R.id.settings__personal);
        idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof PreferenceFragment);

        main.onBackPressed();
        idle();
        assertNull(main.getFragmentManager().findFragmentById(R.id.container));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeScreenUploadsThePushClientIdForTheSignedInAccount() {
        signIn("13800000001", "secret1");
        assertNull(server.clientId("13800000001"));
        start();
        String clientId = PushManager.getInstance().getClientid(app);
        assertNotNull(clientId);
        waitFor(() -> clientId.equals(server.clientId("13800000001")));
        assertNull(server.clientId("13800000002"));
    }

    @Test
    public void homeScreenChecksForAnUpdateOnWifiOnly() {
        start();
        idle();
        assertFalse("no check off wifi", server.requests().contains("/checkversion"));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        start();
        waitFor(() -> server.requests().contains("/checkversion"));
        assertEquals("2.1.3", server.lastParams("/checkversion").get("version"));
    }

    @Test
    public void homeScreenRefreshesTheIpTable() {
        server.setIpTable(Arrays.asList(server.hostAndPort(), "127.0.0.2:9"));
        start();
        waitFor(() -> app.getSharedPreferences(IpTableManager.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(IpTableManager.IP_TABLE_KEY, "").contains("127.0.0.2:9"));
        assertEquals("", server.lastParams("/getproxyips").get("last_ts"));
    }

    @Test
    public void searchViewOnTheHomeScreenOpensSearchUntilTheScreenGoes() {
        ActivityController<MainActivity> main = startMain();
        View search = main.get().findViewById(R.id.search);
        search.performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        main.pause().stop().destroy();
        search.performClick();
        assertNull("the presenter let go of the view", shadowOf(app).getNextStartedActivity());
    }
}
