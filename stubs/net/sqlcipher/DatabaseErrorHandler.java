// Stand-in for SQLCipher's net.sqlcipher.DatabaseErrorHandler (its native part cannot load here).
package net.sqlcipher;

import net.sqlcipher.database.SQLiteDatabase;

public interface DatabaseErrorHandler {
    void onCorruption(SQLiteDatabase db);
}
