/*
 * Exercises the notification screens and push handling end to end against the harness's fake
 * server. Other seeded accounts create replies, mentions and upvotes through the API, then the
 * test signs in as the recipient and reads the resulting lists, counts and badges. The helpers
 * split into acting as a user (as, signInAs, reply, notifyLin), reaching the screen
 * (openFromMeTab, openList) and pushing (push, opened), which feeds a payload to the push client
 * and returns the intents its notification would start. The tall screen qualifier lets more rows
 * lay out at once; the paging test overrides it with a shorter screen.
 */
package world.lil.android.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.igexin.sdk.PushManager;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import world.lil.android.AppHarness;
import world.lil.android.R;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.AccountInfoResponse;
import world.lil.android.data.signing.Md5Util;
import world.lil.android.main.LaunchScreenActivity;
import world.lil.android.main.MainActivity;
import world.lil.android.notification.ui.NotificationActivity;
import world.lil.android.question.ui.QuestionReplyListActivity;
import world.lil.android.question.ui.SingleQuestionActivity;
import world.lil.android.user.account.view.UserDataActivity;
import world.lil.android.video.host.ui.HostDetailActivity;
import world.lil.android.video.video.ui.VideoDetailActivity;

/** Notification and push jobs; notifications are made by other seeded users through the server. */
@Config(qualifiers = "w411dp-h2000dp")
public class NotificationJobsTest extends AppHarness {

    @After
    public void clearPushFeedback() {
        // The push client's feedback is shared across tests; without clearing it, the receipt
        // count asserted in the last test would include earlier tests' pushes.
        PushManager.getInstance().getFeedback().clear();
    }

    private AccountInfoResponse as(String mobile) {
        // Passwords follow the seed pattern of "secret" plus the mobile's eleventh character:
        // "13800000002".charAt(10) is '2', so this logs in with the md5 of "secret2" and returns
        // the account's token, valid uid and profile uid.
        return await(services().api().login(mobile, Md5Util.md5("secret" + mobile.charAt(10))));
    }

    private void signInAs(String mobile) {
        // Same password rule as as, but through the harness sign-in so the app itself holds the
        // account rather than only the test.
        signIn(mobile, "secret" + mobile.charAt(10));
    }

    private void reply(String text, String toComment, String video) {
        AccountInfoResponse mei = as("13800000002");
        // Every reply is made by the 13800000002 account, to comment toComment on video video.
        await(services().api().replyToComment(mei.accessToken, mei.validUid, mei.profile.uid, video, text, toComment));
    }

    /** Mei replies to Lin's video comment and mentions Lin on a question; Ben (a host) upvotes Lin's answer. */
    private void notifyLin() {
        // Makes exactly one reply, one mention and one upvote, which is why each category count in
        // the first test reads 1.
        reply("Agreed!", "5001", "1001");
        AccountInfoResponse mei = as("13800000002");
        await(services().api().replyWithMentions(mei.accessToken, mei.validUid, mei.profile.uid, "@lin look", "1", "5004", "u2",
                Collections.singletonList(new CommentItem().new SimpleUser("u1", "lin", null))));
        AccountInfoResponse ben = as("13800000004");
        await(services().api().voteComment(ben.accessToken, ben.validUid, "5005", ben.profile.uid, 1));
    }

    private NotificationActivity openFromMeTab(MainActivity main) {
        // Reaches the screen the way a user does: open the Me tab, let it settle, then tap the
        // notifications entry.
        click(main, R.id.tab_3__activity_main);
        idle();
        click(main, R.id.notifications__personal);
        return follow(NotificationActivity.class);
    }

    private NotificationActivity openList(int category, String expect) {
        // Launches the screen directly, skipping the Me tab, opens one category and waits until
        // expect shows so callers can read rows at once.
        NotificationActivity screen = launch(NotificationActivity.class, new Intent(app, NotificationActivity.class));
        click(screen, category);
        waitFor(() -> shown(screen).contains(expect));
        return screen;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.notification_list);
    }

    @Test
    public void notificationScreenShowsUnreadCountsAndLatestNoticeAndOpensCategories() {
        notifyLin();
        signInAs("13800000001");
        NotificationActivity screen = openFromMeTab(launch(MainActivity.class, new Intent(app, MainActivity.class)));
        // The expected text runs each category label and its unread count together, one per line;
        // the official notice preview must also be present.
        waitFor(() -> shown(screen).contains("Lil World Welcome! Vote in this week's question.")
                && shown(screen).contains("Replies\n1\nMentions\n1\nUpvotes\n1\n"));

        click(screen, R.id.reply__fragment_notification);
        waitFor(() -> shown(screen).contains("mei Agreed!: Agreed!"));
        assertTrue(shown(screen).contains("Morning Brief: rain in the south, episode 1"));
        click(screen, R.id.back);
        idle();
        click(screen, R.id.upvoted__fragment_notification);
        waitFor(() -> shown(screen).contains("Upvotes\nbenzhou Only when it rains."));
        click(screen, R.id.back);
        idle();
        click(screen, R.id.official__fragment_notification);
        // startsWith pins the order: back button, the official category's title, then the first
        // notice.
        waitFor(() -> shown(screen).startsWith("Back\n" + screen.getString(R.string.notifications_official__navigator) + "\nLil World Welcome!"));
    }

    @Test
    @Config(qualifiers = "w411dp-h600dp")
    public void categoryListPagesAndRefreshes() throws Exception {
        // 21 replies are one more than the 20-row first page, so the second page brings exactly
        // one row.
        for (int i = 1; i <= 21; i++) reply("reply " + i, "5001", "1001");
        signInAs("13800000001");
        NotificationActivity screen = openList(R.id.reply__fragment_notification, "mei reply 21");
        RecyclerView list = list(screen);
        assertEquals(20, list.getAdapter().getItemCount());

        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Three list requests: the latest notice for the overview, then page one, then page two.
        assertEquals("the latest notice, then two pages", 3, calls("/notification/getlist"));
        // Scrolling up and down again re-runs the end-of-list check; because page two came back
        // short, no fourth request follows.
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        idle();
        assertEquals("a short page ends the paging", 3, calls("/notification/getlist"));

        SwipeRefreshLayout refresh = screen.findViewById(R.id.refresh_layout__fragment_user_notification);
        // SwipeRefreshLayout offers no public way to fire its listener, so reflection reads the
        // private mListener field and calls onRefresh directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // A new reply is added before refreshing so the reloaded first page has a row the old one
        // lacked.
        reply("reply 22", "5001", "1001");
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Waits for the extra request and for the spinner to stop before scrolling to the top to
        // look for the new row.
        waitFor(() -> calls("/notification/getlist") >= 4 && !refresh.isRefreshing());
        list.scrollToPosition(0);
        waitFor(() -> shown(screen).contains("mei reply 22"));
    }

    @Test
    public void tappingANotificationOpensItsSubjectAndTheAvatarItsAuthor() {
        notifyLin();
        signInAs("13800000001");
        NotificationActivity screen = openList(R.id.reply__fragment_notification, "mei Agreed!");
        // Child 0 is the newest notice, the reply on video 1001; the row tap's intent carries 1001
        // as a long "id" extra, and the avatar tap is checked only for its target class.
        View row = list(screen).getChildAt(0);
        row.performClick();
        assertEquals(1001L, next().getLongExtra("id", -1));
        row.findViewById(R.id.notification_avatar).performClick();
        assertEquals(VideoDetailActivity.class.getName(), next().getComponent().getClassName());

        // Back returns from the category list to the overview so the next category can be opened.
        screen.onBackPressed();
        idle();
        click(screen, R.id.mentioned__fragment_notification);
        waitFor(() -> shown(screen).contains("mei @lin look"));
        list(screen).getChildAt(0).performClick();
        Intent comment = next();
        assertEquals(QuestionReplyListActivity.class.getName(), comment.getComponent().getClassName());
        // A mention on a question opens that question's reply list at the comment it was made in,
        // 5004, passed as a string.
        assertEquals(1, comment.getIntExtra("question-id", -1));
        assertEquals("5004", comment.getStringExtra("comment-id"));

        screen.onBackPressed();
        idle();
        click(screen, R.id.upvoted__fragment_notification);
        waitFor(() -> shown(screen).contains("benzhou"));
        list(screen).getChildAt(0).performClick();
        assertEquals(SingleQuestionActivity.class.getName(), next().getComponent().getClassName());
        list(screen).getChildAt(0).findViewById(R.id.notification_avatar).performClick();
        Intent host = next();
        assertEquals(HostDetailActivity.class.getName(), host.getComponent().getClassName());
        // The upvoting account from notifyLin is a host, so its avatar opens the host page with
        // host id "102" as a string extra.
        assertEquals("102", host.getStringExtra("host-id"));
    }

    @Test
    public void meTabBadgeFollowsTheServersCount() {
        signInAs("13800000003");
        // Built by hand rather than through launch so the test keeps the controller and can pause
        // and resume the screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = controller.get();
        click(main, R.id.tab_3__activity_main);
        waitFor(() -> calls("/notification/unreadcnt") > 0);
        idle();
        View badge = main.findViewById(R.id.notification_badge__personal);
        View tabBadge = main.findViewById(R.id.notification_badge__activity_main);
        // This account starts with nothing unread, so both the Me page badge and the tab badge are
        // hidden.
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, tabBadge.getVisibility());

        reply("Nice one", "5002", "1001");
        // The test relies on resume to fetch the unread count again, standing in for returning to
        // the app.
        controller.pause().resume();
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        waitFor(() -> tabBadge.getVisibility() == View.VISIBLE);

        NotificationActivity screen = openFromMeTab(main);
        click(screen, R.id.reply__fragment_notification);
        waitFor(() -> shown(screen).contains("mei Nice one"));
        // After the replies list has been opened, the next resume must hide the page badge again.
        controller.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void pushClientIdIsSentForTheAccountAndAgainWhenItChanges() {
        signInAs("13800000001");
        launch(MainActivity.class, new Intent(app, MainActivity.class));
        String clientId = PushManager.getInstance().getClientid(app);
        assertNotNull(clientId);
        // The client id reaches the server some time after launch, stored against the signed-in
        // mobile.
        waitFor(() -> clientId.equals(server.clientId("13800000001")));

        services().accounts().signOut(app);
        // Signing out leaves an empty id on the server for that mobile; signing in as another
        // account sends the same device id again for it.
        waitFor(() -> "".equals(server.clientId("13800000001")));
        signInAs("13800000002");
        waitFor(() -> clientId.equals(server.clientId("13800000002")));
    }

    private PendingIntent push(String type, String magicId) throws Exception {
        // The message field becomes the notification text that is checked below; showtype and
        // magicid choose where a tap leads.
        String json = "{\"showtype\":\"" + type + "\",\"magicid\":\"" + magicId + "\",\"message\":\"push " + type + "\"}";
        assertTrue(PushManager.getInstance().sendPayload(app, json.getBytes(StandardCharsets.UTF_8)));
        idle();
        // Every call reads notification id 0, so this helper relies on each push posting under
        // that id.
        android.app.Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertNotNull("no notification for " + type, shown);
        assertEquals("push " + type, shadowOf(shown).getContentText().toString());
        return shown.contentIntent;
    }

    /** The screens the notification's tap opens, bottom first. */
    private Intent[] opened(PendingIntent tap) {
        // getSavedIntents returns the whole stack a multi-activity PendingIntent would start.
        return shadowOf(tap).getSavedIntents();
    }

    @Test
    public void eachPushTypePostsANotificationOpeningItsScreenOverTheMainScreen() throws Exception {
        signInAs("13800000001");
        // Each row is showtype, magicid and the screen expected on top; types 8 to 11 take no id
        // and all open the notification screen.
        Object[][] cases = {{"2", "1001", VideoDetailActivity.class}, {"3", "101", HostDetailActivity.class},
                {"5", "u1", UserDataActivity.class}, {"8", "", NotificationActivity.class}, {"9", "", NotificationActivity.class},
                {"10", "", NotificationActivity.class}, {"11", "", NotificationActivity.class}};
        for (Object[] c : cases) {
            Intent[] screens = opened(push((String) c[0], (String) c[1]));
            // Two intents mean the target opens with the main screen beneath it.
            assertEquals(2, screens.length);
            assertEquals(MainActivity.class.getName(), screens[0].getComponent().getClassName());
            assertEquals(((Class<?>) c[2]).getName(), screens[1].getComponent().getClassName());
            // The push type travels on as a string extra; the type 9 check at the end shows the
            // notification screen then opens the matching category.
            assertEquals(c[0], screens[1].getStringExtra("push-type"));
        }
        assertEquals(1001L, opened(push("2", "1001"))[1].getLongExtra("id", -1));
        assertEquals("101", opened(push("3", "101"))[1].getStringExtra("host-id"));
        // A type outside the table, such as 1, opens only the launch screen with nothing stacked
        // on it.
        Intent[] other = opened(push("1", "x"));
        assertEquals(1, other.length);
        assertEquals(LaunchScreenActivity.class.getName(), other[0].getComponent().getClassName());

        NotificationActivity upvotes = launch(NotificationActivity.class, opened(push("9", ""))[1]);
        waitFor(() -> shown(upvotes).contains("Back\n" + upvotes.getString(R.string.notifications_upvoted__navigator) + "\n"));
    }

    @Test
    public void countsOverNinetyNineNothingUnreadAndSignedOut() {
        AccountInfoResponse mei = as("13800000002");
        // 100 replies go over 99, so the Replies count must show the capped form 99+.
        for (int i = 0; i < 100; i++) {
            await(services().api().replyToComment(mei.accessToken, mei.validUid, mei.profile.uid, "1001", "r" + i, "5002"));
        }
        signInAs("13800000003");
        NotificationActivity anna = launch(NotificationActivity.class, new Intent(app, NotificationActivity.class));
        // Categories with nothing unread show their label with no number under it.
        waitFor(() -> shown(anna).contains("Replies\n99+\nMentions\nUpvotes\n"));
        assertEquals("no official notice: no preview", View.GONE, anna.findViewById(R.id.official__fragment_notification).getVisibility());

        services().accounts().signOut(app);
        // Saved so the test can prove the signed-out screen sends no unread-count request, while
        // still showing the three labels.
        int counted = calls("/notification/unreadcnt");
        NotificationActivity nobody = launch(NotificationActivity.class, new Intent(app, NotificationActivity.class));
        assertTrue(shown(nobody).contains("Replies\nMentions\nUpvotes\n"));
        assertEquals(counted, calls("/notification/unreadcnt"));
    }

    @Test
    public void pushesWithoutTextOrWithABadIdShowNothingAndEveryMessageIsAcknowledged() {
        // Four bad payloads: a video push with no message, a video push with a non-numeric id, no
        // showtype, and text that is not JSON.
        String[] payloads = {"{\"showtype\":\"2\",\"magicid\":\"1001\"}",
                "{\"showtype\":\"2\",\"magicid\":\"abc\",\"message\":\"m\"}",
                "{\"magicid\":\"1001\",\"message\":\"m\"}", "not json"};
        for (String payload : payloads) PushManager.getInstance().sendPayload(app, payload.getBytes(StandardCharsets.UTF_8));
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // None of them posts a notification, yet each of the four is acknowledged, every receipt
        // ending in the same suffix.
        assertEquals(0, shadowOf(manager).size());
        assertEquals(4, PushManager.getInstance().getFeedback().size());
        assertTrue(PushManager.getInstance().getFeedback().stream().allMatch(receipt -> receipt.endsWith("/90001")));
    }
}
