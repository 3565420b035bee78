/*
 * Maps DeviceModel entities to rows of the DEVICE_MODEL table for greenDAO. Properties fixes each
 * field's column index and name, and createTable and dropTable issue the table DDL. The two
 * bindValues overloads write an entity into an insert or update statement, while readKey and the
 * readEntity methods read a cursor row back. All of them rely on one column order: Property index
 * n is cursor column offset + n and statement parameter n + 1. The primary key is SQLite's row id,
 * copied back into the entity after each insert.
 */
package com.dallatia.camviewplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.DeviceModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_MODEL".
*/
public class DeviceModelDao extends AbstractDao<DeviceModel, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DEVICE_MODEL";

    /**
     * Properties of entity DeviceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Maps to _id, declared INTEGER PRIMARY KEY in createTable, which makes it an alias of
         * SQLite's row id; inserting with a null key lets SQLite choose one.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property DevName = new Property(1, String.class, "devName", false, "DEV_NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        /**
         * Fields typed as primitive int are the NOT NULL INTEGER columns in createTable, while the
         * String fields are nullable TEXT columns.
         */
        public final static Property Port = new Property(3, int.class, "port", false, "PORT");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property Password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property EncryptedPassword = new Property(6, String.class, "encryptedPassword", false, "ENCRYPTED_PASSWORD");
        public final static Property PushID = new Property(7, String.class, "pushID", false, "PUSH_ID");
        public final static Property PushType = new Property(8, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property PushOn = new Property(9, int.class, "pushOn", false, "PUSH_ON");
        public final static Property SupportPersonRecord = new Property(10, int.class, "supportPersonRecord", false, "SUPPORT_PERSON_RECORD");
    }


    /**
     * Builds the DAO from its config without a session; DaoSession uses the two-argument form.
     */
    public DeviceModelDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay in step with the Property indexes, both bindValues
        // overloads and both readEntity methods; adding a column means changing all of them.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryKey
                "\"DEV_NAME\" TEXT," + // 1: devName
                "\"ADDRESS\" TEXT," + // 2: address
                "\"PORT\" INTEGER NOT NULL ," + // 3: port
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"PASSWORD\" TEXT," + // 5: password
                "\"ENCRYPTED_PASSWORD\" TEXT," + // 6: encryptedPassword
                "\"PUSH_ID\" TEXT," + // 7: pushID
                "\"PUSH_TYPE\" INTEGER NOT NULL ," + // 8: pushType
                "\"PUSH_ON\" INTEGER NOT NULL ," + // 9: pushOn
                "\"SUPPORT_PERSON_RECORD\" INTEGER NOT NULL );"); // 10: supportPersonRecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceModel entity) {
        // Statements are reused across entities, so old bindings are cleared first. A null String
        // or key is then simply left unbound, which SQLite stores as NULL. For example, an entity
        // with no pushID gets NULL in PUSH_ID rather than the previous entity's value.
        stmt.clearBindings();
 
        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            // Parameter numbers are 1-based, one above the Property index: primaryKey, index 0,
            // binds to parameter 1.
            stmt.bindLong(1, primaryKey);
        }
 
        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(2, devName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        // int fields are bound unconditionally and never as NULL, which matches their NOT NULL
        // columns.
        stmt.bindLong(4, entity.getPort());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
 
        String encryptedPassword = entity.getEncryptedPassword();
        if (encryptedPassword != null) {
            stmt.bindString(7, encryptedPassword);
        }
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(8, pushID);
        }
        stmt.bindLong(9, entity.getPushType());
        stmt.bindLong(10, entity.getPushOn());
        stmt.bindLong(11, entity.getSupportPersonRecord());
    }

    /**
     * Repeats the DatabaseStatement binding for the plain Android SQLiteStatement; the two
     * overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceModel entity) {
        stmt.clearBindings();
 
        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
 
        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(2, devName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, entity.getPort());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
 
        String encryptedPassword = entity.getEncryptedPassword();
        if (encryptedPassword != null) {
            stmt.bindString(7, encryptedPassword);
        }
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(8, pushID);
        }
        stmt.bindLong(9, entity.getPushType());
        stmt.bindLong(10, entity.getPushOn());
        stmt.bindLong(11, entity.getSupportPersonRecord());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the entity's columns may start anywhere in the
        // row. It returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its constructor in column order. TEXT columns become null
        // when NULL, while int columns use getInt directly because NOT NULL guarantees a value.
        DeviceModel entity = new DeviceModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // devName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.getInt(offset + 3), // port
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // password
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // encryptedPassword
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pushID
            cursor.getInt(offset + 8), // pushType
            cursor.getInt(offset + 9), // pushOn
            cursor.getInt(offset + 10) // supportPersonRecord
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceModel entity, int offset) {
        // Overwrites every field of an entity the caller already holds, as greenDAO does when
        // refreshing an object; the field order matches the constructing version above.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPort(cursor.getInt(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEncryptedPassword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPushID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPushType(cursor.getInt(offset + 8));
        entity.setPushOn(cursor.getInt(offset + 9));
        entity.setSupportPersonRecord(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceModel entity, long rowId) {
        // Writes SQLite's row id back as the key. For example, inserting an entity with a null key
        // into a table whose largest _id is 7 normally yields rowId 8, which becomes primaryKey
        // and is also returned.
        entity.setPrimaryKey(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceModel entity) {
        // A null entity yields null here instead of throwing, whereas hasKey dereferences its
        // argument.
        if(entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DeviceModel entity) {
        // A null key marks an entity that has not been inserted yet.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh for this entity.
        return true;
    }

}
