/*
 * Maps rows of COMMENT_DAO_ITEM to CommentDaoItem objects and adds deep loading, which returns
 * each comment together with the row its REPLY_ID points to. bindValues and the two readEntity
 * methods convert the fifteen columns, turning dates into milliseconds and booleans into 1 or 0.
 * getSelectSql builds a self-join once and caches it; loadDeep and queryDeep run it, and
 * loadCurrent splits each joined row into the comment and its parent. The DaoSession from the
 * two-argument constructor is kept for attaching entities and for reading the joined columns, so
 * attachEntity and the deep methods need that constructor.
 */
package world.lil.android.greendao.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 
 * DAO for table "COMMENT_DAO_ITEM".
*/
public class CommentDaoItemDao extends de.greenrobot.dao.AbstractDao<CommentDaoItem, Long> {

    public static final String TABLENAME = "COMMENT_DAO_ITEM";

    /**
     * Properties of entity CommentDaoItem, with their column names.
     */
    public static class Properties {
        /**
         * Indexes 0 to 14 give the column order of createTable, the cursor offsets in readEntity,
         * and the statement positions in bindValues minus one.
         */
        public final static de.greenrobot.dao.Property id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property Username = new de.greenrobot.dao.Property(1, String.class, "username", false, "USERNAME");
        public final static de.greenrobot.dao.Property Content = new de.greenrobot.dao.Property(2, String.class, "content", false, "CONTENT");
        public final static de.greenrobot.dao.Property PostTime = new de.greenrobot.dao.Property(3, java.util.Date.class, "postTime", false, "POST_TIME");
        public final static de.greenrobot.dao.Property UpVotedCount = new de.greenrobot.dao.Property(4, Long.class, "upVotedCount", false, "UP_VOTED_COUNT");
        public final static de.greenrobot.dao.Property DownVotedCount = new de.greenrobot.dao.Property(5, Long.class, "downVotedCount", false, "DOWN_VOTED_COUNT");
        public final static de.greenrobot.dao.Property AvatarUrl = new de.greenrobot.dao.Property(6, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static de.greenrobot.dao.Property ForEpisode = new de.greenrobot.dao.Property(7, Long.class, "forEpisode", false, "FOR_EPISODE");
        public final static de.greenrobot.dao.Property UserType = new de.greenrobot.dao.Property(8, Integer.class, "userType", false, "USER_TYPE");
        public final static de.greenrobot.dao.Property HostId = new de.greenrobot.dao.Property(9, String.class, "hostId", false, "HOST_ID");
        public final static de.greenrobot.dao.Property UserId = new de.greenrobot.dao.Property(10, String.class, "userId", false, "USER_ID");
        public final static de.greenrobot.dao.Property EpisodeId = new de.greenrobot.dao.Property(11, Long.class, "episodeId", false, "EPISODE_ID");
        public final static de.greenrobot.dao.Property EpisodeName = new de.greenrobot.dao.Property(12, String.class, "episodeName", false, "EPISODE_NAME");
        public final static de.greenrobot.dao.Property isReply = new de.greenrobot.dao.Property(13, Boolean.class, "isReply", false, "IS_REPLY");
        public final static de.greenrobot.dao.Property ReplyId = new de.greenrobot.dao.Property(14, Long.class, "replyId", false, "REPLY_ID");
    };

    /**
     * Set only by the two-argument constructor; attachEntity, getSelectSql and loadCurrent all
     * read it.
     */
    private DaoSession daoSession;

    public CommentDaoItemDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public CommentDaoItemDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT columns hold strings and INTEGER columns hold numbers, with dates stored as epoch
        // milliseconds and booleans as 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_DAO_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"CONTENT\" TEXT," + // 2: content
                "\"POST_TIME\" INTEGER," + // 3: postTime
                "\"UP_VOTED_COUNT\" INTEGER," + // 4: upVotedCount
                "\"DOWN_VOTED_COUNT\" INTEGER," + // 5: downVotedCount
                "\"AVATAR_URL\" TEXT," + // 6: avatarUrl
                "\"FOR_EPISODE\" INTEGER," + // 7: forEpisode
                "\"USER_TYPE\" INTEGER," + // 8: userType
                "\"HOST_ID\" TEXT," + // 9: hostId
                "\"USER_ID\" TEXT," + // 10: userId
                "\"EPISODE_ID\" INTEGER," + // 11: episodeId
                "\"EPISODE_NAME\" TEXT," + // 12: episodeName
                "\"IS_REPLY\" INTEGER," + // 13: isReply
                "\"REPLY_ID\" INTEGER);"); // 14: replyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_DAO_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Each field goes to its column index + 1. A null field stays unbound after clearBindings and
     * is written as NULL, so a null id lets SQLite assign the row id.
     */
    protected void bindValues(SQLiteStatement stmt, CommentDaoItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String username = entity.getAuthor();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        // Only the millisecond value is stored. For example, a Date of 1000 ms is bound as 1000
        // and read back as new Date(1000).
        java.util.Date postTime = entity.getCreateTime();
        if (postTime != null) {
            stmt.bindLong(4, postTime.getTime());
        }
 
        Long upVotedCount = entity.getLikeCount();
        if (upVotedCount != null) {
            stmt.bindLong(5, upVotedCount);
        }
 
        Long downVotedCount = entity.getReplyCount();
        if (downVotedCount != null) {
            stmt.bindLong(6, downVotedCount);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(7, avatarUrl);
        }
 
        Long forEpisode = entity.getTargetId();
        if (forEpisode != null) {
            stmt.bindLong(8, forEpisode);
        }
 
        Integer userType = entity.getLevel();
        if (userType != null) {
            stmt.bindLong(9, userType);
        }
 
        String hostId = entity.getNickname();
        if (hostId != null) {
            stmt.bindString(10, hostId);
        }
 
        String userId = entity.getIpLocation();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
 
        Long episodeId = entity.getVideoId();
        if (episodeId != null) {
            stmt.bindLong(12, episodeId);
        }
 
        String episodeName = entity.getExtra();
        if (episodeName != null) {
            stmt.bindString(13, episodeName);
        }
 
        // true is bound as 1 and false as 0; readEntity turns any nonzero value back into true.
        Boolean isReply = entity.getDeleted();
        if (isReply != null) {
            stmt.bindLong(14, isReply ? 1L: 0L);
        }
 
        Long replyId = entity.getParentId();
        if (replyId != null) {
            stmt.bindLong(15, replyId);
        }
    }

    /**
     * Hands the session to every entity this DAO attaches, after the base class has done its own
     * attaching.
     */
    protected void attachEntity(CommentDaoItem entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /**
     * offset is where this entity's columns start: 0 for a plain row, and further along for the
     * joined parent columns.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    public CommentDaoItem readEntity(Cursor cursor, int offset) {
        CommentDaoItem entity = new CommentDaoItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // postTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // upVotedCount
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // downVotedCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatarUrl
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // forEpisode
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // userType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hostId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // episodeId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // episodeName
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isReply
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // replyId
        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place, with the same column-to-field mapping as the constructor
     * call above.
     */
    public void readEntity(Cursor cursor, CommentDaoItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAuthor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setLikeCount(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setReplyCount(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setAvatarUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTargetId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLevel(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setNickname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIpLocation(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVideoId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setExtra(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A stored 0 gives false, any other stored value gives true, and NULL gives null.
        entity.setDeleted(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setParentId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }
    
    /**
     * Writes the SQLite row id into the entity, so later updates and deletes target the row that
     * was just inserted.
     */
    protected Long updateKeyAfterInsert(CommentDaoItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(CommentDaoItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Built on first use and then cached, so it assumes the column list from getAllColumns() never changes
     * while this DAO lives.
     */
    private String selectDeep;

    /** Select clause that also joins the row referenced by REPLY_ID. */
    protected String getSelectSql() {
        // The clause lists the current row's columns under alias T, followed by the referenced
        // row's columns under alias T0. It ends in a space so callers can append a WHERE clause
        // directly. LEFT JOIN keeps comments whose REPLY_ID is NULL or matches no row; their T0
        // columns come back as NULL.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T0", daoSession.getCommentDao().getAllColumns());
            builder.append(" FROM COMMENT_DAO_ITEM T");
            builder.append(" LEFT JOIN COMMENT_DAO_ITEM T0 ON T.\"REPLY_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /** Reads the current row and the joined parent columns that follow it. */
    protected CommentDaoItem loadCurrent(Cursor cursor, boolean lock) {
        // Reads the T columns starting at cursor index 0, using the base DAO's normal entity
        // handling.
        CommentDaoItem entity = (CommentDaoItem) loadCurrent(cursor, 0, lock);
        // The T0 columns start right after the T columns. With the fifteen columns of this table,
        // the parent occupies cursor indexes 15 to 29.
        int offset = getAllColumns().length;

        // The parent is read through the DAO the session returns, starting at that offset, and
        // stored on the comment.
        CommentDaoItem parent = (CommentDaoItem) loadCurrentOther(daoSession.getCommentDao(), cursor, offset);
        entity.setParent(parent);

        return entity;    
    }

    public CommentDaoItem loadDeep(Long id) {
        // assertSinglePk fails unless the entity has exactly one primary-key column, because the
        // query below binds a single id.
        assertSinglePk();
        // A null id can match no row, so no query is run.
        if (id == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(getSelectSql());
        builder.append("WHERE ");
        // Adds an equality test on T's primary-key column with a ? placeholder, which
        // id.toString() fills below.
        de.greenrobot.dao.internal.SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        Cursor cursor = db.rawQuery(sql, new String[] { id.toString() });
        try {
            // Zero rows give null. More than one row throws; for example, a cursor with 2 rows
            // gives "Expected unique result, but count was 2".
            if (!cursor.moveToFirst()) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because this single row is read outside the locked loop of
            // loadAllDeepFromCursor.
            return loadCurrent(cursor, true);
        } finally {
            // Closing in finally releases the cursor on the found, not-found and exception paths
            // alike.
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new CommentDaoItem objects. */
    public List<CommentDaoItem> loadAllDeepFromCursor(Cursor cursor) {
        // count sizes both the list and the identity-scope reservation. An empty cursor skips the
        // loop and returns an empty list.
        int count = cursor.getCount();
        List<CommentDaoItem> list = new ArrayList<CommentDaoItem>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked and reserved for count entries during the loop. The
            // unlock in the catch makes sure a failing row does not leave it locked.
            if (identityScope != null) { identityScope.lock();  identityScope.reserveRoom(count); }
            boolean hasNext;
            do {
                try {
                    // Passes lock false because the identity scope, if any, is already locked for
                    // the whole loop.
                    list.add(loadCurrent(cursor, false));
                    hasNext = cursor.moveToNext();
                } catch (Throwable exc) {
                    if (identityScope != null) { identityScope.unlock(); }
                    throw exc;
                }
            } while (hasNext);
            // Normal-exit unlock, matching the lock taken before the loop.
            if (identityScope != null) { identityScope.unlock(); }
        }
        return list;
    }
    
    /**
     * queryDeep uses this so the cursor is closed even if reading a row throws.
     */
    protected List<CommentDaoItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CommentDaoItem> queryDeep(String where, String... selectionArg) {
        // where is appended unchanged after the select clause. It must start with a keyword such
        // as WHERE and refer to columns through the T or T0 alias, e.g. queryDeep("WHERE
        // T.\"EPISODE_ID\"=?", "5"). The selectionArg values fill the ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectSql() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 

}
