/*
 * Tests for the rules the user page and settings depend on: stored switches shown to a guest, a
 * comment push opening the comment list over the page, notification flags from the server restored
 * at sign-in, and answers paged by 20. Server state is prepared through services().api() before
 * any screen opens. Positions and counts in server.requests() show which calls the screens made.
 * As in SettingsTest, push is turned back on after each test.
 */
package world.lil.android.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import com.igexin.sdk.PushManager;
import org.junit.After;
import org.junit.Test;
import android.support.v7.widget.RecyclerView;
import java.util.Collections;
import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.main.MainActivity;
import world.lil.android.user.account.view.UserDataActivity;

/** Branches the user page and settings rest on. */
public class UserRulesTest extends UserUiHarness {

    @After
    public void pushBackOn() {
        PushManager.getInstance().turnOnPush(app);
    }

    /** Stored switches are shown; a guest gets no preference group and nothing is sent, but push still follows the general switch. */
    @Test
    public void guestSettingsShowStoredValuesAndSendNothing() {
        // commit writes synchronously, so the values are stored before the settings screen reads
        // them.
        app.getSharedPreferences("preference", Context.MODE_PRIVATE).edit()
                .putBoolean("warn-if-not-in-wifi", false).putBoolean("auto-play", false).commit();
        MainActivity main = openMeTab(null, null);
        tap(main, R.id.settings__personal);
        assertFalse(((SwitchCompat) main.findViewById(R.id.warn_if_not_in_wifi__preference)).isChecked());
        assertFalse(((SwitchCompat) main.findViewById(R.id.auto_play__preference)).isChecked());

        tap(main, R.id.notification_preference__preference);
        // A guest gets the notification screen with its group container hidden.
        assertEquals(View.GONE, main.findViewById(R.id.notification_group_container).getVisibility());
        tap(main, R.id.general_notification);
        assertFalse(PushManager.getInstance().isPushTurnedOn(app));
        // Idling lets any queued request go out before the test checks that none was sent.
        idle();
        assertFalse(server.requests().contains("/account/changenotif"));
    }

    /** A push of type 5 opens the user page on the comment list; Back returns to the menu first. */
    @Test
    public void commentPushOpensCommentListOverUserPage() {
        signIn("13800000004", "secret4");
        // The push type travels as the string "5", not as an int.
        Intent push = new Intent(app, UserDataActivity.class).putExtra("push-type", "5");
        UserDataActivity page = launch(UserDataActivity.class, push);
        list(page, R.id.comment_list, 1);
        // The comment list is shown in place of the page menu, so the followings entry is absent
        // at first.
        assertTrue(page.findViewById(R.id.followings) == null);
        // The first Back swaps the menu in without finishing, and only the second Back finishes
        // the activity.
        page.onBackPressed();
        idle();
        assertTrue(page.findViewById(R.id.followings) != null);
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** The server's flags come back at sign-in and are shown: general off turns push off and greys the group. */
    @Test
    public void serverNotificationFlagsAreShown() {
        signIn("13800000001", "secret1");
        PersonalAccount me = PersonalAccount.getInstance(app);
        boolean[] done = {false};
        // 127 with 0x1 and 0x20 cleared gives 94; the asserts below read this as general and
        // mentioned off, with reply-commented still on.
        services().api().setNotificationFlag(me.mAccessToken, me.mValidUid, 0x7F & ~0x1 & ~0x20).subscribe(r -> done[0] = true);
        waitFor(() -> done[0]);
        // Records the request count so that only requests made after this point are checked.
        int sent = server.requests().size();
        MainActivity main = openMeTab("13800000001", "secret1");
        tap(main, R.id.settings__personal);
        tap(main, R.id.notification_preference__preference);
        assertFalse(((SwitchCompat) main.findViewById(R.id.general_notification)).isChecked());
        assertFalse(((SwitchCompat) main.findViewById(R.id.mentioned_notification)).isChecked());
        assertTrue(((SwitchCompat) main.findViewById(R.id.reply_commented_notification)).isChecked());
        assertFalse(main.findViewById(R.id.recommendation_notification_switch).isEnabled());
        assertFalse(PushManager.getInstance().isPushTurnedOn(app));
        // Showing the stored flags must not send them back to the server.
        assertFalse(server.requests().subList(sent, server.requests().size()).contains("/account/changenotif"));
    }

    /** Answers come 20 a page, the next keyed by the last id; a short page ends the paging. */
    @Test
    public void answersPageBy20UntilAShortPage() {
        signIn("13800000002", "secret2");
        PersonalAccount me = PersonalAccount.getInstance(app);
        int[] posted = {0};
        // Posts 20 answers one at a time, each waiting for its answer, so they exist before the
        // list loads.
        for (int i = 0; i < 20; i++) {
            services().api().publishAnswerComment(me.mAccessToken, me.mValidUid, me.mProfile.uid, "1", "answer " + i, "11")
                    .subscribe(r -> posted[0]++);
            int n = i + 1;
            waitFor(() -> posted[0] == n);
        }
        MainActivity main = openMeTab(null, null);
        tap(main, R.id.header__personal);
        UserDataActivity page = follow(UserDataActivity.class);
        tap(page, R.id.user_answers);
        RecyclerView list = list(page, R.id.answer_list, 20);
        assertEquals(20, list.getAdapter().getItemCount());
        // The first page asks for 20 items through "cnt".
        assertEquals("20", server.lastParams("/account/getqalist").get("cnt"));
        list.scrollToPosition(19);
        // A full first page makes scrolling to the end load more, and a total under 40 means the
        // second page came back short.
        waitFor(() -> list.getAdapter().getItemCount() > 20);
        int total = list.getAdapter().getItemCount();
        assertTrue(total < 40);
        // The second request is keyed by a positive start id rather than starting from the
        // beginning.
        assertTrue(Integer.parseInt(server.lastParams("/account/getqalist").get("startid")) > 0);
        list.scrollToPosition(total - 1);
        idle();
        // After the short page, scrolling to the end makes no third request, so exactly two are
        // counted.
        assertEquals(2, Collections.frequency(server.requests(), "/account/getqalist"));
    }
}
