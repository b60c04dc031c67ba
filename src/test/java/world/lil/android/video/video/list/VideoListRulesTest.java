/*
 * Tests for the edges of the video lists, run against the paged seed: paging stops after an empty
 * page, empty lists show their texts, and a failed load stops the refresh spinner and shows a
 * toast. The page helper launches MainActivity on its first call and keeps it in main, so later
 * calls in the same test look at the same screen.
 */
package world.lil.android.video.video.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import world.lil.android.R;
import world.lil.android.main.MainActivity;
import world.lil.android.user.account.view.UserDataActivity;

/** What the video lists rest on: the end of paging, the empty texts, a failed load. */
public class VideoListRulesTest extends VideoHarness {

    /**
     * Null until the first page call; JUnit builds a new test instance for each test, so each test
     * launches its own activity.
     */
    private MainActivity main;

    private View page(int position) {
        if (main == null) main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        return page(main, position);
    }

    @Test
    public void pagingStopsAfterAnEmptyPage() {
        RecyclerView list = page(0).findViewById(R.id.main__video_list);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100000);
        // a short page (3) hides the footer; the next page comes back empty and ends the paging
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        // Scrolling past the short page makes a third request, which comes back empty.
        list.scrollBy(0, 100000);
        waitFor(() -> calls("/video/v2/getlist") == 3);
        assertEquals("2016-06-30 08:00:00", server.lastParams("/video/v2/getlist").get("utime"));
        // Scrolling back and down again must not request a fourth page, and the list keeps its 23
        // items.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        idle();
        assertEquals(3, calls("/video/v2/getlist"));
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListsShowTheirTexts() {
        signIn("13800000002", "secret2"); // follows no host, collected nothing
        View followed = page(1);
        waitFor(() -> followed.findViewById(R.id.personal_video_empty_view).getVisibility() == View.VISIBLE);
        // The followed page's only text is the empty message, followed by a line break.
        assertEquals(app.getString(R.string.personal_video_empty_text) + "\n", texts(followed));

        UserDataActivity user = launch(UserDataActivity.class, new Intent(app, UserDataActivity.class));
        click(user, R.id.video_collections);
        waitFor(() -> user.findViewById(R.id.common_list_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.collected_video_list_empty_text),
                texts(user.findViewById(R.id.common_list_empty_view)).trim());
    }

    @Test
    public void failedLoadStopsTheSpinnerAndSaysSo() {
        // Stopping the server before the launch makes the first load fail.
        server.stop();
        View all = page(0);
        waitFor(() -> app.getString(R.string.load_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((SwipeRefreshLayout) all.findViewById(R.id.refresh_layout)).isRefreshing());
        // A failed load leaves the list with no rows at all, not even a footer.
        assertEquals(0, ((RecyclerView) all.findViewById(R.id.main__video_list)).getAdapter().getItemCount());
    }
}
