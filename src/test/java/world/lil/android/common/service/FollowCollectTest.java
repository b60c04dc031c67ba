/*
 * Drives the follow and collect managers against the stub server and checks both what each call
 * sends and the local greenDAO rows it leaves behind. Each test builds its manager from the shared
 * Services through the generated factory and signs in. It then awaits each observable in turn, so
 * every assertion sees the outcome of the step before it. The localHosts and localVideos helpers
 * read the database back through DatabaseHolder. That is how the tests confirm that follow,
 * unfollow, collect, delete and clear keep the local copy in step with the server.
 */
package world.lil.android.common.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import dagger.internal.MembersInjectors;
import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.item.HostProfile;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.data.response.ListFollowingsResponse;
import world.lil.android.data.response.VideoListResponse;
import world.lil.android.data.videolist.PersonalVideoListRepository;
import world.lil.android.data.videolist.PersonalVideoRepositoryFactory;
import world.lil.android.data.videolist.VideoListRepository;
import world.lil.android.greendao.data.DaoSession;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;

public class FollowCollectTest extends ServiceTestBase {
    /**
     * Created fresh in setUp and passed to the manager calls, which need it to open screens such
     * as the login chooser.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // init fills s, which every factory and api call below reads through it.
        init();
        activity = activity();
    }

    private DaoSession db() {
        return DatabaseHolder.getInstance(app).getDaoSession();
    }

    private List<String> localHosts() {
        List<String> ids = new ArrayList<>();
        // Keeps only the ids so the result can be compared with a plain list; Arrays.asList
        // equality also checks order.
        for (HostProfile h : HostProfile.fromDaoItems(db().getHostProfileDao().loadAll())) ids.add(h.id);
        return ids;
    }

    private List<Long> localVideos() {
        List<Long> ids = new ArrayList<>();
        for (VideoDataItem v : VideoDataItem.fromDaoItems(db().getVideoDao().loadAll())) ids.add(v.id);
        return ids;
    }

    @Test
    public void followUnfollowAndTheFollowingsList() {
        // The factory is given suppliers rather than built objects, so nothing here needs a
        // signed-in account until a call is made.
        FollowingManager following = FollowingManagerFactory.create(s::api, s::accounts, () -> app).get();
        // The first fetch also writes the returned followings into the local host table, which is
        // why localHosts matches the server list right after it.
        signIn("13800000002", "secret2");
        ListFollowingsResponse list = await(following.fetchFollowings(activity));
        assertEquals("101", list.followings.get(0).id);
        assertEquals(1, list.followings.size());
        assertEquals(Arrays.asList("101"), localHosts());

        // The follow call gets a real profile object from the server, and the next assertion shows
        // that follow flips the following flag on that same object.
        HostProfile host = await(s.api().getHostProfile("102")).profile;
        assertEquals(0, await(following.follow(activity, host)).statusCode);
        assertTrue(host.isFollowing());
        assertEquals(2, await(following.fetchFollowings(activity)).followings.size());
        assertTrue(localHosts().contains("102"));
        // The follow request names the target host as touserID and the signed-in user as
        // fromuserID.
        assertEquals("102", server.lastParams("/followship/follow").get("touserID"));
        assertEquals("u2", server.lastParams("/followship/follow").get("fromuserID"));

        // the followed hosts' videos, newest first, then the page before the oldest
        PersonalVideoListRepository feed = PersonalVideoRepositoryFactory.create(MembersInjectors.noOp(), s::api, s::accounts).get();
        List<VideoListRepository.VideoListResult> pages = new ArrayList<>();
        // Subscribing before fetching means each emitted page is collected; waitFor then polls the
        // list size because pages arrive asynchronously.
        feed.observe().subscribe(pages::add);
        feed.fetch(VideoListResponse.FetchType.FRONT);
        waitFor(() -> pages.size() == 1);
        assertEquals(6, pages.get(0).videos.size());
        assertEquals(1003L, pages.get(0).videos.get(0).id);
        feed.fetch(VideoListResponse.FetchType.END);
        waitFor(() -> pages.size() == 2);
        // The END fetch keys the older page by utime taken from the pages already shown; the stub
        // has nothing past it, so the second page is empty.
        assertEquals("2016-06-28 18:30:00", server.lastParams("/video/getfollowlist").get("utime"));
        assertTrue(pages.get(1).videos.isEmpty());

        // Unfollowing clears the flag and removes host 102 from the local table, leaving only the
        // host from the first fetch.
        assertEquals(0, await(following.unfollow(activity, host)).statusCode);
        assertFalse(host.isFollowing());
        assertEquals(Arrays.asList("101"), localHosts());
        assertEquals("101", await(following.fetchFollowings(activity)).followings.get(0).id);
    }

    @Test
    public void collectAndUncollectKeepTheLocalListInStep() {
        CollectedVideoManager collected = CollectedVideoManagerFactory.create(s::api, s::accounts, () -> app).get();
        VideoDetailItem first = await(s.api().getVideoDetail(1001, null, null)).detail;
        VideoDetailItem second = await(s.api().getVideoDetail(1002, null, null)).detail;

        // nobody signed in: the login screen opens and nothing is sent
        assertEquals(Integer.MAX_VALUE, await(collected.collectVideo(activity, first)).statusCode);
        assertEquals(ChooseAccountTypeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.requests().contains("/video/collect"));

        signIn("13800000001", "secret1");
        assertEquals(0, await(collected.collectVideo(activity, first)).statusCode);
        // After the first collect, a load returns the new video and the local table holds it as
        // the only row.
        VideoListResponse page = await(collected.loadVideoList(-1, 20));
        assertEquals(1001L, page.mVideoDataItemList.get(0).id);
        assertEquals(Arrays.asList(1001L), localVideos());

        assertEquals(0, await(collected.collectVideo(activity, second)).statusCode);
        assertTrue(localVideos().contains(1002L));
        // The fetch count is taken after the second collect; the load that follows must be served
        // from local rows, so the count stays the same.
        int fetches = calls("/video/getcollectlist");
        assertEquals(2, await(collected.loadVideoList(-1, 20)).mVideoDataItemList.size());
        assertEquals(fetches, calls("/video/getcollectlist"));

        // deleteVideo is called with a null activity and the id as a string; only video 1002 is
        // left locally.
        assertEquals(0, await(collected.deleteVideo(null, "1001")).statusCode);
        assertEquals(Arrays.asList(1002L), localVideos());

        // Clearing empties the local table, so the next load must go back to the server: one more
        // fetch, which still returns only 1002.
        collected.clearCollectedVideos();
        assertTrue(localVideos().isEmpty());
        VideoListResponse fresh = await(collected.loadVideoList(-1, 20));
        assertEquals(fetches + 1, calls("/video/getcollectlist"));
        assertEquals(1002L, fresh.mVideoDataItemList.get(0).id);
        assertEquals(1, fresh.mVideoDataItemList.size());
    }
}
