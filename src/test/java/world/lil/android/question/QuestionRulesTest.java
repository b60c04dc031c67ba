/*
 * Drives the question screens under Robolectric against the stub server from `QuestionTestBase`.
 * It checks the branches of the single-question page, the tab pager, the history list, the reply
 * list and the answer input. Most tests open a screen, wait for its list to fill, then look at
 * rows by position and at what the server received. Several tests check that a signed-out action
 * opens `ChooseAccountTypeActivity` and sends nothing. Others stop the server to check that a
 * failure leaves the screen's content or input in place.
 */
package world.lil.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import world.lil.android.R;
import world.lil.android.common.util.ZanyEditText;
import world.lil.android.main.MainActivity;
import world.lil.android.question.ui.QuestionHistoryActivity;
import world.lil.android.question.ui.QuestionInputActivity;
import world.lil.android.question.ui.QuestionReplyListActivity;
import world.lil.android.question.ui.SingleQuestionActivity;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;

/** The rules and branches the question jobs rest on. */
public class QuestionRulesTest extends QuestionTestBase {

    /**
     * Opens the page for a question id passed as "question-id". It waits until the adapter holds
     * more than two items, so the header and at least two further rows exist before callers index
     * into them with `row`.
     */
    private RecyclerView page(int id) {
        SingleQuestionActivity a = launch(SingleQuestionActivity.class,
                new Intent(app, SingleQuestionActivity.class).putExtra("question-id", id));
        RecyclerView list = a.findViewById(R.id.comments__fragment_question_page);
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        return list;
    }

    /**
     * The view must exist under `root`. Otherwise `findViewById` returns null and this throws
     * instead of reporting a visibility.
     */
    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void questionHeaderBranchesAndSignedOutVotes() {
        RecyclerView list = page(1);
        View header = row(list, 0);
        // a single page shows its own answer control and no page dots
        assertEquals(View.VISIBLE, list.getRootView().findViewById(R.id.reply_to_question__fragment_question_page).getVisibility());
        // Zero children in the indicator container is how a single page shows it has no page dots.
        assertEquals(0, ((ViewGroup) header.findViewById(R.id.indicator_container__fragment_question_page)).getChildCount());
        // signed out: a vote opens login, clears the choice and sends nothing
        header.findViewById(R.id.choice_1__fragment_question_page).performClick();
        started(ChooseAccountTypeActivity.class);
        // The row is looked up again after the click, so the check reads the header as it is now
        // bound.
        assertFalse(row(list, 0).findViewById(R.id.choice_1__fragment_question_page).isSelected());
        assertNull(server.lastParams("/qa/votechoice"));
        // a like opens login and sends nothing
        row(list, 1).findViewById(R.id.question_comment_upvoted_container).performClick();
        started(ChooseAccountTypeActivity.class);
        idle();
        assertNull(server.lastParams("/comment/vote"));

        // a question without choices: no counts, no vote
        View plain = row(page(2), 0);
        assertEquals(View.GONE, shown(plain, R.id.hits__fragment_question_page));
        assertEquals(View.GONE, shown(plain, R.id.vote_area__fragment_question_page));
        assertEquals(View.GONE, shown(plain, R.id.result_area__fragment_question_page));

    }

    @Test
    public void aVoterSeesTheResultWithTheirChoiceMarked() {
        // (signed in before the first load: the app keeps each question it has loaded)
        signIn("13800000001", "secret1");
        RecyclerView voted = page(1);
        View result = row(voted, 0);
        // Once the user has voted, the vote area is gone and the result area shows 60% and 40%.
        // Only the second result bar is visible; the first stays invisible but keeps its space.
        assertEquals(View.GONE, shown(result, R.id.vote_area__fragment_question_page));
        assertEquals("60%", ((TextView) result.findViewById(R.id.result_percentage_1__fragment_question_page)).getText().toString());
        assertEquals("40%", ((TextView) result.findViewById(R.id.result_percentage_2__fragment_question_page)).getText().toString());
        assertEquals(View.INVISIBLE, shown(result, R.id.result_bar_1__fragment_question_page));
        assertEquals(View.VISIBLE, shown(result, R.id.result_bar_2__fragment_question_page));
        // each answer names the choice its author made
        assertTrue(texts(row(voted, 2)).contains("Sometimes"));
    }

    @Test
    public void tabPagesShowDotsAndAFailedReloadKeepsThem() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.tab_2__activity_main);
        waitFor(() -> main.findViewById(R.id.view_pager__fragment_question) != null
                && texts(main.findViewById(R.id.view_pager__fragment_question)).contains("Do you take the metro?"));
        ViewPager pager = main.findViewById(R.id.view_pager__fragment_question);
        View dots = pager.findViewById(R.id.indicator_container__fragment_question_page);
        assertEquals(2, ((ViewGroup) dots).getChildCount());
        assertEquals(View.GONE, pager.findViewById(R.id.reply_to_question__fragment_question_page).getVisibility());
        View reply = main.findViewById(R.id.reply_to_question__fragment_question);
        assertEquals(View.VISIBLE, reply.getVisibility());

        server.stop();
        pull(main.findViewById(R.id.refresh__fragment_question));
        waitFor(() -> reply.getVisibility() == View.GONE);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void historyStopsAtAShortPageAndItsAnswerButtonChecksLogin() {
        QuestionHistoryActivity history = launch(QuestionHistoryActivity.class, new Intent(app, QuestionHistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.list__fragment_question_history);
        // The history holds two questions, which is fewer than a full page, so scrolling to the
        // last row makes no second `/qa/history` request.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 1);
        assertTrue(texts(row).contains("Rain or sun?"));
        list.scrollToPosition(1);
        idle();
        assertEquals(1, calls("/qa/history"));

        row.findViewById(R.id.answer__item_question_history).performClick();
        // Signed out, the answer button opens the account chooser. After signing in as the fourth
        // user, the same button opens the input screen for question 3.
        started(ChooseAccountTypeActivity.class);
        signIn("13800000004", "secret4");
        row.findViewById(R.id.answer__item_question_history).performClick();
        assertEquals(3, started(QuestionInputActivity.class).getIntExtra("question-id", -1));
    }

    @Test
    public void replyListShowsANewReplyAloneUntilShowFull() throws Exception {
        // The paging seed gives comment 5005 enough replies that the list ends at 21 items. The
        // "new-comment-id" extra makes the list start with that one reply, under the `new_comment`
        // title, with the add-reply button hidden.
        usePagingSeed();
        QuestionReplyListActivity replies = launch(QuestionReplyListActivity.class, new Intent(app, QuestionReplyListActivity.class)
                .putExtra("comment-id", "5005").putExtra("question-id", 1).putExtra("new-comment-id", "7021"));
        RecyclerView list = replies.findViewById(R.id.reply_list__fragment_question_reply_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 1)).contains("Reply number 21"));
        assertEquals(View.GONE, replies.findViewById(R.id.add_reply__fragment_question_reply_list).getVisibility());
        assertEquals(replies.getString(R.string.new_comment),
                ((TextView) replies.findViewById(R.id.title__fragment_question_reply_list)).getText().toString());
        // the short list has already fetched the next page (and its likes): let that land first
        waitFor(() -> calls("/comment/getqareplylist") == 2 && calls("/comment/getcommentbyids") == 2);
        idle();
        click(replies, R.id.show_full__fragment_question_reply_list);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // signed out, replying to a reply opens login
        row(list, 2).findViewById(R.id.comment_extra_action).performClick();
        started(ChooseAccountTypeActivity.class);
    }

    @Test
    public void inputSkipsEmptyTextKeepsTheCursorOutOfMentionsAndBackClosesThePicker() {
        signIn("13800000004", "secret4");
        QuestionInputActivity answer = launch(QuestionInputActivity.class, new Intent(app, QuestionInputActivity.class)
                .putExtra("question-id", 1).putExtra("input-type", QuestionInputActivity.TYPE_COMMENT));
        click(answer, R.id.publish__fragment_question_comment);
        idle();
        // Publishing empty text sends no post and leaves the input screen open.
        assertNull(server.lastParams("/comment/post"));
        assertFalse(answer.isFinishing());

        QuestionReplyListActivity replies = launch(QuestionReplyListActivity.class, new Intent(app, QuestionReplyListActivity.class)
                .putExtra("comment-id", "5005").putExtra("question-id", 1));
        RecyclerView list = replies.findViewById(R.id.reply_list__fragment_question_reply_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(replies, R.id.add_reply__fragment_question_reply_list);
        // The add-reply button only starts an intent; the input screen is launched from that
        // intent by hand.
        QuestionInputActivity reply = launch(QuestionInputActivity.class, started(QuestionInputActivity.class));
        ZanyEditText content = reply.findViewById(R.id.content__question_comment);
        content.setText("Hi");
        content.setSelection(2);
        click(reply, R.id.at_sign__question_comment_activity);
        waitFor(() -> reply.findViewById(R.id.related_user_list__fragment_at_user) != null);
        RecyclerView users = reply.findViewById(R.id.related_user_list__fragment_at_user);
        waitFor(() -> users.getAdapter().getItemCount() == 2);
        pick(users, "mei");
        // With "Hi" and the cursor at 2, picking "mei" gives "Hi @mei ", which is 8 characters
        // long.
        waitFor(() -> content.getText().toString().equals("Hi @mei "));
        // The cursor is kept out of the mention. Placed at 5 it snaps back to 2, and placed at 6
        // it snaps forward to 8.
        content.setSelection(5);
        assertEquals(2, content.getSelectionStart());
        content.setSelection(6);
        assertEquals(8, content.getSelectionStart());

        click(reply, R.id.at_sign__question_comment_activity);
        waitFor(() -> reply.findViewById(R.id.related_user_list__fragment_at_user) != null);
        // Back closes only the user picker; the input screen stays open.
        reply.onBackPressed();
        waitFor(() -> reply.findViewById(R.id.related_user_list__fragment_at_user) == null);
        assertFalse(reply.isFinishing());
    }

    /** A reply the server turns down keeps its text on screen, and one that can't be sent says so. */
    @Test
    public void refusedOrFailedReplyKeepsTheInput() {
        signIn("13800000004", "secret4");
        // Comment 9999 is refused by the server, which sends back "no such comment". That message
        // is shown as a toast and the text stays on screen.
        QuestionInputActivity reply = launch(QuestionInputActivity.class, new Intent(app, QuestionInputActivity.class)
                .putExtra("question-id", 1).putExtra("comment-id", "9999").putExtra("user-id", "u2")
                .putExtra("username", "mei").putExtra("input-type", QuestionInputActivity.TYPE_REPLY_TO_COMMENT));
        ((ZanyEditText) reply.findViewById(R.id.content__question_comment)).setText("Still there?");
        click(reply, R.id.publish__fragment_question_comment);
        waitFor(() -> ShadowToast.showedToast("no such comment"));
        assertFalse(reply.isFinishing());
        // With the server stopped, the same publish shows the `network_error` toast, and the
        // screen still stays open.
        server.stop();
        click(reply, R.id.publish__fragment_question_comment);
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.network_error)));
        assertFalse(reply.isFinishing());
    }
}
