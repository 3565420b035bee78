/*
 * Sets up the greenDAO data layer. The constructor registers each DAO class against one database,
 * so newSession can hand out DaoSession objects that share that database and the resulting config
 * map. The static createAllTables and dropAllTables call each listed DAO's table method in turn,
 * and the OpenHelper subclasses call them when Android creates or upgrades the database file.
 * SCHEMA_VERSION is the version those helpers pass on, so changing it is what triggers onUpgrade
 * for an existing database.
 */
package com.dallatia.camviewplus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes an existing database run onUpgrade the next time it is opened;
     * with DevOpenHelper, that erases the rows of every table dropAllTables lists.
     */
    public static final int SCHEMA_VERSION = 20;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AlarmInfoModelDao.createTable(db, ifNotExists);
        ChannelModelDao.createTable(db, ifNotExists);
        DeviceModelDao.createTable(db, ifNotExists);
        GroupChannelModelDao.createTable(db, ifNotExists);
        GroupModelDao.createTable(db, ifNotExists);
        BradalorRealIDModelDao.createTable(db, ifNotExists);
        OnlineDeviceDetailDao.createTable(db, ifNotExists);
        DallaTiaPushQueryResultModelDao.createTable(db, ifNotExists);
        DallaTiaPushTokenModelDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AlarmInfoModelDao.dropTable(db, ifExists);
        ChannelModelDao.dropTable(db, ifExists);
        DeviceModelDao.dropTable(db, ifExists);
        GroupChannelModelDao.dropTable(db, ifExists);
        GroupModelDao.dropTable(db, ifExists);
        BradalorRealIDModelDao.dropTable(db, ifExists);
        OnlineDeviceDetailDao.dropTable(db, ifExists);
        DallaTiaPushQueryResultModelDao.dropTable(db, ifExists);
        DallaTiaPushTokenModelDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means plain CREATE TABLE, which holds here because onCreate runs only when the
            // database file is new.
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
            // IF EXISTS keeps the drop from failing when a table is absent; onCreate then rebuilds
            // empty tables, so every stored row is lost on an upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as needed before
        // the session is built on it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a config entry to daoConfigMap, which every session reads. The
        // Old-prefixed DAOs are registered alongside the others but are not among the classes that
        // createAllTables and dropAllTables call.
        registerDaoClass(OldAlarmInfoModelDao.class);
        registerDaoClass(OldDeviceModelDao.class);
        registerDaoClass(OldImageModelDao.class);
        registerDaoClass(OldVideoModelDao.class);
        registerDaoClass(OldBradalorAlarmInfoModelDao.class);
        registerDaoClass(OldBradalorDeviceModelDao.class);
        registerDaoClass(AlarmInfoModelDao.class);
        registerDaoClass(ChannelModelDao.class);
        registerDaoClass(DeviceModelDao.class);
        registerDaoClass(GroupChannelModelDao.class);
        registerDaoClass(GroupModelDao.class);
        registerDaoClass(BradalorRealIDModelDao.class);
        registerDaoClass(OnlineDeviceDetailDao.class);
        registerDaoClass(DallaTiaPushQueryResultModelDao.class);
        registerDaoClass(DallaTiaPushTokenModelDao.class);
    }
    
    public DaoSession newSession() {
        // The Session identity scope caches entities within one session, so loading the same key
        // twice there returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example None to skip entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
