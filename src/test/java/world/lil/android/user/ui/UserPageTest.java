/*
 * UI tests for the user page reached by tapping the header of the "me" tab, covering followings,
 * comments, answers, collected videos and the score. Each test reaches UserDataActivity through
 * follow, opens one section, and asserts on the rows, on the Intent a row starts (read back with
 * next) and on the parameters the test server received. State the page cannot create itself, such
 * as a second follow, 32 comments or a new name, is set up through services().api() before the
 * page opens.
 */
package world.lil.android.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import org.junit.Test;
import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.question.ui.QuestionReplyListActivity;
import world.lil.android.question.ui.SingleQuestionActivity;
import world.lil.android.user.account.view.UserDataActivity;
import world.lil.android.video.host.ui.HostDetailActivity;

/** The user page (UserDataActivity), reached from the header of the "me" tab. */
public class UserPageTest extends UserUiHarness {

    /**
     * A null mobile keeps whatever account is already signed in, which lets a test prepare data
     * first.
     */
    private UserDataActivity openUserPage(String mobile, String password) {
        tap(openMeTab(mobile, password), R.id.header__personal);
        return follow(UserDataActivity.class);
    }

    @Test
    public void followingsOpenHostAndUnfollow() {
        UserDataActivity page = openUserPage("13800000002", "secret2");
        tap(page, R.id.followings);
        // Waits until at least one row is in the adapter and laid out, so row(list, 0) is not
        // null.
        RecyclerView list = list(page, R.id.following_list, 1);
        assertTrue(shown(page).contains("annali"));
        tap(row(list, 0));
        // next returns the Intent the row click started; the host id travels as a string extra.
        Intent host = next();
        assertEquals(HostDetailActivity.class.getName(), host.getComponent().getClassName());
        assertEquals("101", host.getStringExtra(HostDetailActivity.EXTRA_HOST_ID));
        // The row's follow button unfollows the host, and the row leaves the list once the server
        // call answers.
        tap(row(list, 0).findViewById(R.id.follow));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.requests().contains("/followship/unfollow"));
    }

    /** Two quick unfollows each take their own host off the list. */
    @Test
    public void twoQuickUnfollowsRemoveBothHosts() {
        signIn("13800000002", "secret2");
        PersonalAccount me = PersonalAccount.getInstance(app);
        // await blocks until the follow is stored, so the list opens with two hosts.
        await(services().api().followUser(me.mAccessToken, me.mValidUid, me.mProfile.uid, "102"));
        UserDataActivity page = openUserPage(null, null);
        tap(page, R.id.followings);
        RecyclerView list = list(page, R.id.following_list, 2);
        waitFor(() -> list.getChildCount() == 2);
        // Calls performClick directly instead of tap, so no idle runs between the clicks and both
        // unfollows start before either answers.
        row(list, 0).findViewById(R.id.follow).performClick();
        row(list, 1).findViewById(R.id.follow).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void commentsInPagesOf30AndLongPressRemoves() {
        signIn("13800000001", "secret1");
        PersonalAccount me = PersonalAccount.getInstance(app);
        long[] ids = new long[32];
        int[] posted = {0};
        // Each publish waits for its answer before the next starts, so ids[i] holds the id of
        // "note i" in posting order.
        for (int i = 0; i < 32; i++) {
            services().api().publishComment(me.mAccessToken, me.mValidUid, me.mProfile.uid, "1001", "note " + i)
                    .subscribe(r -> ids[posted[0]++] = r.comment.id);
            int n = i + 1;
            waitFor(() -> posted[0] == n);
        }
        UserDataActivity page = openUserPage(null, null);
        tap(page, R.id.user_comments);
        RecyclerView list = list(page, R.id.comment_list, 30);
        // The first page holds 30 of the 32 comments plus one footer row, giving 31 items.
        assertEquals("30 comments and the loading footer", 31, list.getAdapter().getItemCount());
        assertEquals("30", server.lastParams("/comment/getlistbyuser").get("count"));
        // The newest comment, "note 31", is on the first page.
        assertTrue(shown(page).contains("note 31"));
        list.scrollToPosition(30);
        // Scrolling to the footer at position 30 asks for the next page.
        waitFor(() -> list.getAdapter().getItemCount() == 34);
        // The first request uses startID "-1", so a different value shows that the second page is
        // keyed from the first.
        assertNotEquals("-1", server.lastParams("/comment/getlistbyuser").get("startID"));

        list.scrollToPosition(0);
        // After scrolling back, the first row must be bound again before it is long-pressed.
        waitFor(() -> texts(row(list, 0)).contains("note 31"));
        // The long-press opens a dialog with a single action, and tapping that action deletes the
        // comment.
        tap(dialogAfter(row(list, 0)::performLongClick).findViewById(R.id.action_message__dialog_single_action));
        waitFor(() -> list.getAdapter().getItemCount() == 33);
        // The deleted comment is the newest one, ids[31], the last one posted.
        assertEquals(String.valueOf(ids[31]), server.lastParams("/comment/destroy").get("commentID"));
    }

    @Test
    public void answersOpenQuestionAndAnswer() {
        UserDataActivity page = openUserPage("13800000002", "secret2");
        tap(page, R.id.user_answers);
        RecyclerView list = list(page, R.id.answer_list, 1);
        tap(row(list, 0));
        Intent question = next();
        assertEquals(SingleQuestionActivity.class.getName(), question.getComponent().getClassName());
        // The question id is compared with the boxed int 1, so it is an int extra, while the
        // comment id below is a string.
        assertEquals(1, question.getExtras().get("question-id"));
        tap(row(list, 0).findViewById(R.id.question_comment_reply_num));
        Intent answer = next();
        assertEquals(QuestionReplyListActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("5004", answer.getStringExtra("comment-id"));
    }

    @Test
    public void collectedVideosAndScore() {
        UserDataActivity page = openUserPage("13800000002", "secret2");
        tap(page, R.id.video_collections);
        waitFor(() -> shown(page).contains("Collected videos"));
        // Back from the collected list returns to the user page, where the score entry can be
        // tapped.
        page.onBackPressed();
        idle();
        tap(page, R.id.user_stars);
        // The score is filled in after loading, so the test waits for the text "3".
        waitFor(() -> "3".equals(((TextView) page.findViewById(R.id.score__fragment_score)).getText().toString()));
        assertEquals("Score of mei", ((TextView) page.findViewById(R.id.title__score_fragment)).getText().toString());
    }

    /** A percent sign in the name shows as typed in the score title. */
    @Test
    public void scoreTitleShowsANameWithAPercentSign() {
        signIn("13800000002", "secret2");
        PersonalAccount me = PersonalAccount.getInstance(app);
        await(services().api().updateUsername(me.mAccessToken, me.mValidUid, "mei 100%"));
        // Opens the page with a fresh sign-in after the rename instead of reusing the session that
        // made it.
        UserDataActivity page = openUserPage("13800000002", "secret2");
        tap(page, R.id.user_stars);
        waitFor(() -> "Score of mei 100%".equals(((TextView) page.findViewById(R.id.title__score_fragment)).getText().toString()));
    }
}
