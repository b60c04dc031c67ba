/*
 * Exercises three pieces the main screen relies on. LifecycleDelegate finds @InjectField
 * presenters on a screen and its superclasses and drives their lifecycle. Navigator either starts
 * activities with particular extras or swaps fragments into the main activity's container.
 * PaginationSupport fires a load-more callback from a RecyclerView's scrolling. Started activities
 * are read from the Robolectric shadow queue one at a time through next(), and fragment changes
 * are read after idle() lets queued work run.
 */
package world.lil.android.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import rx.subscriptions.BooleanSubscription;
import world.lil.android.AppHarness;
import world.lil.android.R;
import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.presenter.LifecycleDelegate;
import world.lil.android.common.util.PaginationSupport;
import world.lil.android.question.ui.QuestionInputActivity;
import world.lil.android.question.ui.QuestionReplyListActivity;
import world.lil.android.question.ui.SingleQuestionActivity;
import world.lil.android.user.account.view.AccountInfoActivity;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;
import world.lil.android.user.account.view.PersonalAccountFragment;
import world.lil.android.user.account.view.PreferenceFragment;
import world.lil.android.user.account.view.UserDataActivity;
import world.lil.android.user.account.view.UserProfileActivity;
import world.lil.android.notification.ui.UserNotificationFragment;
import world.lil.android.video.host.ui.HostDetailActivity;
import world.lil.android.video.video.ui.VideoDetailActivity;

/** The rules the main screen's jobs rest on: presenter lifecycle, navigation, pagination. */
public class CoreRulesTest extends AppHarness {

    /**
     * Logs each lifecycle call as a string and holds one subscription, so the test can see the
     * order of calls, whether a view was attached at create, and whether detach ended the work.
     */
    static class Recorder extends BasePresenter<BasePresenter.View2> {
        final List<String> calls = new ArrayList<>();
        final BooleanSubscription work = new BooleanSubscription();

        @Override public void onCreate() {
            // Records whether the view was already attached when onCreate ran.
            calls.add("create:" + (getView() != null));
            // Hands the subscription to the presenter; the test expects detach to unsubscribe it.
            addSubscription(work);
        }
        @Override public void onStart() { calls.add("start"); }
        @Override public void onPause() { calls.add("pause"); }
        View2 view() { return getView(); }
    }

    static class Screen implements BasePresenter.View2 {
        /**
         * A marked field declared on the superclass; the delegate must also find it when given the
         * subclass.
         */
        @InjectField Recorder inherited = new Recorder();
    }

    static class ChildScreen extends Screen {
        @InjectField Recorder own = new Recorder();
        /**
         * Not annotated, so it must receive no calls.
         */
        Recorder unmarked = new Recorder();
        /**
         * Marked but not a presenter; the test passes only if the delegate passes over it without
         * failing.
         */
        @InjectField String notAPresenter = "x";
    }

    @Test
    public void lifecycleDelegateRunsTheMarkedPresentersOfTheScreenAndItsSuperclasses() {
        ChildScreen screen = new ChildScreen();
        LifecycleDelegate delegate = new LifecycleDelegate();
        delegate.attach(screen, screen);
        delegate.resume();
        delegate.pause();
        for (Recorder p : new Recorder[] {screen.own, screen.inherited}) {
            // Resume produced create, with the view attached, then start; pause added the third
            // entry. Both presenters show the same sequence.
            assertEquals("[create:true, start, pause]", p.calls.toString());
            assertSame(screen, p.view());
        }
        assertTrue(screen.unmarked.calls.isEmpty());

        // Detach clears the view and ends the subscription, and a resume afterwards adds nothing,
        // so the count stays at three.
        delegate.detach();
        delegate.resume();
        assertNull(screen.own.view());
        assertTrue("work ends with the view", screen.own.work.isUnsubscribed());
        assertEquals("no calls after detach", 3, screen.own.calls.size());
    }

    private void assertOpens(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void navigatorOpensEachActivityWithWhatItReads() {
        Activity main = launch(MainActivity.class, null);
        Navigator navigator = new Navigator(main);
        // Clears the starts queued by launching MainActivity, so next() returns only what the
        // navigator opens.
        shadowOf(app).clearNextStartedActivities();

        navigator.openVideo(1001L);
        Intent i = next();
        assertOpens(VideoDetailActivity.class, i);
        assertEquals(1001L, i.getLongExtra("id", -1));

        navigator.openHost("101");
        i = next();
        assertOpens(HostDetailActivity.class, i);
        assertEquals("101", i.getStringExtra(HostDetailActivity.EXTRA_HOST_ID));

        navigator.openQuestion(2);
        i = next();
        assertOpens(SingleQuestionActivity.class, i);
        assertEquals(2, i.getIntExtra("question-id", -1));

        navigator.openAnswerInput(2);
        i = next();
        assertOpens(QuestionInputActivity.class, i);
        assertEquals(QuestionInputActivity.TYPE_COMMENT, i.getStringExtra("input-type"));
        assertEquals(2, i.getIntExtra("question-id", -1));

        navigator.openReply(1, "5005", "u1", "lin");
        i = next();
        assertOpens(QuestionInputActivity.class, i);
        assertEquals(QuestionInputActivity.TYPE_REPLY_TO_COMMENT, i.getStringExtra("input-type"));
        assertEquals(1, i.getIntExtra("question-id", -1));
        assertEquals("5005", i.getStringExtra("comment-id"));
        assertEquals("u1", i.getStringExtra(QuestionInputActivity.EXTRA_USER_ID));
        assertEquals("lin", i.getStringExtra(QuestionInputActivity.EXTRA_USERNAME));

        // All four calls open the reply list with the question id and the long comment id carried
        // as a string extra; only openQuestionComment adds new-comment-id.
        Runnable[] replyLists = {() -> navigator.openAnswer(1, 5005L), () -> navigator.openCommentOptions(1, 5005L),
                () -> navigator.openReport(1, 5005L), () -> navigator.openQuestionComment(1, 5005L, 5006L)};
        for (int n = 0; n < 4; n++) {
            replyLists[n].run();
            i = next();
            assertOpens(QuestionReplyListActivity.class, i);
            assertEquals(1, i.getIntExtra("question-id", -1));
            assertEquals("5005", i.getStringExtra("comment-id"));
            assertEquals(n == 3 ? "5006" : null, i.getStringExtra("new-comment-id"));
        }

        // openLogin and showLogin both lead to the account type chooser.
        navigator.openLogin();
        assertOpens(ChooseAccountTypeActivity.class, next());
        navigator.showLogin();
        assertOpens(ChooseAccountTypeActivity.class, next());
        navigator.openAccount();
        assertOpens(AccountInfoActivity.class, next());
        navigator.openUserPage();
        assertOpens(UserDataActivity.class, next());
        navigator.openProfile();
        assertOpens(UserProfileActivity.class, next());
        // The queue is empty, so no navigator call left an extra start unread.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void navigatorShowsTheScreensWithoutAnActivityOverTheCurrentOneOnTheBackStack() {
        MainActivity main = launch(MainActivity.class, null);
        Navigator navigator = new Navigator(main);
        // The container view whose text is searched for each section's title.
        View overlay = main.findViewById(R.id.container);

        navigator.openSettings();
        // idle lets the fragment transaction run before the container is checked.
        idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof PreferenceFragment);
        navigator.openPersonalAccount();
        idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof PersonalAccountFragment);

        int[] titles = {R.string.notifications_reply__navigator, R.string.notifications_upvoted__navigator,
                R.string.notifications_mentioned__navigator, R.string.notifications_official__navigator};
        Runnable[] sections = {navigator::openSectionOne, navigator::openSectionTwo,
                navigator::openSectionThree, navigator::openSectionFour};
        for (int n = 0; n < 4; n++) {
            sections[n].run();
            idle();
            assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof UserNotificationFragment);
            assertTrue(texts(overlay).contains(main.getString(titles[n])));
        }
        // Six entries, for settings, personal account and the four sections, so every one of these
        // opens was added to the back stack.
        assertEquals(6, main.getFragmentManager().getBackStackEntryCount());
        // Back pops the fourth section, so the third section's title shows again; waitFor allows
        // time for the pop to finish.
        main.onBackPressed();
        idle();
        waitFor(() -> texts(overlay).contains(main.getString(titles[2])));
    }

    @Test
    public void paginationAsksForTheNextPageOnlyOnceTheLastRowShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // An array so the anonymous adapter can read a row count the test changes later.
        int[] rows = {0};
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                // Each row is 100 px tall in a 500 px list, so 30 rows make 3000 px of content
                // with about five rows visible at once.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {};
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }
            @Override public int getItemCount() { return rows[0]; }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        int[] loads = {0};
        PaginationSupport.addTo(list).setOnLoadMoreListener(() -> loads[0]++);

        // Scrolling an empty list must not ask for a page.
        list.scrollBy(0, 10);
        idle();
        assertEquals("an empty list asks for nothing", 0, loads[0]);

        rows[0] = 30;
        list.getAdapter().notifyDataSetChanged();
        idle();
        // After 300 px the visible rows are around 3 to 7 of 30, far from the end, so no load
        // fires.
        list.scrollBy(0, 300);
        idle();
        assertEquals("middle of the list", 0, loads[0]);
        // A 5000 px scroll stops at the end of the 3000 px content, so the last row shows; the
        // test accepts one or more loads.
        list.scrollBy(0, 5000);
        idle();
        assertTrue("end of the list", loads[0] > 0);
    }
}
