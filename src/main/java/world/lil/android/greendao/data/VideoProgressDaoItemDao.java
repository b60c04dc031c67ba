/*
 * Maps AccountLink objects to rows of a three-column SQLite table through greenDAO's AbstractDao,
 * which calls these hooks when it inserts, loads and updates. The entity's key, ownerId and
 * targetId go to columns _id, PROGRESS and TIME in that fixed order. The same order sets the
 * Property ordinals, the bind indexes and the cursor offsets. createTable and dropTable are
 * static, so schema setup can run on a raw database before any DAO exists.
 */
package world.lil.android.greendao.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "VIDEO_PROGRESS_DAO_ITEM". Stores playback progress as AccountLink rows:
 * key = video id, ownerId = position in ms, targetId = time saved.
 */
public class VideoProgressDaoItemDao extends de.greenrobot.dao.AbstractDao<AccountLink, Long> {

    public static final String TABLENAME = "VIDEO_PROGRESS_DAO_ITEM";

    /**
     * Column descriptors used to build queries; each ordinal must equal the column's position in
     * createTable and its cursor offset in readEntity.
     */
    public static class Properties {
        public final static de.greenrobot.dao.Property id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property progress = new de.greenrobot.dao.Property(1, Long.class, "progress", false, "PROGRESS");
        public final static de.greenrobot.dao.Property time = new de.greenrobot.dao.Property(2, Long.class, "time", false, "TIME");
    }

    public VideoProgressDaoItemDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }

    public VideoProgressDaoItemDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite treats it as the rowid, so an insert
        // that binds no id gets a fresh number.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PROGRESS_DAO_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROGRESS\" INTEGER," + // 1: progress
                "\"TIME\" INTEGER);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PROGRESS_DAO_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AccountLink entity) {
        // Clearing first resets every parameter to NULL. A null field below is skipped, so it is
        // stored as NULL and not as a value left over from the last row bound to this reused
        // statement.
        stmt.clearBindings();

        Long id = entity.getKey();
        if (id != null) {
            // Bind indexes are 1-based while cursor offsets are 0-based, so column 0 binds at
            // index 1.
            stmt.bindLong(1, id);
        }

        Long progress = entity.getOwnerId();
        if (progress != null) {
            stmt.bindLong(2, progress);
        }

        Long time = entity.getTargetId();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected AccountLink readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, which lets rows be read out of
        // wider joined results; null columns come back as null Longs.
        return new AccountLink(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // progress
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // time
        );
    }

    @Override
    protected void readEntity(Cursor cursor, AccountLink entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwnerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTargetId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(AccountLink entity, long rowId) {
        // Writes the database-assigned id back: an entity inserted with a null key that SQLite
        // gives rowid 7 leaves with key 7.
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(AccountLink entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
