/*
 * Maps PersonalAccountItem objects to rows of the PERSONAL_ACCOUNT_DAO_ITEM table through the
 * greenDAO AbstractDao base class. It also adds deep loading that joins each row to a
 * USER_PROFILE_DAO_ITEM row. bindValues writes an entity's fields into an insert or update
 * statement, while readKey and the two readEntity methods read a cursor row back, all in the
 * column order of createTable and Properties. The deep path sends queryDeep and loadDeep through
 * the cached join SQL from getSelectSql, and loadCurrent splits each joined row into the account
 * and its ItemDetails profile. The deep methods and attachEntity depend on the DaoSession stored
 * by the two-argument constructor.
 */
package world.lil.android.greendao.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class PersonalAccountDaoItemDao extends de.greenrobot.dao.AbstractDao<PersonalAccountItem, Long> {

    public static final String TABLENAME = "PERSONAL_ACCOUNT_DAO_ITEM";

    /**
     * Properties of entity PersonalAccountItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0-3 are the cursor offsets used in readEntity and are one less than the
         * parameter indexes used in bindValues.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property AccessToken = new de.greenrobot.dao.Property(1, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static de.greenrobot.dao.Property ValidUuid = new de.greenrobot.dao.Property(2, String.class, "validUuid", false, "VALID_UUID");
        public final static de.greenrobot.dao.Property UserProfileId = new de.greenrobot.dao.Property(3, Long.class, "userProfileId", false, "USER_PROFILE_ID");
    }

    /**
     * Set only by the two-argument constructor; getSelectSql, loadCurrent and attachEntity
     * dereference it, so they need a DAO that was built with a session.
     */
    private DaoSession daoSession;

    /**
     * Join query text, built on first use by getSelectSql and reused for every later deep query.
     */
    private String selectSql;

    public PersonalAccountDaoItemDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public PersonalAccountDaoItemDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PERSONAL_ACCOUNT_DAO_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCESS_TOKEN\" TEXT," + // 1: accessToken
                "\"VALID_UUID\" TEXT," + // 2: validUuid
                "\"USER_PROFILE_ID\" INTEGER);"); // 3: userProfileId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSONAL_ACCOUNT_DAO_ITEM\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, PersonalAccountItem entity) {
        // Clearing bindings left from the previous entity means a null field is bound as NULL
        // rather than reusing an old value; statement parameters are 1-based.
        stmt.clearBindings();
 
        Long id = entity.getKey();
        // A null key leaves _id unbound (NULL), so SQLite picks a new rowid for the INTEGER
        // PRIMARY KEY, which updateKeyAfterInsert then stores in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The ACCESS_TOKEN column is read from getName, VALID_UUID from getLabel and
        // USER_PROFILE_ID from getRelatedId. readEntity(Cursor, entity, offset) uses the matching setters.
        String accessToken = entity.getName();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }
 
        String validUuid = entity.getLabel();
        if (validUuid != null) {
            stmt.bindString(3, validUuid);
        }
 
        Long userProfileId = entity.getRelatedId();
        if (userProfileId != null) {
            stmt.bindLong(4, userProfileId);
        }
    }

    protected void attachEntity(PersonalAccountItem entity) {
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }
    
    /**
     * The key is the first column of the slice that starts at offset; a NULL _id gives null.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public PersonalAccountItem readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0-3, so a row (5, "abc", NULL, 9) builds an entity with
        // key 5, "abc" second, null third and 9 last.
        PersonalAccountItem entity = new PersonalAccountItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accessToken
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // validUuid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // userProfileId
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, PersonalAccountItem entity, int offset) {
        // Overwrites every mapped field of an existing instance, setting null wherever the column
        // is NULL.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelatedId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    protected Long updateKeyAfterInsert(PersonalAccountItem entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity's key and returns it.
        entity.setKey(rowId);
        return rowId;
    }
    
    public Long getKey(PersonalAccountItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that existing entity instances may be updated in
        // place.
        return true;
    }
    
    protected String getSelectSql() {
        if (selectSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T0", daoSession.getUserProfileDao().getAllColumns());
            builder.append(" FROM PERSONAL_ACCOUNT_DAO_ITEM T");
            // LEFT JOIN keeps accounts whose USER_PROFILE_ID is NULL or matches no profile; the T0
            // columns for those rows come back NULL.
            builder.append(" LEFT JOIN USER_PROFILE_DAO_ITEM T0 ON T.\"USER_PROFILE_ID\"=T0.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their WHERE text directly.
            builder.append(' ');
            selectSql = builder.toString();
        }
        return selectSql;
    }
    
    protected PersonalAccountItem loadCurrent(Cursor cursor, boolean lock) {
        // This table's columns start at cursor index 0 in the joined row.
        PersonalAccountItem entity = (PersonalAccountItem) loadCurrent(cursor, 0, lock);
        
        // Profile columns follow this table's columns in the select list; with the four columns
        // created here, offset is 4, so the profile's _id is at cursor index 4 and HOST_ID at
        // index 14.
        int offset = getAllColumns().length;

        ItemDetails dao_profile = (ItemDetails) loadCurrentOther(daoSession.getUserProfileDao(), cursor, offset);
        entity.setRelatedItem(dao_profile);
        
        return entity;
    }
    
    public PersonalAccountItem loadDeep(Long key) {
        PersonalAccountItem rtvt = null;
        // Ensures the entity has exactly one primary key column before building a key-equality
        // WHERE clause.
        assertSinglePk();
        // A null key skips the query and returns null.
        if (key != null) {
            StringBuilder builder = new StringBuilder(getSelectSql());
            builder.append("WHERE ");
            de.greenrobot.dao.internal.SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
            String sql = builder.toString();
            
            String[] keyArray = new String[] { key.toString() }; 
            // The key is passed as a bound argument, not spliced into the SQL.
            Cursor cursor = db.rawQuery(sql, keyArray);
            
            try {
                // No row returns null and more than one row throws; the finally block closes the
                // cursor in every case.
                boolean available = cursor.moveToFirst();
                if (!available) {
                } else if (!cursor.isLast()) {
                    throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
                } else {
                    // Passes lock true, whereas loadAllDeepFromCursor passes false because it
                    // already holds the identity scope lock for its whole loop.
                    rtvt = loadCurrent(cursor, true);
                }
            } finally {
                cursor.close();
            }
        }
        return rtvt;
    }
    
    /** Reads all available rows from the given cursor and returns a list of entities.
     * 
     * @return A list of all entities within the cursor.
     */
    public List<PersonalAccountItem> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<PersonalAccountItem> list = new ArrayList<>(count);
        
        // An empty cursor fails moveToFirst, so an empty list comes back without touching
        // identityScope.
        if (cursor.moveToFirst()) {
            // When identityScope is set, it is given the row count before the loop and unlocked in finally,
            // even if loading a row throws.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Passes lock false because any identity scope lock is already held around the
                    // loop.
                    list.add(loadCurrent(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;

    }

    protected List<PersonalAccountItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        // The cursor is closed whether loading finishes or throws, so callers give up ownership of
        // it here.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<PersonalAccountItem> queryDeep(String where, String... selectionArgs) {
        // where is appended straight after the select text, so it must begin with its own clause
        // and use the T and T0 aliases, for example queryDeep("WHERE T._id = ?", "7"); only
        // selectionArgs are bound.
        return loadDeepAllAndCloseCursor(db.rawQuery(getSelectSql() + where, selectionArgs));
    }    

}
