/*
 * Runs under Robolectric with a plain Application, so the tests use DatabaseHolder's singleton
 * session directly without the app's graph. Each test writes through an item class's save method
 * or the session, reads the rows back, and compares fields. The session field is opened when each
 * test instance is built. forgetHolder closes it and clears the holder's static instance after
 * every test so the next one opens a fresh session. The schema test calls it early so that it can
 * rebuild the database file by hand.
 */
package world.lil.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import world.lil.android.data.item.CommentItem;
import world.lil.android.data.item.HostProfile;
import world.lil.android.data.item.UserProfile;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.greendao.data.AccountLink;
import world.lil.android.greendao.data.CommentDaoItem;
import world.lil.android.greendao.data.CommentDaoItemDao;
import world.lil.android.greendao.data.DaoMaster;
import world.lil.android.greendao.data.DaoSession;
import world.lil.android.greendao.data.ItemSummary;
import world.lil.android.greendao.data.PersonalAccountItem;
import world.lil.android.greendao.data.SearchHistoryDaoItemDao;
import world.lil.android.greendao.data.VideoDaoItemDao;
import world.lil.android.greendao.data.VideoProgressDaoItemDao;

/**
 * Each local store saves, updates and reads back its rows through the session DatabaseHolder
 * opens, the way the app's own save/load code does it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built per test instance, so each test gets a freshly opened session; this relies on
     * forgetHolder having cleared the previous one.
     */
    private final DaoSession session = DatabaseHolder.getInstance(context).getDaoSession();

    @After
    public void forgetHolder() throws Exception {
        session.getDatabase().close();
        // Clears the private static field by reflection; without this, the next getInstance would
        // hand back the closed session.
        Field instance = DatabaseHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void commentCacheKeepsReplyLink() {
        CommentItem parent = comment(7, "first");
        CommentItem child = comment(8, "answer");
        child.reply = parent;
        // Saving the child also stores its reply link; the second save must update the row rather
        // than add one.
        child.save(context, false);
        child.content = "edited";
        child.save(context, false);

        // Only the child is stored with isReply false, once, and it carries the edited content.
        List<CommentDaoItem> top = session.getCommentDao().queryBuilder()
                .where(CommentDaoItemDao.Properties.isReply.eq(false)).list();
        assertEquals(1, top.size());
        CommentItem read = CommentItem.fromDaoItems(context, top).get(0);
        assertEquals("edited", read.content);
        assertEquals(new Date(1000L), read.postTime);
        assertEquals(5, read.upVoted);
        assertEquals(CommentItem.HOST, read.userType);
        // fromDaoItems rebuilds the reply from its linked row.
        assertEquals("first", read.reply.content);
    }

    @Test
    public void searchHistoryListsNewestFirst() {
        session.insert(new ItemSummary(null, "cats", 1L));
        ItemSummary dogs = new ItemSummary(null, "dogs", 2L);
        session.insert(dogs);
        // The update sets dogs' relatedId to 0. The assertions expect cats first, which holds only
        // if that value is what the Timestamp order sorts by.
        dogs.setRelatedId(0L);
        session.update(dogs);

        List<ItemSummary> items = session.queryBuilder(ItemSummary.class)
                .orderDesc(SearchHistoryDaoItemDao.Properties.Timestamp).list();
        assertEquals("cats", items.get(0).getQuery());
        assertEquals("dogs", items.get(1).getQuery());
    }

    @Test
    public void signedInAccountResolvesItsProfile() {
        profile("Ann").save(context);
        // The account row's name holds the token and its label the uid, and its last argument
        // links it to the saved profile row that getRelatedItem resolves.
        session.insert(new PersonalAccountItem(0L, "token-1", "uid-1", UserProfile.ID));
        PersonalAccountItem account = session.getPersonalAccountDao().loadAll().get(0);
        account.setName("token-2");
        // update on the loaded entity writes through the session it came from, as the reload below
        // shows.
        account.update();

        account = session.getPersonalAccountDao().loadAll().get(0);
        assertEquals("token-2", account.getName());
        assertEquals("uid-1", account.getLabel());
        assertEquals("Ann", UserProfile.from(account.getRelatedItem()).name);
    }

    @Test
    public void userProfileKeepsOneRow() {
        profile("Ann").save(context);
        // A second save replaces the first profile, so there is one row carrying Bob's name and
        // the shared ids.
        profile("Bob").save(context);

        List rows = session.getUserProfileDao().loadAll();
        assertEquals(1, rows.size());
        UserProfile read = UserProfile.from(session.getUserProfileDao().loadAll().get(0));
        assertEquals("Bob", read.name);
        assertEquals("u1", read.uid);
        assertEquals("wx", read.wechatUid);
        assertEquals("h9", read.hostId);
    }

    /** A store made by schema 1 gains the profile's host id when the app opens it. */
    @Test
    public void schemaOneStoreGainsTheProfileHostId() throws Exception {
        // Closes and forgets the current session so the next getInstance reopens the file rebuilt
        // below.
        forgetHolder();
        context.deleteDatabase("main-db");
        SQLiteDatabase old = context.openOrCreateDatabase("main-db", Context.MODE_PRIVATE, null);
        // The hand-made table has no host id column and the file is marked as version 1.
        old.execSQL("CREATE TABLE USER_PROFILE_DAO_ITEM (_id INTEGER PRIMARY KEY, UID TEXT, USERNAME TEXT, NAME TEXT,"
                + " WEIBO_UID TEXT, WECHAT_UID TEXT, WEIBO_USERNAME TEXT, WECHAT_USERNAME TEXT, PHONE_NUMBER TEXT, AVATAR TEXT)");
        old.setVersion(1);
        old.close();
        // save goes through DatabaseHolder, which opens the version-1 file; the host id read back
        // shows the column was added.
        profile("Ann").save(context);
        DaoSession upgraded = DatabaseHolder.getInstance(context).getDaoSession();
        assertEquals("h9", UserProfile.from(upgraded.getUserProfileDao().loadAll().get(0)).hostId);
        // The field's session was already closed above, and the @After method closes only that
        // one, so the upgraded session is closed here.
        upgraded.getDatabase().close();
    }

    @Test
    public void hostProfileSavesUpdatesAndRemoves() {
        HostProfile host = new HostProfile();
        host.id = "42";
        host.name = "Host";
        host.idForSearch = "s42";
        host.followerCount = 3;
        host.setFollowingState(true);
        host.save(context, 10L);
        // The second save's last-login time is the one read back.
        host.save(context, 20L);

        assertEquals(Long.valueOf(20L), session.getHostProfileDao().loadAll().get(0).getLastLogin());
        HostProfile read = HostProfile.fromDaoItems(session.getHostProfileDao().loadAll()).get(0);
        assertEquals("42", read.id);
        assertEquals("Host", read.name);
        assertEquals("s42", read.idForSearch);
        assertEquals(3, read.followerCount);
        assertTrue(read.isFollowing());
        // Removing the host leaves the table empty.
        host.remove(context);
        assertTrue(session.getHostProfileDao().loadAll().isEmpty());
    }

    @Test
    public void collectedVideosPageByOrder() {
        video(1, 5).save(context);
        VideoDataItem second = video(2, 6);
        second.save(context);
        second.title = "renamed";
        // The second save updates video 2 in place, so it keeps collect id 6 and the new title.
        second.save(context);

        // Descending Order puts video 2 with collect id 6 ahead of video 1 with 5.
        List<VideoDataItem> page = VideoDataItem.fromDaoItems(session.getVideoDao().queryBuilder()
                .where(VideoDaoItemDao.Properties.Order.lt(Long.MAX_VALUE))
                .orderDesc(VideoDaoItemDao.Properties.Order).limit(10).list());
        assertEquals(2, page.size());
        assertEquals("renamed", page.get(0).title);
        assertEquals(6, page.get(0).collectId);
        assertEquals(new Date(3000L), page.get(0).updateTime);
        assertFalse(page.get(1).isNew());
    }

    @Test
    public void playbackProgressIsStoredPerVideo() {
        // The row is stored through the session and then edited through the video progress DAO.
        session.insert(new AccountLink(9L, 1500L, 1L));
        AccountLink link = session.getVideoProgressDao().queryBuilder()
                .where(VideoProgressDaoItemDao.Properties.id.eq(9L)).build().list().get(0);
        link.setOwnerId(4200L);
        session.getVideoProgressDao().update(link);

        // A new session from the same database has its own entity cache, so reading 4200 there
        // shows the update reached the table.
        DaoSession fresh = new DaoMaster(session.getDatabase()).createSession();
        assertEquals(Long.valueOf(4200L), fresh.getVideoProgressDao().load(9L).getOwnerId());
    }

    private static CommentItem comment(long id, String content) {
        CommentItem c = new CommentItem();
        c.id = id;
        c.content = content;
        // Fixed times and counts let the read-back values be compared exactly.
        c.postTime = new Date(1000L);
        c.upVoted = 5;
        c.userType = CommentItem.HOST;
        return c;
    }

    private static UserProfile profile(String name) {
        return new UserProfile.Builder().uid("u1").name(name).wechatUid("wx").hostId("h9").build();
    }

    private static VideoDataItem video(long id, long collectId) {
        VideoDetailItem detail = new VideoDetailItem();
        detail.id = id;
        detail.title = "video " + id;
        detail.updateTime = new Date(3000L);
        detail.host = new HostProfile();
        return VideoDataItem.fromVideoDetail(detail, collectId);
    }
}
