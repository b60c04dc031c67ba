/*
 * Maps rows of the ALARM_DATA_ITEM table, a key plus two integer columns, to and from RecordCounts
 * objects for the greenDAO base class. createTable and dropTable manage the schema. bindValues
 * writes an entity into an insert or update statement, and the readEntity methods and readKey
 * rebuild it from a cursor. updateKeyAfterInsert copies the SQLite row id back into the entity.
 */
package world.lil.android.greendao.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "ALARM_DATA_ITEM". Column order is fixed: index 0 is the key, 1 HOUR, 2 MINUTE;
 * bindValues and both readEntity methods must all follow this order.
 */
public class AlarmDataItemDao extends de.greenrobot.dao.AbstractDao<RecordCounts, Long>
{
    public static final String TABLENAME = "ALARM_DATA_ITEM";

    /**
     * Returning true tells AbstractDao that RecordCounts entities may be changed and written back,
     * as the three-argument readEntity does.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each Property carries its column index, which must match the order used in createTable,
     * bindValues and readEntity.
     */
    public static class Properties {
        public final static de.greenrobot.dao.Property
                id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id"),
                hour = new de.greenrobot.dao.Property(1, Integer.class, "hour", false, "HOUR"),
                minute = new de.greenrobot.dao.Property(2, Integer.class, "minute", false, "MINUTE");
    }


    public AlarmDataItemDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public AlarmDataItemDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_DATA_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HOUR\" INTEGER," + // 1: hour
                "\"MINUTE\" INTEGER);"); // 2: minute
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_DATA_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Statement positions are one-based, so column index 0 binds at position 1. After
     * clearBindings, a null field is simply not bound and is stored as NULL, so a null id lets
     * SQLite choose the row id for the INTEGER PRIMARY KEY.
     */
    protected void bindValues(SQLiteStatement stmt, RecordCounts entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The value of getCountA is stored in HOUR and read back through setCountA; getCountB
        // likewise goes to MINUTE.
        Integer hour = entity.getCountA();
        if (hour != null) {
            stmt.bindLong(2, hour);
        }
 
        Integer minute = entity.getCountB();
        if (minute != null) {
            stmt.bindLong(3, minute);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor, so the key is read at
     * offset + 0.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    public RecordCounts readEntity(Cursor cursor, int offset) {
        RecordCounts entity = new RecordCounts(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // hour
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // minute
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, RecordCounts entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCountA(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCountB(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /**
     * rowId is the key SQLite assigned, and writing it into the entity lets a later update or
     * delete find the same row.
     */
    protected Long updateKeyAfterInsert(RecordCounts entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(RecordCounts entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

}
