/*
 * Builds one DAO per table for a single session: it copies each config the master registered,
 * gives the copy an identity scope of the requested type, constructs the DAO over that copy with
 * this session, and registers the DAO under its entity class. The base session uses that mapping
 * to route its generic entity calls to the right DAO.
 */
package world.lil.android.greendao.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * One session over the database: holds a DAO of each type, sharing one identity scope per
 * DAO.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies, so the identity cache of one session is kept apart from that
     * of every other session.
     */
    private final DaoConfig alarmDataItemDaoConfig;
    private final DaoConfig commentDaoItemDaoConfig;
    private final DaoConfig hostProfileDaoItemDaoConfig;
    private final DaoConfig personalAccountDaoItemDaoConfig;
    private final DaoConfig searchHistoryDaoItemDaoConfig;
    private final DaoConfig userProfileDaoItemDaoConfig;
    private final DaoConfig videoDaoItemDaoConfig;
    private final DaoConfig videoProgressDaoItemDaoConfig;

    private final AlarmDataItemDao alarmDataItemDao;
    private final CommentDaoItemDao commentDaoItemDao;
    private final HostProfileDaoItemDao hostProfileDaoItemDao;
    private final PersonalAccountDaoItemDao personalAccountDaoItemDao;
    private final SearchHistoryDaoItemDao searchHistoryDaoItemDao;
    private final UserProfileDaoItemDao userProfileDaoItemDao;
    private final VideoDaoItemDao videoDaoItemDao;
    private final VideoProgressDaoItemDao videoProgressDaoItemDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() is needed because the map belongs to the DaoMaster and is handed to every
        // session; calling initIdentityScope on the shared config would make all sessions share
        // one cache. A class missing from the map makes get return null, and the constructor then
        // throws NullPointerException.
        alarmDataItemDaoConfig = daoConfigMap.get(AlarmDataItemDao.class).clone();
        alarmDataItemDaoConfig.initIdentityScope(type);

        commentDaoItemDaoConfig = daoConfigMap.get(CommentDaoItemDao.class).clone();
        commentDaoItemDaoConfig.initIdentityScope(type);

        hostProfileDaoItemDaoConfig = daoConfigMap.get(HostProfileDaoItemDao.class).clone();
        hostProfileDaoItemDaoConfig.initIdentityScope(type);

        personalAccountDaoItemDaoConfig = daoConfigMap.get(PersonalAccountDaoItemDao.class).clone();
        personalAccountDaoItemDaoConfig.initIdentityScope(type);

        searchHistoryDaoItemDaoConfig = daoConfigMap.get(SearchHistoryDaoItemDao.class).clone();
        searchHistoryDaoItemDaoConfig.initIdentityScope(type);

        userProfileDaoItemDaoConfig = daoConfigMap.get(UserProfileDaoItemDao.class).clone();
        userProfileDaoItemDaoConfig.initIdentityScope(type);

        videoDaoItemDaoConfig = daoConfigMap.get(VideoDaoItemDao.class).clone();
        videoDaoItemDaoConfig.initIdentityScope(type);

        videoProgressDaoItemDaoConfig = daoConfigMap.get(VideoProgressDaoItemDao.class).clone();
        videoProgressDaoItemDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each one receives this
        // session.
        alarmDataItemDao = new AlarmDataItemDao(alarmDataItemDaoConfig, this);
        commentDaoItemDao = new CommentDaoItemDao(commentDaoItemDaoConfig, this);
        hostProfileDaoItemDao = new HostProfileDaoItemDao(hostProfileDaoItemDaoConfig, this);
        personalAccountDaoItemDao = new PersonalAccountDaoItemDao(personalAccountDaoItemDaoConfig, this);
        searchHistoryDaoItemDao = new SearchHistoryDaoItemDao(searchHistoryDaoItemDaoConfig, this);
        userProfileDaoItemDao = new UserProfileDaoItemDao(userProfileDaoItemDaoConfig, this);
        videoDaoItemDao = new VideoDaoItemDao(videoDaoItemDaoConfig, this);
        videoProgressDaoItemDao = new VideoProgressDaoItemDao(videoProgressDaoItemDaoConfig, this);

        // Each entity class must be the type its DAO handles; for example, VideoDaoItemDao extends
        // AbstractDao<ChatMessage, Long>, so it is registered under ChatMessage.
        registerDao(RecordCounts.class, alarmDataItemDao);
        registerDao(CommentDaoItem.class, commentDaoItemDao);
        registerDao(HostProfileDaoItem.class, hostProfileDaoItemDao);
        registerDao(PersonalAccountItem.class, personalAccountDaoItemDao);
        registerDao(ItemSummary.class, searchHistoryDaoItemDao);
        registerDao(ItemDetails.class, userProfileDaoItemDao);
        registerDao(ChatMessage.class, videoDaoItemDao);
        registerDao(AccountLink.class, videoProgressDaoItemDao);
    }

    /**
     * The getters return the same DAO object for the whole life of the session, since each field
     * is final and set once in the constructor.
     */
    public CommentDaoItemDao getCommentDao() {
        return commentDaoItemDao;
    }

    public HostProfileDaoItemDao getHostProfileDao() {
        return hostProfileDaoItemDao;
    }

    public PersonalAccountDaoItemDao getPersonalAccountDao() {
        return personalAccountDaoItemDao;
    }

    public SearchHistoryDaoItemDao getSearchHistoryDao() {
        return searchHistoryDaoItemDao;
    }

    public UserProfileDaoItemDao getUserProfileDao() {
        return userProfileDaoItemDao;
    }

    public VideoDaoItemDao getVideoDao() {
        return videoDaoItemDao;
    }

    public VideoProgressDaoItemDao getVideoProgressDao() {
        return videoProgressDaoItemDao;
    }

}
