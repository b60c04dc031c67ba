/*
 * Tests the host page for host 101, opened by passing its id as `EXTRA_HOST_ID`. One test checks
 * the profile header and that the follow button switches between follow and unfollow, sending the
 * host's id each time. The other switches between the page's three tabs: videos, comments and the
 * store placeholder.
 */
package world.lil.android.video.host;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItemAdapter;
import org.junit.Test;
import world.lil.android.AppHarness;
import world.lil.android.R;
import world.lil.android.video.host.ui.HostDetailActivity;

/** The host page (seed.json: host 101 is Anna Li, user "annali", followed by 13800000002). */
public class HostPageTest extends AppHarness {

    private HostDetailActivity open(String hostId) {
        Intent intent = new Intent(app, HostDetailActivity.class);
        intent.putExtra(HostDetailActivity.EXTRA_HOST_ID, hostId);
        return launch(HostDetailActivity.class, intent);
    }

    @Test
    public void profileWithFollowAndUnfollow() {
        signIn("13800000001", "secret1");
        HostDetailActivity host = open("101");
        // The follow button toggles. Each click sends `/followship/follow` or
        // `/followship/unfollow` with `touserID` 101, and the label changes once the server
        // answers.
        TextView follow = host.findViewById(R.id.follow);
        // the button has its text from the start: wait for the profile itself
        waitFor(() -> texts(host.findViewById(R.id.header)).contains("annali\n1\nMorning news and tech talk."));
        assertEquals(app.getString(R.string.follow), follow.getText().toString());

        follow.performClick();
        waitFor(() -> follow.getText().toString().equals(app.getString(R.string.followed)));
        assertEquals("101", server.lastParams("/followship/follow").get("touserID"));
        follow.performClick();
        waitFor(() -> follow.getText().toString().equals(app.getString(R.string.follow)));
        assertEquals("101", server.lastParams("/followship/unfollow").get("touserID"));
    }

    @Test
    public void tabsShowVideosCommentsAndStore() {
        HostDetailActivity host = open("101");
        ViewPager pager = host.findViewById(R.id.view_pager);
        // Each tab's fragment is reached through the pager adapter. Page 0 is the video list,
        // which ends with four items.
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) pager.getAdapter();
        RecyclerView videos = pages.getPage(0).getView().findViewById(R.id.common_list);
        waitFor(() -> texts(videos).contains("Tech Talk: phone cameras.\n12:07\n77\n"));
        assertEquals(4, videos.getAdapter().getItemCount());

        ((SmartTabLayout) host.findViewById(R.id.tab_layout)).getTabAt(1).performClick();
        idle();
        waitFor(() -> texts(pages.getPage(1).getView()).contains("Thanks for watching."));

        ((SmartTabLayout) host.findViewById(R.id.tab_layout)).getTabAt(2).performClick();
        idle();
        View store = pages.getPage(2).getView();
        // The store tab shows only a placeholder string, formatted with the host's user name.
        assertEquals(app.getString(R.string.store_placeholder__host_detail, "annali"), texts(store).trim());
    }
}
