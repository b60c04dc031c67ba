/*
 * Maps ChatMessage objects to the fourteen columns of one SQLite table. Properties describes each
 * column by ordinal and name, createTable and dropTable manage the schema, bindValues writes an
 * entity into an insert or update statement, and the two readEntity methods build or refill an
 * entity from a cursor row. Column position ties these together: property ordinal n is read at
 * cursor offset + n and bound at statement index n + 1.
 */
package world.lil.android.greendao.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "VIDEO_DAO_ITEM". Stores collected videos as ChatMessage rows, keyed by video id;
 * ORDER is the collect id the list pages by.
 */
public class VideoDaoItemDao extends de.greenrobot.dao.AbstractDao<ChatMessage, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable use.
     */
    public static final String TABLENAME = "VIDEO_DAO_ITEM";

    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, whether the property is the primary
         * key, and column name; only Id is the key, and it maps to _id.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        /**
         * ORDER is an SQL keyword, so this column works only because every statement here quotes
         * the name.
         */
        public final static de.greenrobot.dao.Property Order = new de.greenrobot.dao.Property(1, Long.class, "order", false, "ORDER");
        public final static de.greenrobot.dao.Property Title = new de.greenrobot.dao.Property(2, String.class, "title", false, "TITLE");
        public final static de.greenrobot.dao.Property SerialName = new de.greenrobot.dao.Property(3, String.class, "serialName", false, "SERIAL_NAME");
        public final static de.greenrobot.dao.Property LogoUrl = new de.greenrobot.dao.Property(4, String.class, "logoUrl", false, "LOGO_URL");
        public final static de.greenrobot.dao.Property PosterUrl = new de.greenrobot.dao.Property(5, String.class, "posterUrl", false, "POSTER_URL");
        public final static de.greenrobot.dao.Property BriefInfo = new de.greenrobot.dao.Property(6, String.class, "briefInfo", false, "BRIEF_INFO");
        public final static de.greenrobot.dao.Property Episodes = new de.greenrobot.dao.Property(7, Integer.class, "episodes", false, "EPISODES");
        public final static de.greenrobot.dao.Property Hits = new de.greenrobot.dao.Property(8, Long.class, "hits", false, "HITS");
        public final static de.greenrobot.dao.Property Duration = new de.greenrobot.dao.Property(9, String.class, "duration", false, "DURATION");
        /**
         * Stored as INTEGER milliseconds from Date.getTime(), not as text.
         */
        public final static de.greenrobot.dao.Property UpdateTime = new de.greenrobot.dao.Property(10, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Stored as INTEGER 1 or 0; see bindValues and readEntity.
         */
        public final static de.greenrobot.dao.Property Watched = new de.greenrobot.dao.Property(11, Boolean.class, "watched", false, "WATCHED");
        public final static de.greenrobot.dao.Property Host = new de.greenrobot.dao.Property(12, String.class, "host", false, "HOST");
        public final static de.greenrobot.dao.Property SeriesId = new de.greenrobot.dao.Property(13, String.class, "seriesId", false, "SERIES_ID");
    }

    /**
     * Constructor without a session; DaoSession uses the two-argument form.
     */
    public VideoDaoItemDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }

    public VideoDaoItemDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table, so it can be run
        // again without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the column an alias for SQLite's rowid, so inserting with
        // a null id gets a new rowid assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_DAO_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDER\" INTEGER," + // 1: order
                "\"TITLE\" TEXT," + // 2: title
                "\"SERIAL_NAME\" TEXT," + // 3: serialName
                "\"LOGO_URL\" TEXT," + // 4: logoUrl
                "\"POSTER_URL\" TEXT," + // 5: posterUrl
                "\"BRIEF_INFO\" TEXT," + // 6: briefInfo
                "\"EPISODES\" INTEGER," + // 7: episodes
                "\"HITS\" INTEGER," + // 8: hits
                "\"DURATION\" TEXT," + // 9: duration
                "\"UPDATE_TIME\" INTEGER," + // 10: updateTime
                "\"WATCHED\" INTEGER," + // 11: watched
                "\"HOST\" TEXT," + // 12: host
                "\"SERIES_ID\" TEXT);"); // 13: seriesId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table removes every stored row; with ifExists false, it throws if the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DAO_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // clearBindings is needed because the statement is reused: null fields are skipped below,
        // and without clearing, a skipped index would keep the previous entity's value instead of
        // binding NULL.
        stmt.clearBindings();

        // Bind indexes are the property ordinal plus one, because SQLite parameters are 1-based:
        // id at ordinal 0 binds to index 1, and seriesId at ordinal 13 binds to index 14.
        Long id = entity.getKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(2, order);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String serialName = entity.getSubtitle();
        if (serialName != null) {
            stmt.bindString(4, serialName);
        }

        String logoUrl = entity.getContent();
        if (logoUrl != null) {
            stmt.bindString(5, logoUrl);
        }

        String posterUrl = entity.getLink();
        if (posterUrl != null) {
            stmt.bindString(6, posterUrl);
        }

        String briefInfo = entity.getImage();
        if (briefInfo != null) {
            stmt.bindString(7, briefInfo);
        }

        Integer episodes = entity.getStatus();
        if (episodes != null) {
            // The Integer is widened for bindLong; SQLite keeps every integer in one INTEGER
            // storage class.
            stmt.bindLong(8, episodes);
        }

        Long hits = entity.getThreadId();
        if (hits != null) {
            stmt.bindLong(9, hits);
        }

        String duration = entity.getSummary();
        if (duration != null) {
            stmt.bindString(10, duration);
        }

        java.util.Date updateTime = entity.getSentAt();
        if (updateTime != null) {
            // The Date is bound as its millisecond count, which matches the new Date(getLong) used
            // when reading.
            stmt.bindLong(11, updateTime.getTime());
        }

        Boolean watched = entity.getRead();
        if (watched != null) {
            // Booleans become 1 or 0; reading treats any non-zero value as true, so a stored 2
            // would read back as true.
            stmt.bindLong(12, watched ? 1L: 0L);
        }

        String host = entity.getTag();
        if (host != null) {
            stmt.bindString(13, host);
        }

        String seriesId = entity.getExtra();
        if (seriesId != null) {
            stmt.bindString(14, seriesId);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, so the same code reads a
        // plain query or a wider joined one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected ChatMessage readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps SQL NULL as Java null, since getLong and getInt would otherwise
        // turn NULL into 0; for example, with offset 3, updateTime is read from cursor column 13.
        return new ChatMessage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // order
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // serialName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logoUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // posterUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // briefInfo
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // episodes
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // hits
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // duration
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // updateTime
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // watched
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // host
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // seriesId
        );
    }

    @Override
    protected void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Refills an existing entity in place from the same column layout as the constructing
        // readEntity, so the object reference stays the same.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubtitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setThreadId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setSummary(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSentAt(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        // getShort(...) != 0 turns the stored integer back into a Boolean, and any non-zero value
        // counts as true.
        entity.setRead(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setTag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExtra(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // After insert, the new rowid is written back into the entity so that later calls by key
        // find the row; since _id aliases rowid, the two are the same value.
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(ChatMessage entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getKey() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
