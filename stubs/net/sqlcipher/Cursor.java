// Stand-in for SQLCipher's net.sqlcipher.Cursor (its native part cannot load here): an Android Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
