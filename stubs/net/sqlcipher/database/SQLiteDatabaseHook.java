// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabaseHook (no keying happens in the stand-in).
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
}
