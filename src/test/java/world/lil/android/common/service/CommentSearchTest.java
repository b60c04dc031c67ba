/*
 * Tests the comment and search managers directly against the stub server, with no screens
 * involved. Each test drives a manager with `await` or `waitFor`. It then checks two things: what
 * reached the server, read through `lastParams`, `requests` and `calls`, and what landed in the
 * app's local comment table. The comment test walks a signed-in user through posting, replying,
 * voting and deleting. The cache test shows the user's recent comments being served locally until
 * sign-out clears the table. The search test builds its own `SearchManager` and follows results,
 * history order and hint caching through its observers.
 */
package world.lil.android.common.service;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.data.response.CommentListResponse;
import world.lil.android.data.response.PublishCommentResponse;
import world.lil.android.data.response.SearchResultResponse;
import world.lil.android.greendao.data.CommentDaoItem;
import world.lil.android.question.comment.ReplyRepositoryFactory;

public class CommentSearchTest extends ServiceTestBase {
    /**
     * Rebuilt in `setUp` after `init()`. `s::api` and `s::accounts` bind whatever `s` holds when
     * the factory is created, so `init` has to come first.
     */
    private CommentManager comments;

    @Before
    public void setUp() {
        init();
        comments = CommentManagerFactory.create(s::api, s::accounts, () -> app).get();
    }

    /**
     * Reads ids straight from the database's comment table, so assertions see what the manager
     * stored locally rather than what the server holds.
     */
    private List<Long> localComments() {
        List<Long> ids = new ArrayList<>();
        for (CommentDaoItem c : DatabaseHolder.getInstance(app).getDaoSession().getCommentDao().loadAll()) ids.add(c.getId());
        return ids;
    }

    /**
     * Looks a comment up on the server by sending a probe item that carries only its id. The
     * request uses the current account's token, so callers must be signed in. Returns null when
     * the server's list comes back empty, meaning the comment no longer exists there.
     */
    private CommentItem comment(long id) {
        CommentItem probe = new CommentItem();
        probe.id = id;
        CommentListResponse found = await(s.api().fetchCommentsByIds(
                await(s.accounts().getAccount()).mAccessToken, "13800000001", Collections.singletonList(probe)));
        return found.comments.isEmpty() ? null : found.comments.get(0);
    }

    @Test
    public void postReplyVoteAndDeleteComments() {
        VideoDetailItem video = await(s.api().getVideoDetail(1001, null, null)).detail;
        // Signed out, publishing returns status -1 and never reaches the server's post endpoint.
        assertEquals(-1, await(comments.publishVideoComment(video, "Anyone?")).statusCode);
        assertFalse(server.requests().contains("/comment/post"));

        signIn("13800000001", "secret1");
        PublishCommentResponse posted = await(comments.publishVideoComment(video, "Nice one"));
        assertEquals(0, posted.statusCode);
        assertEquals("1001", server.lastParams("/comment/post").get("videoID"));
        // The new comment is stored locally under the id the server returned in `posted`.
        assertTrue(localComments().contains(posted.comment.id));
        long reply = await(comments.publishVideoReply(video, "Agreed", "5002")).reply.id;
        assertEquals("5002", server.lastParams("/comment/reply").get("tocommentID"));
        assertEquals("Agreed", comment(reply).content);
        assertTrue(localComments().contains(reply));

        // A plain integer id here is sent as `qaID`, not `videoID`.
        assertEquals(0, await(comments.publishComment(2, "Noodles")).statusCode);
        Map<String, String> answer = server.lastParams("/comment/post");
        assertEquals("2", answer.get("qaID"));
        assertEquals("Noodles", answer.get("content"));
        // a reply to an answer, as the reply screen passes it on: question, comment, user, text
        CommentItem.SimpleUser mentioned = comment(5007).publishedBy();
        await(ReplyRepositoryFactory.create(() -> comments).get()
                .publishReply(1, "5006", "u2", "Me as well", Arrays.asList(mentioned)));
        Map<String, String> sent = server.lastParams("/comment/reply");
        assertEquals("Me as well", sent.get("content"));
        assertEquals("1", sent.get("qaID"));
        assertEquals("5006", sent.get("tocommentID"));
        assertEquals("u2", sent.get("touserID"));
        assertEquals("u4", sent.get("at_userids"));

        String token = await(s.accounts().getAccount()).mAccessToken;
        // A vote of 1 on comment 5003 raises its up-vote count to 2 and sets its `voteState` to 1.
        assertEquals(0, await(s.api().voteComment(token, "13800000001", "5003", "u1", 1)).statusCode);
        assertEquals(2, comment(5003).upVoted);
        assertEquals(1, comment(5003).voteState);

        // Deleting the user's own comment removes it both locally and on the server. Deleting 5003
        // returns a non-zero status, and its vote count stays at 2.
        assertEquals(0, await(comments.deleteComment(posted.comment.id + "")).statusCode);
        assertFalse(localComments().contains(posted.comment.id));
        assertEquals(null, comment(posted.comment.id));
        assertTrue(await(comments.deleteComment("5003")).statusCode != 0);
        assertEquals(2, comment(5003).upVoted);
    }

    @Test
    public void recentCommentsComeFromTheLocalCacheUntilLogout() {
        signIn("13800000001", "secret1");
        // The first call goes to the server and returns 5005 before 5001. The repeat is answered
        // from the local table, so `getlistbyuser` is counted only once.
        CommentListResponse first = await(comments.fetchComments(activity(), -1, 20));
        assertEquals(Arrays.asList(5005L, 5001L), Arrays.asList(first.comments.get(0).id, first.comments.get(1).id));
        CommentListResponse again = await(comments.fetchComments(activity(), -1, 20));
        assertEquals(1, calls("/comment/getlistbyuser"));
        assertEquals(2, again.comments.size());
        assertEquals("Only when it rains.", again.comments.get(0).content);
        // Signing out empties the comment table, so the fetch after signing in again asks the
        // server a second time.
        s.accounts().signOut(app);
        assertTrue(localComments().isEmpty());
        signIn("13800000001", "secret1");
        await(comments.fetchComments(activity(), -1, 20));
        assertEquals(2, calls("/comment/getlistbyuser"));
    }

    @Test
    public void searchSuggestionsAndHistory() {
        SearchManager search = SearchManagerProvider.of(() -> app, s::api, s::accounts, () -> app.getComponent().exposeGson()).get();
        List<List<String>> history = new ArrayList<>();
        List<SearchResultResponse> results = new ArrayList<>();
        search.observeSearchHistory().subscribe(history::add);
        search.observeSearchResult().subscribe(results::add);

        search.search("metro");
        // Results arrive asynchronously through the observer, so each search waits for its own
        // result before the next one starts.
        waitFor(() -> results.size() == 1);
        assertEquals("metro", results.get(0).q);
        assertEquals(results.get(0).mData.videos, search.getSearchVideos());
        assertFalse(search.getSearchVideos().isEmpty());
        // The search also reports its keyword to the server, and the test waits for that report to
        // arrive before searching again.
        waitFor(() -> server.reports().stream().anyMatch(r -> "metro".equals(r.get("keyword"))));
        search.search("walk");
        waitFor(() -> results.size() == 2); // a later search, so a later time in the history
        search.search("metro");
        waitFor(() -> results.size() == 3);
        // The history keeps one entry per term, latest first: "metro" was searched twice and
        // appears once, ahead of "walk".
        search.loadSearchHistory();
        assertEquals(Arrays.asList("metro", "walk"), history.get(history.size() - 1));
        search.deleteSearchHistory("metro");
        assertEquals(Arrays.asList("walk"), history.get(history.size() - 1));
        search.clearSearchHistory();
        search.loadSearchHistory();
        assertTrue(history.get(history.size() - 1).isEmpty());

        // Hints are fetched once. The second call returns the same list without another
        // `/search/suggest` request.
        List<String> hints = await(search.getSearchHints()).hints;
        assertEquals("metro", hints.get(0));
        assertTrue(hints.contains("night market"));
        assertEquals(hints, await(search.getSearchHints()).hints);
        assertEquals(1, calls("/search/suggest"));
    }
}
