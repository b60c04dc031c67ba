/*
 * Drives the search screen, opened from the main activity's search button, against the stub
 * server. Pages are read as text through `shown` and `texts`, and rows are found and tapped by
 * their exact text. The tests cover hint tags, history, result sections, the more-videos and
 * series sub-lists, opening results, failures and the verbose command. The tall-screen qualifier
 * matters because the row lookups only walk the list's laid-out children, and a taller window lays
 * out more rows.
 */
package world.lil.android.search;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import co.lujun.androidtagview.TagView;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import world.lil.android.AppHarness;
import world.lil.android.R;
import world.lil.android.main.MainActivity;
import world.lil.android.video.host.ui.HostDetailActivity;
import world.lil.android.video.video.ui.VideoDetailActivity;

/** Search jobs, from the videos tab's search box. */
@Config(qualifiers = "w411dp-h2000dp")
public class SearchJobsTest extends AppHarness {

    /**
     * Waits until "metro" is on the page, which is one of the hint tags, so callers start from the
     * loaded search page.
     */
    private SearchActivity openSearch() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.search);
        SearchActivity search = follow(SearchActivity.class);
        waitFor(() -> shown(search).contains("metro"));
        return search;
    }

    /**
     * Returns the result list, which holds the hints, history and results alike.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.result_list__fragment_search);
    }

    /** Types the query into the box and presses the keyboard's search key. */
    private void search(Activity activity, String query) {
        EditText box = activity.findViewById(R.id.edit_text__fragment_search);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // `idle` runs the editor action's work before returning. Results still arrive
        // asynchronously, so callers wait for them.
        idle();
    }

    /**
     * Counts every request to `/search/search` so far, letting a test prove that a query never
     * reached the server.
     */
    private int searches() {
        return (int) server.requests().stream().filter(p -> p.equals("/search/search")).count();
    }

    /** The row of the list showing the text. */
    private static View row(Activity activity, String text) {
        // A row matches only if its whole text equals the given text followed by one newline. A
        // row with extra lines never matches, and only laid-out children are searched.
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).equals(text + "\n")) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The row right below the header. */
    private static View rowAfter(Activity activity, String header) {
        RecyclerView list = list(activity);
        // The loop stops one short of the last child, so a header in the last laid-out position
        // has no row below it and fails.
        for (int i = 0; i < list.getChildCount() - 1; i++) {
            if (texts(list.getChildAt(i)).equals(header + "\n")) return list.getChildAt(i + 1);
        }
        throw new AssertionError("no header " + header + " in " + texts(list));
    }

    private static View find(View view, Class<?> type, String text) {
        // Depth-first search that checks each view before its children and returns the first one
        // of the given type whose whole text is the given text plus a newline. It returns null if
        // nothing matches.
        if (type.isInstance(view) && texts(view).equals(text + "\n")) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void searchPageShowsHintTagsAndHistoryAndATagSearches() {
        SearchActivity search = openSearch();
        assertTrue(shown(search).contains("city walks\nnight market"));
        // No history exists yet, so the History header is absent.
        assertFalse(shown(search).contains(search.getString(R.string.history__fragment_search)));

        find(list(search), TagView.class, "night market").performClick();
        waitFor(() -> shown(search).contains("City Walks: the night market"));
        assertEquals("night market", server.lastParams("/search/search").get("q"));

        SearchActivity again = openSearch();
        String page = shown(again);
        // The hint order varies between loads, so either order is accepted. The message shows the
        // page text on failure.
        assertTrue(page, page.contains("metro\ncity walks") || page.contains("night market\nmetro"));
        assertTrue(page, page.contains("History\nnight market\n"));
    }

    @Test
    public void searchShowsVideosSeriesAndHostsAndIsStoredInHistory() {
        SearchActivity search = openSearch();
        // An empty query shows the `empty_search_text` toast and sends no request.
        search(search, "");
        assertEquals(search.getString(R.string.empty_search_text__fragment_search), ShadowToast.getTextOfLatestToast());
        assertEquals(0, searches());

        search(search, "a");
        waitFor(() -> shown(search).contains("Anna Li"));
        String page = shown(search);
        // The result page starts with the query itself and then lists its Video, Series and Host
        // sections. Exactly two "12:" occurrences are expected.
        assertTrue(page, page.startsWith("a\n"));
        assertTrue(page, page.contains("Video\n"));
        assertTrue(page, page.contains("More videos\nSeries\nCity Walks: the night market\nTech Talk: phone cameras\nHost\nAnna Li\n"));
        assertEquals(2, page.split("12:").length - 1);

        // Clearing the input brings back the history, now holding "a".
        click(search, R.id.clear_input__fragment_search);
        waitFor(() -> shown(search).contains("History\na\n"));
    }

    /** A search that can't reach the server says so; the earlier result stays. */
    @Test
    public void failedSearchSaysSo() {
        SearchActivity search = openSearch();
        search(search, "metro");
        waitFor(() -> shown(search).contains("Morning Brief: new metro line"));
        server.stop();
        search(search, "walks");
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.network_error)));
        // The earlier result is still shown after the failed search.
        assertTrue(shown(search).contains("Morning Brief: new metro line"));
    }

    @Test
    public void historyTapSearchesAgainDeleteOneClearAll() {
        SearchActivity search = openSearch();
        search(search, "metro");
        waitFor(() -> shown(search).contains("Morning Brief: new metro line"));
        search(search, "walks");
        waitFor(() -> shown(search).contains("City Walks: the river bank"));
        click(search, R.id.clear_input__fragment_search);
        // History lists the latest search first.
        waitFor(() -> shown(search).contains("History\nwalks\nmetro\n"));

        // Tapping a history entry searches it again and moves it to the top.
        row(search, "metro").findViewById(R.id.history_item_text__fragment_search).performClick();
        waitFor(() -> shown(search).contains("Morning Brief: new metro line"));
        assertEquals("metro", server.lastParams("/search/search").get("q"));
        click(search, R.id.clear_input__fragment_search);
        waitFor(() -> shown(search).contains("History\nmetro\nwalks\n"));

        row(search, "walks").findViewById(R.id.remove_history_item__fragment_search).performClick();
        // Removing "walks" leaves "metro" directly above the "Clear history" row, which clears
        // everything. The hint tags stay.
        waitFor(() -> shown(search).contains("History\nmetro\nClear history"));
        row(search, "Clear history").performClick();
        waitFor(() -> !shown(search).contains("History"));
        assertTrue(shown(search).contains("night market"));
    }

    @Test
    public void moreVideosOpensAllVideoResultsAndASeriesOpensItsVideos() {
        SearchActivity search = openSearch();
        search(search, "morning");
        waitFor(() -> shown(search).contains("More videos"));
        row(search, "More videos").performClick();
        waitFor(() -> shown(search).contains("Morning Brief: summer markets"));
        String page = shown(search);
        assertTrue(page, page.contains("Video\n"));
        // The full video list for "morning" shows three "Morning Brief: " titles.
        assertEquals(3, page.split("Morning Brief: ").length - 1);

        click(search, R.id.back);
        waitFor(() -> shown(search).contains("Series\n"));
        // The first series row loads that series' videos. The request carries "s1" among its
        // parameters, and tapping a video there opens video detail.
        rowAfter(search, "Series").performClick();
        waitFor(() -> server.requests().contains("/video/videobrief/getlist"));
        waitFor(() -> shown(search).contains("Series\n") && shown(search).contains("Morning Brief: rain in the south"));
        assertEquals("s1", server.lastParams("/video/videobrief/getlist").values().stream()
                .filter("s1"::equals).findFirst().orElse(null));
        ((RecyclerView) search.findViewById(R.id.common_list)).getChildAt(0).performClick();
        assertEquals(VideoDetailActivity.class.getName(), next().getComponent().getClassName());

        // back on the search page, a new query is searched
        click(search, R.id.back);
        // The sub-list's back returns to the search box, which takes a new query.
        waitFor(() -> search.findViewById(R.id.edit_text__fragment_search) != null);
        search(search, "walks");
        waitFor(() -> shown(search).contains("City Walks: the river bank"));
    }

    @Test
    public void resultsOpenVideoDetailAndHostPage() {
        SearchActivity search = openSearch();
        search(search, "anna");
        waitFor(() -> shown(search).contains("Anna Li"));
        rowAfter(search, "Video").performClick();
        Intent video = next();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        long id = video.getLongExtra("id", -1);
        // The first video result may be any of the four videos matching "anna", so the id is
        // checked against all four.
        assertTrue("video " + id, id == 1001 || id == 1002 || id == 1003 || id == 3001);

        rowAfter(search, "Host").performClick();
        HostDetailActivity host = follow(HostDetailActivity.class);
        waitFor(() -> shown(host).contains("Morning news and tech talk."));
    }

    @Test
    public void noResultsFewVideosCachedHintsAndTheVerboseCommand() {
        SearchActivity search = openSearch();
        TextView empty = search.findViewById(R.id.empty_view__fragment_search);
        // A query with no results shows the empty view and hides the hints.
        search(search, "zzz");
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(shown(search).contains("metro"));

        search(search, "river");
        waitFor(() -> shown(search).contains("City Walks: the river bank"));
        assertEquals(View.GONE, empty.getVisibility());
        // "river" has too few videos for a "More videos" row and no series.
        assertFalse(shown(search).contains("More videos"));
        assertFalse(shown(search).contains("Series\n"));

        int hints = calls("/search/suggest");
        // Tapping the box brings back the hint tags in place of the results, without a new
        // `/search/suggest` request.
        click(search, R.id.edit_text__fragment_search);
        waitFor(() -> shown(search).contains("night market"));
        assertFalse(shown(search).contains("City Walks: the river bank"));
        assertEquals("hints are kept for two hours", hints, calls("/search/suggest"));

        int sent = searches();
        // The verbose command sends no search. Instead it fills the empty view with text ending in
        // the server's base URL.
        search(search, ":show_verbose_info");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(empty.getText().toString().endsWith(server.baseUrl()));
        assertEquals(sent, searches());
    }
}
