/*
 * Holds one shared greenDAO connection to the old equipment.db in static fields and hands out the
 * DAOs for its device, alarm, image and video tables. initOldGreenDao must be called before any
 * getter; until then daoSession is null, and each DAO getter would throw a NullPointerException.
 */
package com.dallatia.camviewplus.db.transfer;

import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.DaoMaster;
import com.dallatia.camviewplus.db.DaoSession;
import com.dallatia.camviewplus.db.OldImageModelDao;
import com.dallatia.camviewplus.db.OldBradalorAlarmInfoModelDao;
import com.dallatia.camviewplus.db.OldBradalorDeviceModelDao;
import com.dallatia.camviewplus.db.OldVideoModelDao;

public class OldBradalorGreenDaoHelper {
    private static DaoMaster.DevOpenHelper devOpenHelper;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static SQLiteDatabase database;

    public static void initOldGreenDao() {
        // BradalorTransfer.init runs BradalorDBOpenHelper on this same file first, so its schema is
        // already upgraded when greenDAO opens it here.
        devOpenHelper = new DaoMaster.DevOpenHelper(DallaTiaApplication.getInstance(), "equipment.db", null);
        database = devOpenHelper.getWritableDatabase();
        // Write-ahead logging lets reads go on while a write is in progress on this connection.
        database.enableWriteAheadLogging();
        daoMaster = new DaoMaster(database);
        // Each DAO getter below returns a DAO from this one session, so they all share the same
        // session and its entity cache.
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static SQLiteDatabase getDb() {
        return database;
    }

    public static OldBradalorDeviceModelDao getOldBradalorDeviceModelDao() {
        return getDaoSession().getOldBradalorDeviceModelDao();
    }

    public static OldBradalorAlarmInfoModelDao getOldBradalorAlarmInfoModelDao() {
        return getDaoSession().getOldBradalorAlarmInfoModelDao();
    }

    public static OldImageModelDao getOldImageModelDao() {
        return getDaoSession().getOldImageModelDao();
    }

    public static OldVideoModelDao getOldVideoModelDao() {
        return getDaoSession().getOldVideoModelDao();
    }
}
