package com.dallatia.camviewplus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the app database. Unlike DaoMaster.DevOpenHelper it keeps the stored rows on a
 * schema upgrade: tables that the new schema adds are created, the others stay as they are.
 */
public class OpenDbHelper extends DaoMaster.OpenHelper {

    public OpenDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " keeping the data");
        DaoMaster.createAllTables(db, true);
    }
}
