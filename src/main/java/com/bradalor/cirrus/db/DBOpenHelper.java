/*
 * Opens the application's SQLite database through SQLiteOpenHelper at schema version 18, using a
 * path built from ApplicationAttr's database directory. onCreate only logs and creates no tables.
 * onUpgrade migrates an existing file by applying schema steps chosen from the old version number.
 * The two leading steps are alternatives, but every later step tests 'oldVersion <= n', so a
 * database from any older version runs all the remaining steps in ascending order.
 */
package com.bradalor.cirrus.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bradalor.cirrus.util.AppUtil;

public class DBOpenHelper extends SQLiteOpenHelper {

	/**
	 * Fixed once at class load: setEyehomedbdir must run before that, or the prefix is null and
	 * the name becomes 'nullequipment.db'.
	 */
	public static String DATABASE_NAME = ApplicationAttr.getEyehomedbdir() + "equipment.db";
	/**
	 * Raising this needs a matching 'oldVersion <= 18' step at the end of onUpgrade.
	 */
	private static final int dbVersion = 18;
	private static final String TAG = DBOpenHelper.class.getSimpleName();

	/**
	 * Lets the caller choose the file name and version instead of DATABASE_NAME and dbVersion.
	 */
	public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
						int version) {
		super(context, name, factory, version);
	}

	public DBOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, dbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i(TAG,  "SQLiteOpenHelper create");
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		Log.i(TAG,  "SQLiteOpenHelper onOpen");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Example: oldVersion 12 skips the first two branches and runs the steps for 12 through
		// 17, which add alarminfolist columns, alarmchannel, the dvrid columns, timeDiff,
		// rsalarminfo and tutkpushid.
		if (oldVersion<4)
		{
			db.execSQL("alter table dvr_usr add column ddnsid int;");
			db.execSQL("alter table dvr_usr add column useddnsid int default 0;");
		}
		else if (oldVersion == 5 )
		{
			// SQLite's ALTER TABLE cannot change existing column definitions, so dvr_usr is
			// renamed, recreated with its new defaults and refilled from temp.
			db.execSQL(" alter table dvr_usr rename to temp ;");
			db.execSQL("create  table dvr_usr(id integer PRIMARY KEY AUTOINCREMENT," +
					"devicename TEXT ,deviceip varchar(100)," +
					"deviceport int DEFAULT 9000,usrname varchar(20) DEFAULT 'admin'" +
					",usrpwd varchar(20) DEFAULT '',chnum int DEFAULT 4 ,ddnsid int ,useddnsid int DEFAULT 0 );");
			// copy the old rows into the recreated table, keeping their values
			Cursor cursor = db.rawQuery("select * from temp ", null);
			// With no old rows the copy is skipped, but temp is still dropped below.
			if (cursor!=null && cursor.getCount()>=1)
			{
				while(cursor.moveToNext()){
					// A null id lets AUTOINCREMENT assign a new key. Old columns 1 to 8 fill the
					// eight remaining columns in order, with the device name escaped and inlined
					// and the other seven bound as strings.
					db.execSQL("insert into dvr_usr values(null,'"+AppUtil.sqliteEscape(cursor.getString(1))+"',?,?,?,?,?,?,?); ",
							new Object[]{String.valueOf(cursor.getString(2)), String.valueOf(cursor.getInt(3)),
									String.valueOf(cursor.getString(4)), String.valueOf(cursor.getString(5)),
									String.valueOf(cursor.getInt(6)), String.valueOf(cursor.getString(7)),
									String.valueOf(cursor.getInt(8))});
				}
			}
			db.execSQL("drop table temp ;");
		}

		if (oldVersion<=6)
		{
			db.execSQL("alter table dvr_usr add column pushid varchar(20) DEFAULT '';");
			db.execSQL("alter table dvr_usr add column usedpush int default 0;");
		}

		if (oldVersion<=7)
		{
			db.execSQL("alter table channelinfo add column favorite int default 0;");
			db.execSQL("alter table videos add column imagename varchar(100) DEFAULT '';");
		}

		if (oldVersion<=8)
		{
			db.execSQL("alter table images add column savetime varchar(100) DEFAULT '';");
			db.execSQL("alter table videos add column savetime varchar(100) DEFAULT '';");
		}
		if (oldVersion<=9)
		{
			db.execSQL("alter table dvr_usr add column pushplatform int default 0;");
		}
		if (oldVersion<=10)
		{
			db.execSQL("alter table dvr_usr add column indexid int default -1;");
		}
		// Creates the alarm device and alarm record tables; the steps for 12 and 15 later add
		// columns to alarminfolist.
		if(oldVersion<=11)
		{
			//alarm device for push mesage
			db.execSQL("create  table alarmdev(id integer PRIMARY KEY AUTOINCREMENT," +
					"devicename varchar(100) ,pushid varchar(100));");

			db.execSQL("create  table alarminfolist(id integer PRIMARY KEY AUTOINCREMENT," +
					"devicename varchar(100) ,channel varchar(100)," +
					"ispush int DEFAULT 0,alarmtype int DEFAULT 0,isselect int DEFAULT 0," +
					"eventtime varchar(100) ," +
					"alarmcontent varchar(100),channelname varchar(100) ,nowtime varchar(100));");
		}
		if (oldVersion<=12)
		{
			db.execSQL("alter table alarminfolist add column pushid varchar(100) DEFAULT '';");
			db.execSQL("alter table alarminfolist add column hddsubtype int default -1;");
		}
		if(oldVersion<=13)
		{
			//alarm channel for push mesage
			db.execSQL("create  table alarmchannel(id integer PRIMARY KEY AUTOINCREMENT," +
					"pushid varchar(100) ,channel int DEFAULT 0, channelname varchar(100));");

		}
		if(oldVersion<=14)
		{
			db.execSQL("alter table images add column dvrid int default -1;");
			db.execSQL("alter table videos add column dvrid int default -1;");
		}
		if(oldVersion <= 15)
		{
			db.execSQL("alter table alarminfolist add column timeDiff int default -1;");
		}
		if(oldVersion<=16)
		{
			db.execSQL("create  table rsalarminfo(id integer PRIMARY KEY AUTOINCREMENT,deviceid int default -1 ,macaddress varchar(100),token varchar(300) ,queryresult varchar(300), subscriberesult varchar(300));");
		}
		// Last step: with dbVersion at 18, the newest database that can need upgrading is version
		// 17.
		if(oldVersion<=17)
		{
			db.execSQL("alter table dvr_usr add column tutkpushid varchar(300);");
		}
	}

}
