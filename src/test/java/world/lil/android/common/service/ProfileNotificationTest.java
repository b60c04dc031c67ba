/*
 * Checks two account-side flows on the stub server. The first is an avatar upload, which must
 * fetch an image token, upload the bitmap, change the head picture and then reload the profile, in
 * that order. The second is notifications, where one account's reply and vote appear as unread
 * counts and list entries for another account. Each test signs in and then calls the api directly
 * with the stored account's token and uid.
 */
package world.lil.android.common.service;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.Notification;
import world.lil.android.data.item.NotificationCount;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.data.response.UserProfileResponse;

public class ProfileNotificationTest extends ServiceTestBase {
    @Before
    public void setUp() {
        init();
    }

    private PersonalAccount account() {
        // Read anew on each call, so it always reflects the most recent signIn.
        return await(s.accounts().getAccount());
    }

    @Test
    public void avatarUploadGoesThroughTheImageTokenAndRefreshesTheProfile() {
        signIn("13800000001", "secret1");
        // A small solid bitmap is enough; only the request flow and the returned URL are checked.
        Bitmap avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        avatar.eraseColor(Color.RED);
        UserProfileResponse response = await(s.api().uploadAvatar(account().mAccessToken, account().mValidUid, avatar));
        // The key the client sent as headpicname must match an upload the stub received, and the
        // returned avatar URL is the base URL plus "images/" plus that key.
        String key = server.lastParams("/account/changeheadpic").get("headpicname");
        assertNotNull(server.upload(key));
        assertEquals(server.baseUrl() + "images/" + key, response.profile.avatar);
        List<String> order = server.requests();
        // "/" is the upload path on the stub: the token request comes before the first upload and
        // the profile reload after the last.
        assertTrue(order.indexOf("/account/qiniutoken") < order.indexOf("/"));
        assertTrue(order.lastIndexOf("/") < order.indexOf("/account/profile"));

        // an unknown token: no upload is tried and no profile comes back
        assertEquals(null, await(s.api().uploadAvatar("stale", account().mValidUid, avatar)));
        // changeheadpic still shows one call, from the first upload, so the stale token stopped
        // the flow before that step.
        assertEquals(1, calls("/account/changeheadpic"));
    }

    @Test
    public void repliesAndVotesShowAsUnreadNotifications() {
        signIn("13800000002", "secret2");
        VideoDetailItem video = await(s.api().getVideoDetail(1001, null, null)).detail;
        CommentManager comments = CommentManagerFactory.create(s::api, s::accounts, () -> app).get();
        // These two actions by the second account are what the first account's counts and lists
        // show once it signs in.
        await(comments.publishVideoReply(video, "Same here", "5001"));
        await(s.api().voteComment(account().mAccessToken, account().mValidUid, "5005", "u2", 1));

        signIn("13800000001", "secret1");
        String token = account().mAccessToken;
        NotificationCount count = await(s.api().getUnreadCount(token, "13800000001")).count;
        assertEquals(1, count.replyCount);
        assertEquals(1, count.upvotedCount);
        assertEquals(1, count.generalCount);
        assertTrue(count.hasUnread());

        List<Notification> replies = await(s.api().getNotifications(token, "13800000001", -1, 20, Notification.REPLY)).notifications;
        assertEquals(1, replies.size());
        assertEquals("Same here", replies.get(0).content);
        assertEquals("mei", replies.get(0).username);
        // Type 0 returns all three entries, with an official one last.
        List<Notification> all = await(s.api().getNotifications(token, "13800000001", -1, 20, 0)).notifications;
        assertEquals(3, all.size());
        assertTrue(all.get(all.size() - 1).isOfficial());
        // After the lists have been fetched, the count reports nothing unread.
        assertEquals(false, await(s.api().getUnreadCount(token, "13800000001")).count.hasUnread());
    }
}
