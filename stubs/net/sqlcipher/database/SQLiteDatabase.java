// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase: hands on to Android's SQLite, so files are not encrypted.
package net.sqlcipher.database;

import android.content.Context;
import android.database.CursorWrapper;

import net.sqlcipher.DatabaseErrorHandler;

public class SQLiteDatabase {

    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase delegate;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /** Nothing to load: the stand-in has no native part. */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, String password, CursorFactory factory,
                                                      SQLiteDatabaseHook hook, final DatabaseErrorHandler errorHandler) {
        final SQLiteDatabase[] opened = new SQLiteDatabase[1];
        // The password, factory and hook are all ignored, so no key is ever applied, unlike
        // SQLCipher, which keys the database with the password and calls the hook around that
        // keying.
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null,
                errorHandler == null ? null : new android.database.DatabaseErrorHandler() {
                    @Override
                    public void onCorruption(android.database.sqlite.SQLiteDatabase dbObj) {
                        errorHandler.onCorruption(opened[0] != null ? opened[0] : new SQLiteDatabase(dbObj));
                    }
                });
        opened[0] = new SQLiteDatabase(db);
        return opened[0];
    }

    public android.database.sqlite.SQLiteDatabase getAndroidDatabase() {
        return delegate;
    }

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }

    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    public boolean isDbLockedByCurrentThread() {
        return delegate.isDbLockedByCurrentThread();
    }

    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        delegate.execSQL(sql, args);
    }

    public void rawExecSQL(String sql) {
        try {
            delegate.execSQL(sql);
        } catch (android.database.SQLException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] args) {
        return new AndroidCursor(delegate.rawQuery(sql, args));
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(delegate.compileStatement(sql));
    }

    public int getVersion() {
        return delegate.getVersion();
    }

    public void setVersion(int version) {
        delegate.setVersion(version);
    }

    public boolean isOpen() {
        return delegate.isOpen();
    }

    public void close() {
        delegate.close();
    }

    private static final class AndroidCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        AndroidCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
