/*
 * Opens the old equipment.db file in the app's internal database directory at schema version 18
 * and brings older copies up to that version. onCreate only logs and creates no tables, so all
 * schema work is in onUpgrade. SQLiteOpenHelper calls onUpgrade when the stored version is lower
 * than 18. The transfer code opens this helper once before greenDAO reads the same file, so these
 * upgrade steps run before any old table is read.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.utils.AppUtil;

public class BradalorDBOpenHelper extends SQLiteOpenHelper {


    private static final String TAG = DBOpenHelper.class.getSimpleName();

    /**
     * Full path in the app's internal db directory, handed to the one-argument constructor. It is
     * a public non-final static, so reassigning it changes which file later instances of that
     * constructor open.
     */
    public static String DATABASE_NAME = PathUtils.getInternalAppDbPath("equipment.db");
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files. Each step in
     * onUpgrade is keyed to the version it starts from, so a step for version 18 would go after
     * the last block with its own oldVersion check.
     */
    private static final int dbVersion = 18;

    public BradalorDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, dbVersion);
    }

    public BradalorDBOpenHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(TAG, "SQLiteOpenHelper create");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Log.i(TAG, "SQLiteOpenHelper onOpen");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 根据oldVersion区分数据升级，按照升级顺序依次执行各版本的升级过程。
        if (oldVersion < 4) {
            db.execSQL("alter table dvr_usr add column ddnsid int;");
            db.execSQL("alter table dvr_usr add column useddnsid int default 0;");
        } else if (oldVersion == 5) {
            // Rebuilds dvr_usr by renaming it aside, creating the new layout, copying the rows
            // back and dropping the copy. The drop has to come last, or the rows would be lost
            // before they are copied.
            db.execSQL(" alter table dvr_usr rename to temp ;");
            db.execSQL("create  table dvr_usr(id integer PRIMARY KEY AUTOINCREMENT,devicename TEXT ," +
                    "deviceip varchar(100),deviceport int DEFAULT 9000,usrname varchar(20) DEFAULT 'admin'," +
                    "usrpwd varchar(20) DEFAULT '',chnum int DEFAULT 4 ,ddnsid int ,useddnsid int DEFAULT 0 );");

            Cursor cursor = db.rawQuery("select * from temp ", null);
            if (cursor != null && cursor.getCount() >= 1) {
                while (cursor.moveToNext()) {
                    // Copies columns 1 to 8 of each old row, by position, into the new table. The
                    // null id lets AUTOINCREMENT assign a fresh key. Doubling single quotes keeps
                    // a text value from ending the SQL literal early. String.valueOf turns a null
                    // column into the text null, not an SQL NULL.
                    db.execSQL("insert into dvr_usr values(null,'" + AppUtil.sqliteEscape(cursor.getString(1)) + "'," +
                            "'" + String.valueOf(cursor.getString(2)).replace("'", "''") + "','" + cursor.getInt(3) + "'," +
                            "'" + String.valueOf(cursor.getString(4)).replace("'", "''") + "'," +
                            "'" + String.valueOf(cursor.getString(5)).replace("'", "''") + "','" + cursor.getInt(6) + "'," +
                            "'" + cursor.getString(7) + "','" + cursor.getInt(8) + "'"+
                            "); ");
                }

            }

            db.execSQL("drop table temp ;");
        }

        // Each block from here is the step from that version to the next one, so a file already at
        // version 6 still gets the push columns added here.
        if (oldVersion <= 6) {
            db.execSQL("alter table dvr_usr add column pushid varchar(20) DEFAULT '';");
            db.execSQL("alter table dvr_usr add column usedpush int default 0;");
        }
        if (oldVersion <= 7) {
            db.execSQL("alter table channelinfo add column favorite int default 0;");
            db.execSQL("alter table videos add column imagename varchar(100) DEFAULT '';");
        }
        if (oldVersion <= 8) {
            db.execSQL("alter table images add column savetime varchar(100) DEFAULT '';");
            db.execSQL("alter table videos add column savetime varchar(100) DEFAULT '';");
        }
        if (oldVersion <= 9) {
            db.execSQL("alter table dvr_usr add column pushplatform int default 0;");
        }
        if (oldVersion <= 10) {
            db.execSQL("alter table dvr_usr add column indexid int default -1;");
        }
        // A version 11 file gets the two alarm tables created here; the blocks for 12 and 15 then
        // add columns to alarminfolist, so this block must stay before them.
        if (oldVersion <= 11) {
            db.execSQL("create  table alarmdev(id integer PRIMARY KEY AUTOINCREMENT,devicename varchar(100) ," +
                    "pushid varchar(100));");
            db.execSQL("create  table alarminfolist(id integer PRIMARY KEY AUTOINCREMENT,devicename varchar(100) ," +
                    "channel varchar(100),ispush int DEFAULT 0,alarmtype int DEFAULT 0," +
                    "isselect int DEFAULT 0," +
                    "eventtime varchar(100) ,alarmcontent varchar(100)," +
                    "channelname varchar(100) ," +
                    "nowtime varchar(100));");
        }
        if (oldVersion <= 12) {
            db.execSQL("alter table alarminfolist add column pushid varchar(100) DEFAULT '';");
            db.execSQL("alter table alarminfolist add column hddsubtype int default -1;");
        }
        if (oldVersion <= 13) {
            db.execSQL("create  table alarmchannel(id integer PRIMARY KEY AUTOINCREMENT,pushid varchar(100) ," +
                    "channel int DEFAULT 0, channelname varchar(100));");
        }
        if (oldVersion <= 14) {
            db.execSQL("alter table images add column dvrid int default -1;");
            db.execSQL("alter table videos add column dvrid int default -1;");
        }
        if (oldVersion <= 15) {
            db.execSQL("alter table alarminfolist add column timeDiff int default -1;");
        }
        if (oldVersion <= 16) {
            db.execSQL("create  table rsalarminfo(id integer PRIMARY KEY AUTOINCREMENT," +
                    "deviceid int default -1 ,macaddress varchar(100)," +
                    "token varchar(300) ,queryresult varchar(300), subscriberesult varchar(300));");
        }
        if (oldVersion <= 17) {
            db.execSQL("alter table dvr_usr add column tutkpushid varchar(300);");
        }
    }
}
