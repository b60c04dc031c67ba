package world.lil.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import java.lang.reflect.Field;
import world.lil.android.AppHarness;
import world.lil.android.stub.StubServer;

/** Helpers of the question screen tests. */
abstract class QuestionTestBase extends AppHarness {
    /** Restarts the stand-in server on the paging seed (17 past questions, 22 replies to answer 5005). */
    void usePagingSeed() throws Exception {
        // The running server is stopped before it is replaced, and the app is then pointed at the
        // new one.
        server.stop();
        server = new StubServer("/world/lil/android/question/paging.json").start();
        server.pointApp(app);
    }

    /** The intent of the next activity the app started, which must be of that type. */
    Intent started(Class<?> type) {
        Intent next = next();
        // Fails if the next started activity is of another type.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Pulls to refresh: runs the listener the screen gave its SwipeRefreshLayout. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // Setting the layout to refreshing does not call the listener, so the private field is
        // read by reflection. A rename of that field in the support library breaks this.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** Picks the user of that name in the mention picker's list. */
    void pick(RecyclerView users, String name) {
        for (int i = 0; i < users.getAdapter().getItemCount(); i++) {
            View user = row(users, i);
            if (texts(user).contains(name)) {
                user.performClick();
                return;
            }
        }
        // Fails the test when no row shows the name.
        throw new AssertionError("no user " + name);
    }

    /** The row view of an adapter position, laid out first. */
    View row(RecyclerView list, int position) {
        // Scrolls first, because only laid-out rows have a view holder to find.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View v = list.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(v != null);
        return v;
    }
}
