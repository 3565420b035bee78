// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException (its native part cannot load here).
package net.sqlcipher.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {
    public SQLiteException(String message) {
        super(message);
    }
}
