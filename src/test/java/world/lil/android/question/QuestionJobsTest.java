/*
 * Walks the question screens the way a user reaches them: the questions tab and its pager, a
 * single question page with votes, likes, reports and deletes, the history list, the reply list,
 * and the answer and reply input with @-mentions. Each test launches a screen, waits for the fake
 * server's data to appear, acts on real views, then checks both what is shown and the parameters
 * the server last received. Tests that call usePagingSeed first depend on that seed's counts and
 * ids; the others run without it.
 */
package world.lil.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.karumi.headerrecyclerview.HeaderRecyclerViewAdapter;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import world.lil.android.R;
import world.lil.android.common.util.ZanyEditText;
import world.lil.android.data.item.Question;
import world.lil.android.main.MainActivity;
import world.lil.android.question.ui.QuestionHistoryActivity;
import world.lil.android.question.ui.QuestionInputActivity;
import world.lil.android.question.ui.QuestionReplyListActivity;
import world.lil.android.question.ui.SingleQuestionActivity;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;

/** The question screens' jobs, each reached the way a user reaches it. */
public class QuestionJobsTest extends QuestionTestBase {

    @Test
    public void questionsTabPagesRefreshesOpensHistoryAndAnswers() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.tab_2__activity_main);
        // The pager may not exist until the tab's fragment is built, so the wait checks for the
        // view before reading its text.
        waitFor(() -> main.findViewById(R.id.view_pager__fragment_question) != null
                && texts(main.findViewById(R.id.view_pager__fragment_question)).contains("Do you take the metro?"));
        ViewPager pager = main.findViewById(R.id.view_pager__fragment_question);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(texts(pager).contains("Your favourite street food?"));

        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh__fragment_question);
        pull(refresh);
        // Waits for the second questions request and for the refresh layout to be enabled again
        // before checking that the page count is still two, not four.
        waitFor(() -> calls("/qa/questions") == 2 && refresh.isEnabled());
        assertEquals("a load replaces the pages", 2, pager.getAdapter().getCount());

        // After moving to page index 1, the answer button passes question-id 1.
        pager.setCurrentItem(1);
        idle();
        click(main, R.id.history__fragment_question);
        started(QuestionHistoryActivity.class);

        // Signed out, answering first sends the user to account choice; after signing in, the same
        // tap opens the input screen.
        click(main, R.id.reply_to_question__fragment_question);
        started(ChooseAccountTypeActivity.class);
        signIn("13800000004", "secret4");
        click(main, R.id.reply_to_question__fragment_question);
        Intent input = started(QuestionInputActivity.class);
        assertEquals(1, input.getIntExtra("question-id", -1));
    }

    @Test
    public void questionPageVotesLikesReportsDeletesAndOpensReplies() throws Exception {
        usePagingSeed();
        signIn("13800000004", "secret4");
        SingleQuestionActivity page = launch(SingleQuestionActivity.class,
                new Intent(app, SingleQuestionActivity.class).putExtra("question-id", 1));
        RecyclerView list = page.findViewById(R.id.comments__fragment_question_page);
        // Five items: the question header plus four answers from the paging seed.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        View header = row(list, 0);
        String shown = texts(header);
        assertTrue(shown.contains("Do you take the metro?"));
        assertTrue(shown.contains("The new line opens next week. Will you ride it?"));
        assertTrue(shown.contains("Yes, every day") && shown.contains("Sometimes"));
        LinearLayout images = header.findViewById(R.id.image_container__fragment_question_page);
        assertEquals(1, images.getChildCount());
        assertTrue(texts(row(list, 1)).contains("The metro saves me half an hour."));
        assertTrue(texts(row(list, 3)).contains("Only when it rains."));

        // The header item is the Question itself; its identity is kept so the wait below can tell
        // when a vote has swapped it for a new one.
        HeaderRecyclerViewAdapter<?, Question, ?, ?> adapter = (HeaderRecyclerViewAdapter<?, Question, ?, ?>) list.getAdapter();
        Question before = adapter.getHeader();
        row(list, 0).findViewById(R.id.choice_1__fragment_question_page).performClick();
        // a vote replaces the page's question, and its answers follow: wait for them before reading the rows
        waitFor(() -> adapter.getHeader() != before && adapter.getHeader().getCommentList().size() == 3
                && row(list, 0).findViewById(R.id.result_area__fragment_question_page).getVisibility() == View.VISIBLE);
        // choiceID is sent as the string "1" for the first choice.
        assertEquals("1", server.lastParams("/qa/votechoice").get("choiceID"));
        assertEquals("66%", ((TextView) row(list, 0).findViewById(R.id.result_percentage_1__fragment_question_page)).getText().toString());

        // like the starred answer 5004 (row 1, after the header)
        row(list, 1).findViewById(R.id.question_comment_upvoted_container).performClick();
        waitFor(() -> server.lastParams("/comment/vote") != null);
        assertEquals("5004", server.lastParams("/comment/vote").get("commentID"));
        assertEquals("1", server.lastParams("/comment/vote").get("state"));

        // long-press someone else's answer: report
        View others = row(list, 3);
        // On another user's answer the dialog hides the single action, leaving report; reporting
        // closes the dialog.
        Dialog dialog = dialogAfter(others::performLongClick);
        assertEquals(View.GONE, dialog.findViewById(R.id.action_message__dialog_single_action).getVisibility());
        dialog.findViewById(R.id.report_comment).performClick();
        idle();
        assertFalse(dialog.isShowing());

        // long-press one's own answer: delete
        assertTrue(texts(row(list, 2)).contains("By bike, mostly."));
        View own = row(list, 2);
        // On one's own answer the single action deletes: the list drops from five to four and the
        // answer that was at index 3 moves up to 2.
        dialogAfter(own::performLongClick).findViewById(R.id.action_message__dialog_single_action).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("7200", server.lastParams("/comment/destroy").get("commentID"));
        assertTrue(texts(row(list, 2)).contains("Only when it rains."));

        // tap an answer: its replies
        row(list, 2).performClick();
        // Tapping an answer opens its replies, with the comment id passed as a string.
        Intent replies = started(QuestionReplyListActivity.class);
        assertEquals("5005", replies.getStringExtra("comment-id"));
    }

    @Test
    public void historyPagesAndOpensAQuestion() throws Exception {
        usePagingSeed();
        QuestionHistoryActivity history = launch(QuestionHistoryActivity.class, new Intent(app, QuestionHistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.list__fragment_question_history);
        // The first page holds at least 16 items; scrolling to index 15 reaches its end and loads
        // the next page, 18 in all.
        waitFor(() -> list.getAdapter().getItemCount() >= 16);
        assertTrue(texts(list).contains("Past question 16"));
        list.scrollToPosition(15);
        waitFor(() -> list.getAdapter().getItemCount() == 18);
        assertEquals(2, calls("/qa/history"));
        // The second request carries startID "102", and the last row, index 17, opens question 3.
        assertEquals("102", server.lastParams("/qa/history").get("startID"));
        View last = row(list, 17);
        assertTrue(texts(last).contains("Rain or sun?"));
        last.performClick();
        assertEquals(3, started(SingleQuestionActivity.class).getIntExtra("question-id", -1));
    }

    @Test
    public void replyListPagesRepliesAndDeletes() throws Exception {
        usePagingSeed();
        signIn("13800000003", "secret3");
        Intent open = new Intent(app, QuestionReplyListActivity.class)
                .putExtra("comment-id", "5005").putExtra("question-id", 1);
        // Built with a controller so the test can stop this screen while the input screen is in
        // front and later restart it, as Android would.
        ActivityController<QuestionReplyListActivity> controller = Robolectric.buildActivity(QuestionReplyListActivity.class, open).setup();
        QuestionReplyListActivity replies = controller.get();
        RecyclerView list = replies.findViewById(R.id.reply_list__fragment_question_reply_list);
        // At least 21 replies come on the first page; scrolling to index 20 loads the rest, 23 in
        // all.
        waitFor(() -> list.getAdapter().getItemCount() >= 21);
        assertTrue(texts(list).contains("Reply number 21"));
        list.scrollToPosition(20);
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        assertTrue(texts(row(list, 22)).contains("Me too!"));

        click(replies, R.id.add_reply__fragment_question_reply_list);
        // The reply list is paused and stopped before the input screen is launched from the intent
        // its button started.
        controller.pause().stop();
        QuestionInputActivity input = launch(QuestionInputActivity.class, started(QuestionInputActivity.class));
        ((EditText) input.findViewById(R.id.content__question_comment)).setText("Same here");
        click(input, R.id.publish__fragment_question_comment);
        waitFor(input::isFinishing);
        assertEquals("5005", server.lastParams("/comment/reply").get("tocommentID"));
        // The new reply is looked for only after the list screen comes back, from the top of the
        // list.
        controller.restart().start().resume();
        list.scrollToPosition(0);
        waitFor(() -> texts(list).contains("Same here"));
        // The new reply is expected at index 1.
        View mine = row(list, 1);
        assertTrue(texts(mine).contains("Same here"));

        // Long-pressing one's own reply offers the single action, which deletes it; the wait then
        // checks its text leaves the list.
        dialogAfter(mine::performLongClick).findViewById(R.id.action_message__dialog_single_action).performClick();
        waitFor(() -> server.lastParams("/comment/destroy") != null);
        waitFor(() -> !texts(list).contains("Same here"));
        // someone else's reply: report only
        View someone = row(list, 2);
        Dialog other = dialogAfter(someone::performLongClick);
        assertEquals(View.GONE, other.findViewById(R.id.action_message__dialog_single_action).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.report_comment).getVisibility());
    }

    @Test
    public void answerAndReplyWithMentions() {
        signIn("13800000004", "secret4");
        // TYPE_COMMENT makes the screen post an answer, sent to /comment/post with qaID "1".
        QuestionInputActivity answer = launch(QuestionInputActivity.class, new Intent(app, QuestionInputActivity.class)
                .putExtra("question-id", 1).putExtra("input-type", QuestionInputActivity.TYPE_COMMENT));
        ((EditText) answer.findViewById(R.id.content__question_comment)).setText("I ride it daily.");
        click(answer, R.id.publish__fragment_question_comment);
        waitFor(answer::isFinishing);
        assertEquals("I ride it daily.", server.lastParams("/comment/post").get("content"));
        assertEquals("1", server.lastParams("/comment/post").get("qaID"));

        QuestionReplyListActivity replies = launch(QuestionReplyListActivity.class, new Intent(app, QuestionReplyListActivity.class)
                .putExtra("comment-id", "5005").putExtra("question-id", 1));
        RecyclerView list = replies.findViewById(R.id.reply_list__fragment_question_reply_list);
        waitFor(() -> texts(list).contains("Me too!"));
        // The extra action on row 1 opens a reply to that row's author, whom the input screen
        // names in its prompt.
        row(list, 1).findViewById(R.id.comment_extra_action).performClick();
        QuestionInputActivity reply = launch(QuestionInputActivity.class, started(QuestionInputActivity.class));
        assertTrue(texts(reply.getWindow().getDecorView()).contains("Reply to mei"));
        ZanyEditText content = reply.findViewById(R.id.content__question_comment);
        content.setText("Hi");
        content.setSelection(2);
        // Typing @ right after "Hi", with the cursor at 2, opens the user picker.
        content.getText().insert(2, "@");
        waitFor(() -> reply.findViewById(R.id.related_user_list__fragment_at_user) != null);
        RecyclerView users = reply.findViewById(R.id.related_user_list__fragment_at_user);
        waitFor(() -> users.getAdapter().getItemCount() == 2);
        EditText filter = reply.findViewById(R.id.edit_text__fragment_at_user);
        // The filter ignores case: "ME" keeps one of the two users, and clearing it brings both
        // back.
        filter.setText("ME");
        waitFor(() -> users.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(users, 0)).contains("mei"));
        filter.setText("");
        waitFor(() -> users.getAdapter().getItemCount() == 2);
        // Picking a user closes the picker and inserts the mention with a trailing space, so "Hi"
        // becomes "Hi @mei ".
        pick(users, "mei");
        waitFor(() -> reply.findViewById(R.id.related_user_list__fragment_at_user) == null);
        assertEquals("Hi @mei ", content.getText().toString());
        // Backspace removes the whole mention
        content.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(1, 0);
        assertEquals("Hi", content.getText().toString());

        // The @ button opens the same picker without typing anything.
        click(reply, R.id.at_sign__question_comment_activity);
        waitFor(() -> reply.findViewById(R.id.related_user_list__fragment_at_user) != null);
        RecyclerView again = reply.findViewById(R.id.related_user_list__fragment_at_user);
        waitFor(() -> again.getAdapter().getItemCount() == 2);
        ((EditText) reply.findViewById(R.id.edit_text__fragment_at_user)).setText("LI");
        waitFor(() -> again.getAdapter().getItemCount() == 1);
        pick(again, "lin"); // the filtered row is the one picked
        waitFor(() -> content.getText().toString().equals("Hi @lin "));
        click(reply, R.id.publish__fragment_question_comment);
        waitFor(reply::isFinishing);
        assertEquals("5005", server.lastParams("/comment/reply").get("tocommentID"));
        // The picked user's id is sent apart from the text, as at_userids "u1".
        assertEquals("u1", server.lastParams("/comment/reply").get("at_userids"));
        assertEquals("Hi @lin ", server.lastParams("/comment/reply").get("content"));
    }
}
