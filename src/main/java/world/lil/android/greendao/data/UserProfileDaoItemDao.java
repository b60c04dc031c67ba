/*
 * Maps ItemDetails objects to rows of USER_PROFILE_DAO_ITEM through greenDAO's AbstractDao, with
 * _id as key and ten text columns. bindValues fills an insert or update statement from ten
 * getters. readKey and both readEntity methods rebuild an entity from a cursor slice that starts
 * at a given offset, so the same table can be read from the middle of a joined row. All of these
 * methods rely on the column order fixed by createTable and Properties.
 */
package world.lil.android.greendao.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class UserProfileDaoItemDao extends de.greenrobot.dao.AbstractDao<ItemDetails, Long> {

    public static final String TABLENAME = "USER_PROFILE_DAO_ITEM";

    /**
     * Properties of entity ItemDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0-10 are the cursor offsets used by readEntity; bindValues binds each column at
         * its ordinal plus one.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property Uid = new de.greenrobot.dao.Property(1, String.class, "uid", false, "UID");
        public final static de.greenrobot.dao.Property Username = new de.greenrobot.dao.Property(2, String.class, "username", false, "USERNAME");
        public final static de.greenrobot.dao.Property Name = new de.greenrobot.dao.Property(3, String.class, "name", false, "NAME");
        public final static de.greenrobot.dao.Property WeiboUid = new de.greenrobot.dao.Property(4, String.class, "weiboUid", false, "WEIBO_UID");
        public final static de.greenrobot.dao.Property WechatUid = new de.greenrobot.dao.Property(5, String.class, "wechatUid", false, "WECHAT_UID");
        public final static de.greenrobot.dao.Property WeiboUsername = new de.greenrobot.dao.Property(6, String.class, "weiboUsername", false, "WEIBO_USERNAME");
        public final static de.greenrobot.dao.Property WechatUsername = new de.greenrobot.dao.Property(7, String.class, "wechatUsername", false, "WECHAT_USERNAME");
        public final static de.greenrobot.dao.Property PhoneNumber = new de.greenrobot.dao.Property(8, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static de.greenrobot.dao.Property Avatar = new de.greenrobot.dao.Property(9, String.class, "avatar", false, "AVATAR");
        public final static de.greenrobot.dao.Property HostId = new de.greenrobot.dao.Property(10, String.class, "hostId", false, "HOST_ID");
    }


    public UserProfileDaoItemDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; no field keeps it.
     */
    public UserProfileDaoItemDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PROFILE_DAO_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"USERNAME\" TEXT," + // 2: username
                "\"NAME\" TEXT," + // 3: name
                "\"WEIBO_UID\" TEXT," + // 4: weiboUid
                "\"WECHAT_UID\" TEXT," + // 5: wechatUid
                "\"WEIBO_USERNAME\" TEXT," + // 6: weiboUsername
                "\"WECHAT_USERNAME\" TEXT," + // 7: wechatUsername
                "\"PHONE_NUMBER\" TEXT," + // 8: phoneNumber
                "\"AVATAR\" TEXT," + // 9: avatar
                "\"HOST_ID\" TEXT);"); // 10: hostId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PROFILE_DAO_ITEM\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ItemDetails entity) {
        // Clearing first makes every null field bind as NULL instead of keeping a value from an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getKey();
        // A null key leaves _id NULL, so SQLite assigns a new rowid that updateKeyAfterInsert
        // copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Columns UID through HOST_ID are filled, in order, from getDescription, getAddress,
        // getPhone, getEmail, getWebsite, getRegion, getCity, getPostcode, getNote and getRemark;
        // the three-argument readEntity calls the matching setters in the same order, so a change
        // to one list needs the same change to the other.
        String uid = entity.getDescription();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String username = entity.getAddress();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String name = entity.getPhone();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String weiboUid = entity.getEmail();
        if (weiboUid != null) {
            stmt.bindString(5, weiboUid);
        }
 
        String wechatUid = entity.getWebsite();
        if (wechatUid != null) {
            stmt.bindString(6, wechatUid);
        }
 
        String weiboUsername = entity.getRegion();
        if (weiboUsername != null) {
            stmt.bindString(7, weiboUsername);
        }
 
        String wechatUsername = entity.getCity();
        if (wechatUsername != null) {
            stmt.bindString(8, wechatUsername);
        }
 
        String phoneNumber = entity.getPostcode();
        if (phoneNumber != null) {
            stmt.bindString(9, phoneNumber);
        }
 
        String avatar = entity.getNote();
        if (avatar != null) {
            stmt.bindString(10, avatar);
        }
 
        // HOST_ID is parameter 11 here and is read back at offset + 10 as the last column.
        String hostId = entity.getRemark();
        if (hostId != null) {
            stmt.bindString(11, hostId);
        }
    }

    /**
     * Reads the key at offset; a NULL _id gives null.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ItemDetails readEntity(Cursor cursor, int offset) {
        // Eleven arguments in column order, each null when its column is NULL; with an offset of
        // 4, for example, HOST_ID is read from cursor index 14.
        ItemDetails entity = new ItemDetails(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // weiboUid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wechatUid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // weiboUsername
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // wechatUsername
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // phoneNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // avatar
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // hostId
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, ItemDetails entity, int offset) {
        // Overwrites all eleven mapped fields of an existing instance, so NULL columns clear
        // previously set values.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWebsite(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRegion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPostcode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNote(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    protected Long updateKeyAfterInsert(ItemDetails entity, long rowId) {
        // Copies the rowid assigned on insert into the entity's key and returns it.
        entity.setKey(rowId);
        return rowId;
    }
    
    public Long getKey(ItemDetails entity) {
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
