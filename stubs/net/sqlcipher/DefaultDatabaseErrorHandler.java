// Stand-in for SQLCipher's net.sqlcipher.DefaultDatabaseErrorHandler: hands on to Android's handler.
package net.sqlcipher;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Unlike SQLCipher's own handler, this passes the wrapped Android database to Android's handler.
 */
public final class DefaultDatabaseErrorHandler implements DatabaseErrorHandler {
    private final android.database.DefaultDatabaseErrorHandler delegate =
            new android.database.DefaultDatabaseErrorHandler();

    @Override
    public void onCorruption(SQLiteDatabase db) {
        delegate.onCorruption(db.getAndroidDatabase());
    }
}
