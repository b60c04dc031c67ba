/*
 * Sets up the database layer: static helpers create or drop the table of each of the eight DAOs,
 * OpenHelper builds every table when a new database is created, and a DaoMaster instance registers
 * the eight DAO classes on an open database and hands out DaoSession objects over it.
 */
package world.lil.android.greendao.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The same version goes to SQLiteOpenHelper and to the master; raising it makes Android call
     * onUpgrade on existing databases, which subclasses must supply because OpenHelper is abstract
     * and defines none.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        AlarmDataItemDao.createTable(db, ifNotExists);
        CommentDaoItemDao.createTable(db, ifNotExists);
        HostProfileDaoItemDao.createTable(db, ifNotExists);
        PersonalAccountDaoItemDao.createTable(db, ifNotExists);
        SearchHistoryDaoItemDao.createTable(db, ifNotExists);
        UserProfileDaoItemDao.createTable(db, ifNotExists);
        VideoDaoItemDao.createTable(db, ifNotExists);
        VideoProgressDaoItemDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        AlarmDataItemDao.dropTable(db, ifExists);
        CommentDaoItemDao.dropTable(db, ifExists);
        HostProfileDaoItemDao.dropTable(db, ifExists);
        PersonalAccountDaoItemDao.dropTable(db, ifExists);
        SearchHistoryDaoItemDao.dropTable(db, ifExists);
        UserProfileDaoItemDao.dropTable(db, ifExists);
        VideoDaoItemDao.dropTable(db, ifExists);
        VideoProgressDaoItemDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // false means plain CREATE TABLE, which fails if a table already exists; onCreate runs
            // only for a newly created database, where no table exists yet.
            createAllTables(db, false);
        }
    }

    /**
     * A DAO class must be registered here before any session is made, because DaoSession looks up
     * and clones a config for every DAO class in daoConfigMap.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlarmDataItemDao.class);
        registerDaoClass(CommentDaoItemDao.class);
        registerDaoClass(HostProfileDaoItemDao.class);
        registerDaoClass(PersonalAccountDaoItemDao.class);
        registerDaoClass(SearchHistoryDaoItemDao.class);
        registerDaoClass(UserProfileDaoItemDao.class);
        registerDaoClass(VideoDaoItemDao.class);
        registerDaoClass(VideoProgressDaoItemDao.class);
    }

    /**
     * Shorthand that gives the same result as newSession().
     */
    public DaoSession createSession() {
        return newSession();
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope makes entities loaded by key within one session come back as
        // the same cached objects.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
