/*
 * Drives the main screen's video pages under Robolectric against the test server. It checks that
 * the all-videos list loads a first page, refreshes on a pull, and fetches later pages when
 * scrolled to its end, and that failed refreshes still stop the spinner. It also checks that the
 * followed-videos page asks a signed-out viewer to log in and lists after sign-in, and that
 * tapping a row opens the detail screen with that video's id. The pull helper feeds a hand-made
 * drag gesture and then draws frames itself, so the refresh layout's end-of-animation callback
 * runs.
 */
package world.lil.android.video.video.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import world.lil.android.R;
import world.lil.android.main.MainActivity;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;
import world.lil.android.video.video.ui.VideoDetailActivity;

/** The video tab of the main screen: all videos, followed videos, opening a video. */
public class VideoTabTest extends VideoHarness {

    /** A finger pulling the list down from its top. */
    private void pull(View layout) {
        // One timestamp serves as both down time and event time for every event in the gesture.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Sixteen moves from y=40 to y=640 in 40-pixel steps make a 630-pixel drag from the down
        // at y=10, seen by the layout as a continuous pull rather than a jump.
        for (int y = 40; y <= 640; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 640, 0));
        // the spinner's animation runs as frames are drawn (each at its frame time, as the window
        // draws), and tells the list when it ends
        Canvas frame = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        // The drawing time lives in the view's private attach info, reached by reflection, and is
        // set to the current uptime before each draw so animations timed by drawing time advance.
        Object attachInfo = ReflectionHelpers.getField(layout, "mAttachInfo");
        // Ten frames, each followed by 100 ms of main-looper time, give the animation one
        // simulated second to finish and post its callbacks.
        for (int i = 0; i < 10; i++) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            layout.draw(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void allVideosListRefreshAndNextPage() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        View page = page(main, 0);
        RecyclerView list = page.findViewById(R.id.main__video_list);
        // a full first page of 20 and the loading footer
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertTrue(texts(list).contains(spaced("Clip 22")));

        SwipeRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        pull(refresh);
        // The second getlist call is the refresh, and waiting for isRefreshing to turn false
        // proves the spinner ended; the refresh asks with utime -1.
        waitFor(() -> calls("/video/v2/getlist") == 2 && !refresh.isRefreshing());
        assertEquals("-1", server.lastParams("/video/v2/getlist").get("utime"));

        // Scrolling 100000 pixels reaches the list's end and triggers the next page, so the count
        // grows from 21 to 23 and the request carries a real time as utime instead of -1.
        list.scrollBy(0, 100000);
        idle();
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        assertEquals("2016-07-03 08:00:00", server.lastParams("/video/v2/getlist").get("utime"));
        // A second jump to the end pages on further, until the later item Walk 00 is shown.
        list.scrollBy(0, 100000);
        idle();
        waitFor(() -> texts(list).contains(spaced("Walk 00")));
    }

    /** A refresh that fails ends its spinner, and so does the next one: the list stays live. */
    @Test
    public void failedRefreshesEndTheSpinner() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        View page = page(main, 0);
        RecyclerView list = page.findViewById(R.id.main__video_list);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // With the server stopped, every later request fails; both pulls must still end the
        // spinner, and the 21 items already shown stay.
        server.stop();
        SwipeRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void followedVideosAskForLoginThenList() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        View page = page(main, 1);
        // The second page, opened signed out, shows the login prompt instead of a list.
        waitFor(() -> texts(page).contains(app.getString(R.string.login_to_see_personal_video_list)));
        page.findViewById(R.id.login__personal_video_list).performClick();
        Intent next = next();
        assertEquals(ChooseAccountTypeActivity.class.getName(), next.getComponent().getClassName());

        // After sign-in, the followed page loads without another tap, its empty view stays gone,
        // and the followlist request carries an access_token.
        signIn("13800000001", "secret1");
        waitFor(() -> texts(page).contains(spaced("Clip 22")));
        assertEquals(View.GONE, page.findViewById(R.id.personal_video_empty_view).getVisibility());
        assertTrue(server.lastParams("/video/getfollowlist").get("access_token") != null);
    }

    @Test
    public void tappingVideoOpensDetail() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        RecyclerView list = page(main, 0).findViewById(R.id.main__video_list);
        // Waits for at least two rows, then taps the second; the detail screen must receive that
        // row's id, 121, as the long id extra.
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        Intent next = next();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(121L, next.getLongExtra("id", -1));
    }
}
