/*
 * Maps ItemSummary objects to rows of SEARCH_HISTORY_DAO_ITEM through greenDAO's AbstractDao,
 * using an id, a Q text column and a TIME integer column. bindValues writes an entity into a
 * statement, and readKey and the two readEntity methods read one back in the same column order as
 * createTable and Properties. Unlike the account DAO, it keeps no session and has no joined
 * loading.
 */
package world.lil.android.greendao.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class SearchHistoryDaoItemDao extends de.greenrobot.dao.AbstractDao<ItemSummary, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_DAO_ITEM";

    /**
     * Properties of entity ItemSummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0-2 match the cursor offsets in readEntity and are one less than the parameter
         * indexes in bindValues.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property Query = new de.greenrobot.dao.Property(1, String.class, "q", false, "Q");
        public final static de.greenrobot.dao.Property Timestamp = new de.greenrobot.dao.Property(2, Long.class, "time", false, "TIME");
    }


    public SearchHistoryDaoItemDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO keeps no field for it.
     */
    public SearchHistoryDaoItemDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, unlike the plain
        // INTEGER PRIMARY KEY of the other two tables.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_DAO_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"Q\" TEXT," + // 1: query
                "\"TIME\" INTEGER);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_DAO_ITEM\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ItemSummary entity) {
        // Clearing first makes null fields bind as NULL; a null key lets SQLite assign the next
        // id.
        stmt.clearBindings();
 
        Long id = entity.getKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The Q column is read from getQuery and TIME from getRelatedId. readEntity writes back
        // through setName and setRelatedId.
        String query = entity.getQuery();
        if (query != null) {
            stmt.bindString(2, query);
        }
 
        Long time = entity.getRelatedId();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    /**
     * Reads the key at offset; a NULL _id gives null.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ItemSummary readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: id at offset, Q at offset + 1 and TIME at offset + 2.
        ItemSummary entity = new ItemSummary(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // query
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // time
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, ItemSummary entity, int offset) {
        // Overwrites all three mapped fields, setting null wherever the column is NULL.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRelatedId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    protected Long updateKeyAfterInsert(ItemSummary entity, long rowId) {
        // Stores the rowid SQLite assigned on insert as the entity's key and returns it.
        entity.setKey(rowId);
        return rowId;
    }
    
    public Long getKey(ItemSummary entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update existing instances in place.
        return true;
    }
    
}
