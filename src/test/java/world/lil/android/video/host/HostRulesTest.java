/*
 * Tests the host page's edge cases using the same `EXTRA_HOST_ID` launch as the page tests.
 * Following while signed out opens the account chooser and completes once the user signs in. A
 * seed with no host comments shows the comments tab's empty view. A stopped server produces error
 * toasts, and the follow button then does nothing.
 */
package world.lil.android.video.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItemAdapter;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import world.lil.android.AppHarness;
import world.lil.android.R;
import world.lil.android.stub.StubServer;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;
import world.lil.android.video.host.ui.HostDetailActivity;

/** What the host page rests on: following when signed out, no comments, a failed profile. */
public class HostRulesTest extends AppHarness {

    private HostDetailActivity open(String hostId) {
        Intent intent = new Intent(app, HostDetailActivity.class);
        intent.putExtra(HostDetailActivity.EXTRA_HOST_ID, hostId);
        return launch(HostDetailActivity.class, intent);
    }

    @Test
    public void followWhenSignedOutAsksForLoginThenFollows() {
        HostDetailActivity host = open("102");
        TextView follow = host.findViewById(R.id.follow);
        waitFor(() -> shown(host).contains("Walks through old city streets."));
        follow.performClick();
        // Signed out, following starts the account chooser.
        Intent next = next();
        assertEquals(ChooseAccountTypeActivity.class.getName(), next.getComponent().getClassName());

        signIn("13800000001", "secret1");
        // Signing in finishes the follow without a second click, sending host id 102.
        waitFor(() -> follow.getText().toString().equals(app.getString(R.string.followed)));
        assertEquals("102", server.lastParams("/followship/follow").get("touserID"));
    }

    @Test
    public void hostWithoutCommentsShowsTheEmptyView() throws Exception {
        // The server is restarted with the paged seed, which has no comments for host 101.
        // `pointApp` directs the app to the new server.
        server.stop();
        server = new StubServer("/world/lil/android/video/video/list/paged.json").start();
        server.pointApp(app);
        HostDetailActivity host = open("101");
        ViewPager pager = host.findViewById(R.id.view_pager);
        // The test waits for the comments request and then idles, so the comments tab has applied
        // the empty answer before it is checked.
        waitFor(() -> server.requests().contains("/journalists/getcomments"));
        idle();
        View comments = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(1).getView();
        assertEquals(View.VISIBLE, comments.findViewById(R.id.empty_view__host_comment_list).getVisibility());
        assertEquals(View.GONE, comments.findViewById(R.id.common_list).getVisibility());
    }

    @Test
    public void failedProfileSaysSoAndFollowDoesNothing() {
        server.stop();
        HostDetailActivity host = open("101");
        // the tabs' lists fail too and say so: the videos in their own words, the comments as the profile does
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.fetching_data_error))
                && ShadowToast.showedToast(app.getString(R.string.load_error)));
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        TextView follow = host.findViewById(R.id.follow);
        follow.performClick();
        idle();
        // With no profile loaded, tapping follow starts no activity and leaves the label as
        // "follow".
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        assertEquals(app.getString(R.string.follow), follow.getText().toString());
    }
}
