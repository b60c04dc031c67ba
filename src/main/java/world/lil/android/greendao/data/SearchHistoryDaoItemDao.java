package world.lil.android.greendao.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for ItemSummary rows in the search history table. No session is kept and nothing is joined.
 */
public class SearchHistoryDaoItemDao extends b.a.a.a_2 {

    public static final String TABLENAME = "SEARCH_HISTORY_DAO_ITEM";

    /**
     * Properties of entity ItemSummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals match the createTable column order and readEntity offsets. The bind index is
         * ordinal + 1.
         */
        public final static b.a.a.i Id = new b.a.a.i(0, Long.class, "id", true, "_id");
        public final static b.a.a.i Query = new b.a.a.i(1, String.class, "q", false, "Q");
        public final static b.a.a.i Time = new b.a.a.i(2, Long.class, "time", false, "TIME");
    }


    public SearchHistoryDaoItemDao(b.a.a.d.a_2 config) {
        super(config);
    }
    
    public SearchHistoryDaoItemDao(b.a.a.d.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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

    // Untyped overrides of the base DAO; each delegates to its typed counterpart below.
    @Override
    public Object a(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((ItemSummary) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readFields(cursor, (ItemSummary) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ItemSummary) entity);
    }

    @Override
    public Object b(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object l(Object entity) {
        return getKey((ItemSummary) entity);
    }

    protected void bindValues(SQLiteStatement stmt, ItemSummary entity) {
        // Cleared so that skipped null fields end up NULL rather than holding an earlier
        // statement's value.
        stmt.clearBindings();
 
        Long id = entity.getKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The Q column is read from getName and TIME from getRelatedId. readFields writes back
        // through setName and setRelatedId.
        String query = entity.getName();
        if (query != null) {
            stmt.bindString(2, query);
        }
 
        Long time = entity.getRelatedId();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ItemSummary readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order: id, query, time. A NULL column becomes a
        // null field.
        ItemSummary entity = new ItemSummary(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // query
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // time
        );
        return entity;
    }
     
    public void readFields(Cursor cursor, ItemSummary entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRelatedId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /**
     * Stores the rowid assigned by the insert as the entity key.
     */
    protected Long updateKeyAfterInsert(ItemSummary entity, long rowId) {
        entity.setKey(rowId);
        return rowId;
    }
    
    public Long getKey(ItemSummary entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean o() {
        return true;
    }
    
}
