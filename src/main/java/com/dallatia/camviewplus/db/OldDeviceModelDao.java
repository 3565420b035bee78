/*
 * Converts OldDeviceModel objects to and from rows of the table "dvr_usr" for greenDAO. The rows
 * hold fifteen columns, among them a device name, address, port, user name, password, push
 * settings and a MAC address string. Both bindValues overloads fill statement parameters in the
 * order set by Properties. Both readEntity methods read the same order from a cursor, starting at
 * an offset. The key type is Void, so the key methods return null or false, and the id column is
 * treated as an ordinary value.
 */
package com.dallatia.camviewplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.db.transfer.model.OldDeviceModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "dvr_usr".
*/
public class OldDeviceModelDao extends AbstractDao<OldDeviceModel, Void> {

    public static final String TABLENAME = "dvr_usr";

    /**
     * Properties of entity OldDeviceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal. It is bound at ordinal + 1 and read
         * at offset + ordinal; for example, DevicePort (3) is parameter 4 and column offset + 3.
         * The last argument is the SQL column name, which is written in lower case even where the
         * Java name is not, as with Chnum and chnum.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "devicename");
        public final static Property DeviceIP = new Property(2, String.class, "deviceIP", false, "deviceip");
        /**
         * DevicePort, Chnum, Ddnsid, Useddnsid, UsedPush, PushPlatform, IndexId and PushType are
         * primitive int. These can never be null in the entity.
         */
        public final static Property DevicePort = new Property(3, int.class, "devicePort", false, "deviceport");
        public final static Property UsrName = new Property(4, String.class, "usrName", false, "usrname");
        public final static Property UsrPwd = new Property(5, String.class, "usrPwd", false, "usrpwd");
        public final static Property Chnum = new Property(6, int.class, "Chnum", false, "chnum");
        public final static Property Ddnsid = new Property(7, int.class, "ddnsid", false, "ddnsid");
        public final static Property Useddnsid = new Property(8, int.class, "useddnsid", false, "useddnsid");
        public final static Property PushID = new Property(9, String.class, "pushID", false, "pushid");
        public final static Property UsedPush = new Property(10, int.class, "usedPush", false, "usedpush");
        public final static Property PushPlatform = new Property(11, int.class, "pushPlatform", false, "pushplatform");
        public final static Property IndexId = new Property(12, int.class, "indexId", false, "indexid");
        public final static Property MacAddr = new Property(13, String.class, "macAddr", false, "macaddr");
        /**
         * PushType is the last ordinal, 14, bound as parameter 15. A new column has to be appended
         * after it and mirrored in both binders and both readers.
         */
        public final static Property PushType = new Property(14, int.class, "pushType", false, "pushtype");
    }


    public OldDeviceModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao so that this DAO runs within that session.
     */
    public OldDeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the device fields for greenDAO's DatabaseStatement wrapper. Its parameter order must
     * match the SQLiteStatement overload and Properties.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OldDeviceModel entity) {
        // The statement can be reused, and a null String or Long skips its bind. Clearing here
        // makes those parameters NULL instead of leaving the previous entity's values in place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String deviceIP = entity.getDeviceIP();
        if (deviceIP != null) {
            stmt.bindString(3, deviceIP);
        }
        // The port is an int and is always bound, so an unset port is stored as 0.
        stmt.bindLong(4, entity.getDevicePort());
 
        String usrName = entity.getUsrName();
        if (usrName != null) {
            stmt.bindString(5, usrName);
        }
 
        // The password string is bound as given, with no transformation, whenever it is not null.
        String usrPwd = entity.getUsrPwd();
        if (usrPwd != null) {
            stmt.bindString(6, usrPwd);
        }
        stmt.bindLong(7, entity.getChnum());
        stmt.bindLong(8, entity.getDdnsid());
        stmt.bindLong(9, entity.getUseddnsid());
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(10, pushID);
        }
        stmt.bindLong(11, entity.getUsedPush());
        stmt.bindLong(12, entity.getPushPlatform());
        stmt.bindLong(13, entity.getIndexId());
 
        String macAddr = entity.getMacAddr();
        if (macAddr != null) {
            stmt.bindString(14, macAddr);
        }
        // pushType closes the row at parameter 15, bound through bindLong like the other ints.
        stmt.bindLong(15, entity.getPushType());
    }

    /**
     * Performs the same binding as above, but on Android's SQLiteStatement. Both overloads must
     * list the same columns in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OldDeviceModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String deviceIP = entity.getDeviceIP();
        if (deviceIP != null) {
            stmt.bindString(3, deviceIP);
        }
        stmt.bindLong(4, entity.getDevicePort());
 
        String usrName = entity.getUsrName();
        if (usrName != null) {
            stmt.bindString(5, usrName);
        }
 
        String usrPwd = entity.getUsrPwd();
        if (usrPwd != null) {
            stmt.bindString(6, usrPwd);
        }
        stmt.bindLong(7, entity.getChnum());
        stmt.bindLong(8, entity.getDdnsid());
        stmt.bindLong(9, entity.getUseddnsid());
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(10, pushID);
        }
        stmt.bindLong(11, entity.getUsedPush());
        stmt.bindLong(12, entity.getPushPlatform());
        stmt.bindLong(13, entity.getIndexId());
 
        String macAddr = entity.getMacAddr();
        if (macAddr != null) {
            stmt.bindString(14, macAddr);
        }
        stmt.bindLong(15, entity.getPushType());
    }

    /**
     * There is no key column, so the method returns null without reading the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a device entity from 15 consecutive cursor columns, starting at offset. String and
     * Long columns turn SQL NULL into null by checking isNull first. The int columns are read
     * directly with getInt, without that check. For example, with offset 5, macAddr (ordinal 13)
     * is read from column 18.
     */
    @Override
    public OldDeviceModel readEntity(Cursor cursor, int offset) {
        OldDeviceModel entity = new OldDeviceModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceIP
            cursor.getInt(offset + 3), // devicePort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // usrName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // usrPwd
            cursor.getInt(offset + 6), // Chnum
            cursor.getInt(offset + 7), // ddnsid
            cursor.getInt(offset + 8), // useddnsid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pushID
            cursor.getInt(offset + 10), // usedPush
            cursor.getInt(offset + 11), // pushPlatform
            cursor.getInt(offset + 12), // indexId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // macAddr
            cursor.getInt(offset + 14) // pushType
        );
        return entity;
    }
     
    /**
     * Updates an existing entity through its setters, using the same offsets as the
     * constructor-based reader. Both readers must follow Properties.
     */
    @Override
    public void readEntity(Cursor cursor, OldDeviceModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceIP(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevicePort(cursor.getInt(offset + 3));
        entity.setUsrName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsrPwd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChnum(cursor.getInt(offset + 6));
        entity.setDdnsid(cursor.getInt(offset + 7));
        entity.setUseddnsid(cursor.getInt(offset + 8));
        entity.setPushID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUsedPush(cursor.getInt(offset + 10));
        entity.setPushPlatform(cursor.getInt(offset + 11));
        entity.setIndexId(cursor.getInt(offset + 12));
        entity.setMacAddr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPushType(cursor.getInt(offset + 14));
     }
    
    /**
     * There is no key property, so the rowId produced by an insert is not stored back in the
     * entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(OldDeviceModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every device entity because the key type is Void.
     */
    @Override
    public Void getKey(OldDeviceModel entity) {
        return null;
    }

    /**
     * Returns false, so no device entity counts as already having a key.
     */
    @Override
    public boolean hasKey(OldDeviceModel entity) {
        return false;
    }

    /**
     * Returns true, declaring entities changeable in place, which the setter-based readEntity
     * depends on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
