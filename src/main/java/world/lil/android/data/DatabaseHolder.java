/*
 * Opens the app's SQLite database "main-db" once per process and hands out one shared greenDAO
 * session for it. The first call to getInstance builds the helper, opens a writable database, and
 * creates the master and the session. Later calls return that same holder and ignore the context
 * they pass. The nested helper raises the schema one version step at a time. If any step fails, it
 * drops every table and creates them again, which loses the stored data.
 */
package world.lil.android.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import world.lil.android.greendao.data.CommentDaoItemDao;
import world.lil.android.greendao.data.DaoMaster;
import world.lil.android.greendao.data.DaoSession;
import world.lil.android.greendao.data.HostProfileDaoItemDao;
import world.lil.android.greendao.data.SearchHistoryDaoItemDao;
import world.lil.android.greendao.data.UserProfileDaoItemDao;
import world.lil.android.greendao.data.VideoDaoItemDao;
import world.lil.android.greendao.data.VideoProgressDaoItemDao;

public class DatabaseHolder {
    private final DaoSession daoSession;
    private final DaoMaster daoMaster;
    private static DatabaseHolder instance = null;

    private DatabaseHolder(Context context) {
        // getWritableDatabase is what makes the open helper create or upgrade the schema, so
        // onUpgrade below runs inside this constructor.
        DatabaseHelper devOpenHelper = new DatabaseHelper(context, "main-db", null);
        daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoSession = daoMaster.createSession();

    }

    /**
     * The second null check inside the lock stops a thread that was waiting on the lock from
     * building a second holder.
     */
    public static DatabaseHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder(context);
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static class DatabaseHelper extends DaoMaster.OpenHelper {

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                // Fires for any upgrade from version 1, so an upgrade from 1 straight to 3 or 4
                // also adds this column.
                if (oldVersion < 2) {
                    db.execSQL("ALTER TABLE USER_PROFILE_DAO_ITEM ADD COLUMN " + UserProfileDaoItemDao.Properties.HostId.columnName + " TEXT;");
                }
                // Each step tests only oldVersion, so an upgrade from 2 to 4 runs this step and
                // the next one.
                if (oldVersion < 3) {
                    SearchHistoryDaoItemDao.createTable(db, false);
                }
                if (oldVersion < 4) {
                    // Passing false creates a table with no existence check. If one of these
                    // tables already exists, the statement throws and the catch below rebuilds
                    // everything.
                    VideoProgressDaoItemDao.createTable(db, false);
                    HostProfileDaoItemDao.createTable(db, false);
                    VideoDaoItemDao.createTable(db, false);
                    CommentDaoItemDao.createTable(db, false);
                }
            } catch (Throwable t) {
                // A failed migration falls back to recreating the whole schema
                DaoMaster.dropAllTables(db, true);
                // onCreate creates every table again on the emptied database.
                onCreate(db);
            }
        }
    }
}
