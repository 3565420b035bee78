/*
 * Opens the legacy equipment.db through greenDAO and keeps one DaoSession in static fields, and
 * each getter returns that session's DAO for one old table. initOldGreenDao is the only writer of
 * these fields, and the getters only read them.
 */
package com.dallatia.camviewplus.db.transfer;

import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.DaoMaster;
import com.dallatia.camviewplus.db.DaoSession;
import com.dallatia.camviewplus.db.OldAlarmInfoModelDao;
import com.dallatia.camviewplus.db.OldDeviceModelDao;
import com.dallatia.camviewplus.db.OldImageModelDao;
import com.dallatia.camviewplus.db.OldVideoModelDao;

/**
 * Static greenDAO access to the legacy "equipment.db" for the default transfer. Every getter
 * needs initOldGreenDao to have run.
 */
public class OldGreenDaoHelper {
    private static DaoMaster.DevOpenHelper devOpenHelper;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static SQLiteDatabase database;

    public static void initOldGreenDao() {
        devOpenHelper = new DaoMaster.DevOpenHelper(DallaTiaApplication.getInstance(), "equipment.db", null);
        // getWritableDatabase opens the file, creating it when absent, before DaoMaster wraps it.
        database = devOpenHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        // Calling initOldGreenDao again replaces the shared session, so later getter calls return
        // DAOs of the new one.
        daoSession = daoMaster.newSession();
    }

    public static OldDeviceModelDao getOldDeviceModelDao() {
        return daoSession.getOldDeviceModelDao();
    }

    public static OldAlarmInfoModelDao getOldAlarmInfoModelDao() {
        return daoSession.getOldAlarmInfoModelDao();
    }

    public static OldImageModelDao getOldImageModelDao() {
        return daoSession.getOldImageModelDao();
    }

    public static OldVideoModelDao getOldVideoModelDao() {
        return daoSession.getOldVideoModelDao();
    }
}
