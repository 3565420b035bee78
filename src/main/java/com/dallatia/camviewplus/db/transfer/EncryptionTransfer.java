/*
 * Rewrites an existing database file as an encrypted copy under the given password and puts that
 * copy in place under the original name. encryptOldDataBase first reads DaoMaster's schema version
 * after opening the file through OpenDbHelper, then opens the file with EncryptionDBOpenHelper at
 * that version. It exports all content into a new encrypt.db attached with the password, copies
 * the version number over and swaps the files. If any step before the renames fails, the original
 * file stays under its name and false is returned.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;

import com.dallatia.camviewplus.db.DaoMaster;
import com.dallatia.camviewplus.db.OpenDbHelper;
import com.dallatia.camviewplus.utils.RSLog;

import java.io.File;
import java.io.IOException;

import net.sqlcipher.DefaultDatabaseErrorHandler;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

public class EncryptionTransfer {

    private static final String TAG = "EncryptionTransfer";

    public static boolean encryptOldDataBase(Context context, String dbName, String password) {
        SQLiteDatabase db = null;
        File encryptFile = null;
        try {
            int version = upgradeOldDBFirst(context, dbName);
            RSLog.e(TAG, "version: %d", version);
            db = new EncryptionDBOpenHelper(context, dbName, version).getReadableDatabase("");
            File databasePath = context.getDatabasePath(dbName);
            RSLog.d(TAG, "encryptOldDataBase, dbName: %s, path: %s, version: %d", dbName, databasePath.getAbsolutePath(), version);
            encryptFile = new File(databasePath.getParent(), "encrypt.db");
            // A leftover encrypt.db from an earlier failed attempt is removed so it can be created again.
            if (encryptFile.exists()) {
                encryptFile.delete();
            }
            // createNewFile returning false or a failed export skips the swap and falls through to
            // return false.
            if (encryptFile.createNewFile() && exportEncryption(db, encryptFile.getAbsolutePath(), password)) {
                SQLiteDatabase newDb = SQLiteDatabase.openOrCreateDatabase(encryptFile.getAbsolutePath(), password,
                        null, null, new DefaultDatabaseErrorHandler());
                RSLog.d(TAG, "to set new DB version as :%d", db.getVersion());
                // The new file takes the old database's version number, so later opens at the same
                // schema version see no version change.
                newDb.setVersion(db.getVersion());
                if (newDb.isOpen()) { // close db before renaming the file.
                    newDb.close();
                }
                // The original is first renamed aside to tempFile.db, then encrypt.db takes its
                // name, and only then is the old copy deleted.
                File oldFile = new File(databasePath.getParent(), "tempFile.db");
                databasePath.renameTo(oldFile);
                encryptFile.renameTo(databasePath);
                oldFile.delete();
                return true;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            // A half-written encrypt.db is removed after an SQLite failure; an IOException from
            // createNewFile is only logged.
            if (encryptFile != null && encryptFile.exists()) {
                encryptFile.delete();
            }
        } catch (IOException e) {
            RSLog.e(TAG, e, "#IOException");
        } finally {
            // The source database is closed on every path, success or failure.
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return false;
    }


    private static boolean exportEncryption(SQLiteDatabase db, String encFilePath, String password) {
        // Returns false without running any SQL when there is no open source database.
        if (db == null || !db.isOpen()) {
            return false;
        }
        try {
            RSLog.d(TAG, "attach database");
            // ATTACH creates the target as an encrypted database keyed with the password. Both
            // values are quoted as SQL string literals, so a path containing a' becomes a''.
            String sql = "ATTACH DATABASE '" + escapeSqlString(encFilePath) + "' AS encrypted KEY '" + escapeSqlString(password) + "';";
            db.rawExecSQL(sql);
            RSLog.d(TAG, "export");
            // sqlcipher_export copies the schema and data of the main database into the attached
            // one.
            sql = "SELECT sqlcipher_export('encrypted');";
            db.rawExecSQL(sql);
            RSLog.d(TAG, "detach database");
            // Detaching releases the target file so the caller can open and rename it.
            sql = "DETACH DATABASE encrypted;";
            db.rawExecSQL(sql);
            return true;
        } catch (SQLiteException e) {
            RSLog.e(TAG, "#SQLiteException", e);
            return false;
        }
    }

    // doubles single quotes so the value stays inside an SQL string literal
    private static String escapeSqlString(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private static int upgradeOldDBFirst(Context context, String dbName) {
        // getSchemaVersion returns the version generated into DaoMaster; it is not read from the
        // file.
        android.database.sqlite.SQLiteDatabase db = new OpenDbHelper(context, dbName, null).getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.getSchemaVersion();
    }

}
