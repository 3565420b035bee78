/*
 * Opens an existing database through SQLCipher and leaves its schema untouched, because onCreate
 * and onUpgrade do nothing.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public class EncryptionDBOpenHelper extends SQLiteOpenHelper {

    public EncryptionDBOpenHelper(Context context, String name, int version) {
        // Uses the application context, so the helper holds no reference to a shorter-lived
        // context.
        super(context.getApplicationContext(), name, null, version);
    }

    public EncryptionDBOpenHelper(Context context, String name, String password, SQLiteDatabase.CursorFactory factory, int version) throws SQLiteException {
        super(context.getApplicationContext(), name, factory, version);
        // Opens the database with the password at once, so a failure to open surfaces as
        // SQLiteException from the constructor.
        super.getWritableDatabase(password);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // do nothing.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do nothing.
    }

}
