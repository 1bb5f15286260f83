/*
 * Defines the greenDAO schema at version 2 over eight dictionary tables. Static helpers create or
 * drop every table, and the constructor registers each DAO class so that its config lands in
 * daoConfigMap. newSession then passes that map to a DaoSession. OpenHelper builds all tables when
 * a database file is first created, while DevOpenHelper handles any version change by dropping
 * every table and recreating it, which discards the stored rows. The usual order is to open a
 * helper, wrap its writable database in a DaoMaster, and then create sessions from it.
 */
package cn.com.gardetix.data.model.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Used by both the master and the open helpers; raising it sends an existing database file
     * through onUpgrade the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement adds IF NOT EXISTS, so repeating the call on a
        // populated database succeeds. With false, CREATE fails on the first table that already
        // exists.
        DictReportTypeDao.createTable(db, ifNotExists);
        DictRoundDao.createTable(db, ifNotExists);
        DictIndustryDao.createTable(db, ifNotExists);
        DictPublishOrgDao.createTable(db, ifNotExists);
        DictAreaDao.createTable(db, ifNotExists);
        LevelTagDao.createTable(db, ifNotExists);
        DictTagDao.createTable(db, ifNotExists);
        DictDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, absent tables are skipped instead of raising an SQL error.
        DictReportTypeDao.dropTable(db, ifExists);
        DictRoundDao.dropTable(db, ifExists);
        DictIndustryDao.dropTable(db, ifExists);
        DictPublishOrgDao.dropTable(db, ifExists);
        DictAreaDao.dropTable(db, ifExists);
        LevelTagDao.dropTable(db, ifExists);
        DictTagDao.dropTable(db, ifExists);
        DictDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file and first runs onCreate or onUpgrade when needed, so the
        // tables exist before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up each of these classes in daoConfigMap. A DAO left out of this list
        // makes that lookup return null, and the session constructor then fails.
        registerDaoClass(DictReportTypeDao.class);
        registerDaoClass(DictRoundDao.class);
        registerDaoClass(DictIndustryDao.class);
        registerDaoClass(DictPublishOrgDao.class);
        registerDaoClass(DictAreaDao.class);
        registerDaoClass(LevelTagDao.class);
        registerDaoClass(DictTagDao.class);
        registerDaoClass(DictDao.class);
    }
    
    public DaoSession newSession() {
        // Defaults to a session-wide identity scope; the overload below lets the caller pick
        // another IdentityScopeType.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} 
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Uses false because a newly created database file contains none of these tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Uses IF EXISTS so that a table missing from the old schema does not abort the
            // upgrade. onCreate then rebuilds the current set of tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
