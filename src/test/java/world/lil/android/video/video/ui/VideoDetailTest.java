/*
 * Drives the video detail screen against the test server: its title, host, comments and episodes,
 * switching episode, opening the host, following and bookmarking, sharing through
 * UMServiceFactory, and posting, replying to, voting on, copying, removing and reporting comments.
 * The helpers list, lay, row and longPress unwrap the comment ListView, lay it out large enough
 * that every row exists as a child, find a row by its comment text, and open the long-press
 * dialog. Tests sign in as different accounts to see the viewer, other-user and host views of the
 * same comments. A signed-out viewer is checked to be sent to account selection for each action,
 * with no request sent.
 */
package world.lil.android.video.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import world.lil.android.R;
import world.lil.android.data.response.AccountInfoResponse;
import world.lil.android.data.signing.Md5Util;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;
import world.lil.android.video.host.ui.HostDetailActivity;

public class VideoDetailTest extends VideoUiHarness {

    /**
     * The WeChat user is static UMServiceFactory state set by sharePanelSharesThroughUmeng;
     * clearing it after every test keeps it from carrying into other tests.
     */
    @After
    public void resetShare() {
        UMServiceFactory.setPlatformUser(SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * The comment view wraps a plain ListView; rows, positions and listeners are all read from the
     * wrapped list.
     */
    ListView list(VideoDetailActivity a) {
        return a.mCommentListView.getWrappedList();
    }

    /** The row of the comment whose text contains the given words, laid out by the list. */
    View row(VideoDetailActivity a, String words) {
        // The list is laid out before the search so its children match the current adapter data;
        // children without a comment_content view are skipped.
        ListView list = lay(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = list.getChildAt(i).findViewById(R.id.comment_content);
            if (content != null && texts(content).contains(words)) {
                return list.getChildAt(i);
            }
        }
        // The failure message carries all the list's text, to show which comments were there
        // instead.
        throw new AssertionError("no row " + words + " in " + texts(list));
    }

    ListView lay(VideoDetailActivity a) {
        ListView list = list(a);
        // A measure spec of 0 is UNSPECIFIED for both sides; laying out at 480 by 4000 pixels
        // gives room for every comment row, since a ListView holds children only for rows that
        // fit.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    void addComment(VideoDetailActivity a) {
        // The comment-box button is found among the laid-out list's views; for a signed-out viewer
        // the click opens login instead of the box.
        lay(a).findViewById(R.id.show_comment_box).performClick();
        idle();
    }

    /** Long-presses the comment's row; the dialog it opens, once shown. */
    RemoveCommentDialogFragment longPress(VideoDetailActivity a, String words) {
        ListView list = list(a);
        // The row's adapter position is passed as both position and id, and the row is looked up
        // again inside the call to get the view as currently laid out.
        int at = list.getPositionForView(row(a, words));
        dialogAfter(() -> list.getOnItemLongClickListener().onItemLongClick(list, row(a, words), at, at));
        return (RemoveCommentDialogFragment) a.getFragmentManager().findFragmentByTag("");
    }

    @Test
    public void showsVideoEpisodesHostAndComments_switchesEpisode_opensHost() {
        // The shown text must hold the video title, the host name and the following episode's
        // title, and the laid-out comments both seeded comments.
        VideoDetailActivity a = open(1001L);
        String text = shown(a);
        assertTrue(text, text.contains("Morning Brief: rain in the south"));
        assertTrue(text, text.contains("annali"));
        String comments = texts(lay(a));
        assertTrue(comments, comments.contains("Good summary, thanks!") && comments.contains("Thanks for watching."));
        assertTrue(text, text.contains("Morning Brief: new metro line."));

        // The episode RecyclerView is laid out 2000 by 300 pixels so at least two episodes are
        // children; tapping the second opens a new detail screen that loads video 1002.
        RecyclerView episodes = (RecyclerView) a.findViewById(R.id.episode_list);
        episodes.measure(0, 0);
        episodes.layout(0, 0, 2000, 300);
        episodes.getChildAt(1).performClick();
        VideoDetailActivity next = (VideoDetailActivity) follow(VideoDetailActivity.class);
        waitFor(() -> next.getVideo() != null);
        assertEquals(1002L, next.getVideo().id);
        assertTrue(shown(next).contains("Morning Brief: new metro line"));

        // The host area on the first screen opens HostDetailActivity with the host id as the
        // string 101.
        click(a, R.id.host__video_detail);
        Intent host = next();
        assertEquals(HostDetailActivity.class.getName(), host.getComponent().getClassName());
        assertEquals("101", host.getStringExtra("host-id"));
    }

    @Test
    public void followAndCollect() {
        signIn("13800000001", "secret1");
        VideoDetailActivity a = open(1001L);
        TextView follow = (TextView) a.findViewById(R.id.follow);
        TextView followers = (TextView) a.findViewById(R.id.follower_count);
        // The follower count is read as shown, then must rise by one on follow and return to the
        // same value on unfollow.
        int count = Integer.parseInt(followers.getText().toString());
        follow.performClick();
        // The selected state is the follow toggle; the test waits on it before checking the follow
        // request's touserID.
        waitFor(() -> follow.isSelected());
        assertEquals("101", server.lastParams("/followship/follow").get("touserID"));
        assertEquals(a.getString(R.string.followed), follow.getText().toString());
        assertEquals("" + (count + 1), followers.getText().toString());
        follow.performClick();
        waitFor(() -> !follow.isSelected());
        assertTrue(server.requests().contains("/followship/unfollow"));
        assertEquals("" + count, followers.getText().toString());

        // A first tap collects video 1001 and shows the collected toast, a second tap uncollects
        // it; both requests carry videoID 1001.
        View bookmark = a.findViewById(R.id.bookmark_video);
        bookmark.performClick();
        waitFor(() -> bookmark.isSelected());
        assertEquals("1001", server.lastParams("/video/collect").get("videoID"));
        assertEquals(a.getString(R.string.video_collected), ShadowToast.getTextOfLatestToast());
        bookmark.performClick();
        waitFor(() -> !bookmark.isSelected());
        assertEquals("1001", server.lastParams("/video/uncollect").get("videoID"));
    }

    @Test
    public void sharePanelSharesThroughUmeng() {
        // A WeChat user with uid, token and screen name is registered before the screen opens;
        // before counts earlier shares so the new one is read at that index.
        Map<String, Object> user = new HashMap<>();
        user.put("uid", "wx1");
        user.put("access_token", "t");
        user.put("screen_name", "Wx");
        UMServiceFactory.setPlatformUser(SHARE_MEDIA.WEIXIN, user);
        int before = UMServiceFactory.sharedContents().size();
        VideoDetailActivity a = open(1001L);
        click(a, R.id.share_video);
        assertTrue(a.sharePanel.isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ViewGroup panel = (ViewGroup) popup.getContentView();
        // Each panel child is read as a TextView, and only the one labelled WeChat is clicked.
        for (int i = 0; i < panel.getChildCount(); i++) {
            if ("WeChat".equals(((TextView) panel.getChildAt(i)).getText().toString())) {
                panel.getChildAt(i).performClick();
            }
        }
        idle();
        assertFalse(a.sharePanel.isShowing());
        assertEquals(before + 1, UMServiceFactory.sharedContents().size());
        String shared = UMServiceFactory.sharedContents().get(before);
        // The share record starts with the platform name WEIXIN and the video title followed by a
        // bar, and contains the share link for id 1001.
        assertTrue(shared, shared.startsWith("WEIXIN Morning Brief: rain in the south|"));
        assertTrue(shared, shared.contains("share?id=1001"));
    }

    @Test
    public void commentReplyVoteAndLongPress() {
        // the host's own account: host replies show on comments without one
        signIn("13800000003", "secret3");
        VideoDetailActivity a = open(1001L);
        addComment(a);
        // The box shows only after addComment's click is handled; publishing then posts the text
        // and the new comment appears in the list.
        waitFor(() -> a.commentBox.getVisibility() == View.VISIBLE);
        a.enterComment.setText("Nice rain report");
        click(a, R.id.comment_publish);
        waitFor(() -> texts(lay(a)).contains("Nice rain report"));
        assertEquals("Nice rain report", server.lastParams("/comment/post").get("content"));

        // reply to the viewer's comment
        View reply = row(a, "Good summary, thanks!").findViewById(R.id.reply_container);
        // The viewer's comment has no host reply yet, so its reply control shows; once the reply's
        // answer is stored in replyTarget.reply, that row's control is gone.
        assertTrue(reply.isShown());
        reply.performClick();
        assertEquals(View.VISIBLE, a.commentBox.getVisibility());
        a.enterComment.setText("Glad you liked it");
        click(a, R.id.comment_publish);
        waitFor(() -> server.lastParams("/comment/reply") != null);
        assertEquals("Glad you liked it", server.lastParams("/comment/reply").get("content"));
        waitFor(() -> a.replyTarget.reply != null);
        assertEquals(View.GONE, row(a, "Good summary, thanks!").findViewById(R.id.reply_container).getVisibility());
        // after a reload the host's reply shows the comment it answers
        assertTrue(texts(row(open(1001L), "Glad you liked it")).contains("Good summary, thanks!"));

        // long-press the viewer's own new comment: copy, then remove it
        RemoveCommentDialogFragment dialog = longPress(a, "Nice rain report");
        // On the viewer's own comment the dialog offers remove and hides report.
        assertEquals(View.VISIBLE, dialog.mRemoveCommentView.getVisibility());
        assertEquals(View.GONE, dialog.mReportComment.getVisibility());
        dialog.mCopyContent.performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Nice rain report", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // A second long-press gives a fresh dialog for removal; removing sends comment/destroy and
        // the row leaves the list.
        RemoveCommentDialogFragment remove = longPress(a, "Nice rain report");
        remove.mRemoveCommentView.performClick();
        waitFor(() -> !texts(lay(a)).contains("Nice rain report"));
        assertTrue(server.requests().contains("/comment/destroy"));

        // someone else's comment offers report instead of remove
        RemoveCommentDialogFragment report = longPress(a, "Good summary, thanks!");
        // On another user's comment, remove is hidden and report shows the success toast.
        assertEquals(View.GONE, report.mRemoveCommentView.getVisibility());
        report.mReportComment.performClick();
        assertEquals(a.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
    }

    /** A reply stays on the comment it was sent to when the viewer turns to another before the answer. */
    @Test
    public void replyStaysOnItsCommentWhenTheViewerTurnsToAnother() {
        // A second account posts Lovely pictures through the API directly, giving the host two
        // other users' comments to reply to; await takes each call's result.
        AccountInfoResponse mei = await(services().api().login("13800000002", Md5Util.md5("secret2")));
        await(services().api().publishComment(mei.accessToken, mei.validUid, mei.profile.uid, "1001", "Lovely pictures"));
        signIn("13800000003", "secret3");
        VideoDetailActivity a = open(1001L);
        // The reply goes to the first comment, and without waiting the viewer opens reply on the
        // second; when the answer arrives, only the first row's control must hide and the second's
        // stay visible.
        row(a, "Good summary, thanks!").findViewById(R.id.reply_container).performClick();
        a.enterComment.setText("Glad you liked it");
        click(a, R.id.comment_publish);
        row(a, "Lovely pictures").findViewById(R.id.reply_container).performClick();
        waitFor(() -> row(a, "Good summary, thanks!").findViewById(R.id.reply_container).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(a, "Lovely pictures").findViewById(R.id.reply_container).getVisibility());
    }

    /** Tapping the current vote clears it, the opposite one switches it; the score follows. */
    @Test
    public void voteSwitchesAndClears() {
        signIn("13800000002", "secret2");
        VideoDetailActivity a = open(1001L);
        // The first comment starts at score 2. Upvoting sends state 1 for score 3, downvoting
        // switches to state -1 for score 1, and tapping downvote again clears to state 0 for score
        // 2.
        assertEquals("1", vote(a, R.id.upvote__popup_vote, "3"));
        assertEquals("-1", vote(a, R.id.downvote__popup_vote, "1"));
        assertEquals("0", vote(a, R.id.downvote__popup_vote, "2"));
    }

    /** After a new comment has moved the rows down, a vote's icon goes to the voted comment's row alone. */
    @Test
    @Config(qualifiers = "h2000dp") // every row on screen
    public void voteIconGoesToItsCommentAloneAfterTheRowsMove() {
        signIn("13800000002", "secret2");
        VideoDetailActivity a = open(1001L);
        addComment(a);
        waitFor(() -> a.commentBox.getVisibility() == View.VISIBLE);
        a.enterComment.setText("Lovely pictures");
        click(a, R.id.comment_publish);
        waitFor(() -> texts(lay(a)).contains("Lovely pictures"));
        // With the rows shifted by the new comment, the first comment is upvoted through its
        // popup.
        row(a, "Good summary, thanks!").findViewById(R.id.comment_upvoted_container).performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.upvote__popup_vote).performClick();
        // read the rows as the vote left them, before a layout binds each row afresh
        ListView list = list(a);
        // Only rows with a comment_upvoted view count as comment rows, and exactly three must be
        // found.
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView upvoted = list.getChildAt(i).findViewById(R.id.comment_upvoted);
            if (upvoted != null) {
                rows++;
                boolean voted = texts(list.getChildAt(i).findViewById(R.id.comment_content)).contains("Good summary, thanks!");
                // The first compound drawable is the left icon; it must be set on the voted
                // comment's row and on no other.
                assertEquals(texts(list.getChildAt(i)), voted, upvoted.getCompoundDrawables()[0] != null);
            }
        }
        assertEquals(3, rows);
    }

    /** Votes on the first comment (2 up, 0 down); returns the state sent, checks the score shown. */
    String vote(VideoDetailActivity a, int button, String score) {
        row(a, "Good summary, thanks!").findViewById(R.id.comment_upvoted_container).performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The request count before the tap lets the wait below tell this vote's request from
        // earlier ones.
        int sent = server.requests().size();
        popup.getContentView().findViewById(button).performClick();
        TextView total = (TextView) popup.getContentView().findViewById(R.id.total__popup_vote);
        // The total is checked right after the tap, before any wait for the request.
        assertEquals(score, total.getText().toString());
        // Waiting for both the popup to close and a new request ensures lastParams reads this
        // vote.
        waitFor(() -> !popup.isShowing() && server.requests().size() > sent);
        // The vote must name comment 5001, the first comment on the server.
        assertEquals("5001", server.lastParams("/comment/vote").get("commentID"));
        return server.lastParams("/comment/vote").get("state");
    }

    @Test
    public void signedOutUserIsAskedToLogIn() {
        // Signed out, each action must start account selection, with no vote popup, no comment
        // box, no selected bookmark and no collect request.
        VideoDetailActivity a = open(1001L);
        row(a, "Good summary, thanks!").findViewById(R.id.comment_upvoted_container).performClick();
        idle();
        assertLogin();
        assertTrue(shadowOf(app).getLatestPopupWindow() == null);
        addComment(a);
        idle();
        assertEquals(View.GONE, a.commentBox.getVisibility());
        assertLogin();
        click(a, R.id.follow);
        idle();
        assertLogin();
        click(a, R.id.bookmark_video);
        idle();
        assertLogin();
        assertFalse(a.findViewById(R.id.bookmark_video).isSelected());
        assertFalse(server.requests().contains("/video/collect"));
    }

    void assertLogin() {
        // Each check takes the next started intent, so every action must have started exactly one.
        assertEquals(ChooseAccountTypeActivity.class.getName(), next().getComponent().getClassName());
    }
}
