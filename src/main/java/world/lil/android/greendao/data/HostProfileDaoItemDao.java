/*
 * Maps rows of HOST_PROFILE_DAO_ITEM, a key plus eight profile columns, to HostProfileDaoItem
 * objects for the greenDAO base class. createTable defines the columns, and bindValues writes an
 * entity into a statement by position. readEntity and readKey read it back from cursor offsets,
 * and updateKeyAfterInsert stores the new row id in the entity. Writing and reading work by
 * position alone, so a field bound at position n is read from offset n - 1.
 */
package world.lil.android.greendao.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class HostProfileDaoItemDao extends de.greenrobot.dao.AbstractDao<HostProfileDaoItem, Long> {

    public static final String TABLENAME = "HOST_PROFILE_DAO_ITEM";

    /**
     * Column indexes 0 to 8 follow the column order in createTable.
     */
    public static class Properties {
        public final static de.greenrobot.dao.Property
        id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id"),
        username = new de.greenrobot.dao.Property(1, String.class, "username", false, "USERNAME"),
        idForSearch = new de.greenrobot.dao.Property(2, String.class, "idForSearch", false, "ID_FOR_SEARCH"),
        name = new de.greenrobot.dao.Property(3, String.class, "name", false, "NAME"),
        avatarUrl = new de.greenrobot.dao.Property(4, String.class, "avatarUrl", false, "AVATAR_URL"),
        followerCount = new de.greenrobot.dao.Property(5, Integer.class, "followerCount", false, "FOLLOWER_COUNT"),
        isFollowing = new de.greenrobot.dao.Property(6, Boolean.class, "isFollowing", false, "IS_FOLLOWING"),
        description = new de.greenrobot.dao.Property(7, String.class, "description", false, "DESCRIPTION"),
        timestamp = new de.greenrobot.dao.Property(8, Long.class, "timestamp", false, "TIMESTAMP");
    }

    /**
     * Returning true tells AbstractDao these entities may be changed and written back, as the
     * three-argument readEntity does.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    public HostProfileDaoItemDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * The session is passed to the base class only; this DAO keeps no reference to it.
     */
    public HostProfileDaoItemDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOST_PROFILE_DAO_ITEM\" (" +
            "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
            "\"USERNAME\" TEXT," + // 1: username
            "\"ID_FOR_SEARCH\" TEXT," + // 2: idForSearch
            "\"NAME\" TEXT," + // 3: name
            "\"AVATAR_URL\" TEXT," + // 4: avatarUrl
            "\"FOLLOWER_COUNT\" INTEGER," + // 5: followerCount
            "\"IS_FOLLOWING\" INTEGER," + // 6: isFollowing
            "\"DESCRIPTION\" TEXT," + // 7: description
            "\"TIMESTAMP\" INTEGER);"); // 8: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOST_PROFILE_DAO_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Positions are one-based and follow the CREATE TABLE order. For example, getNickname goes to
     * position 2, the USERNAME column, and getLastLogin to position 9, TIMESTAMP. Null fields stay
     * unbound after clearBindings and are stored as NULL, so a null id lets SQLite assign the row
     * id.
     */
    protected void bindValues(SQLiteStatement stmt, HostProfileDaoItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }

        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(3, avatarUrl);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(4, signature);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(5, region);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(6, level);
        }
 
        // true is stored as 1 and false as 0 in IS_FOLLOWING.
        Boolean vip = entity.getVip();
        if (vip != null) {
            stmt.bindLong(7, vip ? 1L: 0L);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }

        Long lastLogin = entity.getLastLogin();

        if (lastLogin != null) {
            stmt.bindLong(9, lastLogin);
        }

    }

    /**
     * offset is the first column of this entity in the cursor, so the key is at offset + 0.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity with constructor arguments in column order; NULL columns come back as
     * null fields.
     */
    public HostProfileDaoItem readEntity(Cursor cursor, int offset) {
        HostProfileDaoItem entity = new HostProfileDaoItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idForSearch
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatarUrl
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // followerCount
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isFollowing
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8)
        );
        return entity;
    }
     
    /**
     * Updates an existing entity in place. Each setter reads the cursor offset equal to the
     * position its field was bound to in bindValues, minus one.
     */
    public void readEntity(Cursor cursor, HostProfileDaoItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatarUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSignature(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRegion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // Any nonzero stored value becomes true, 0 becomes false and NULL becomes null.
        entity.setVip(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastLogin(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /**
     * rowId is the key SQLite returned for the insert; storing it lets later updates find this
     * row.
     */
    protected Long updateKeyAfterInsert(HostProfileDaoItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    public Long getKey(HostProfileDaoItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

}
