/*
 * Maps rows of the dvr_usr table to OldBradalorDeviceModel objects for greenDAO, and back again.
 * Properties fixes the column order as ordinals 0 to 13. Both bindValues methods write an entity
 * into statement slots 1 to 14 in that same order, and both readEntity methods read cursor columns
 * offset+0 to offset+13 in that order, so all of them must change together. No property is marked
 * as a primary key, so every key-related override returns null or false.
 */
package com.dallatia.camviewplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.db.transfer.model.bradalor.OldBradalorDeviceModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "dvr_usr".
 */
public class OldBradalorDeviceModelDao extends AbstractDao<OldBradalorDeviceModel, Void> {

    /**
     * Rows come from the old Bradalor table. The DAO has no key property, so its key type is Void.
     */
    public static final String TABLENAME = "dvr_usr";

    /**
     * Constructor for use without a DaoSession; the variant below also hands greenDAO the session
     * this DAO belongs to.
     */
    public OldBradalorDeviceModelDao(DaoConfig config) {
        super(config);
    }
    
    public OldBradalorDeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity OldBradalorDeviceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0. The fourth argument false means this id column is not treated as the primary
         * key, even though it is named id.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "devicename");
        public final static Property DeviceIP = new Property(2, String.class, "deviceIP", false, "deviceip");
        /**
         * int-typed properties map to primitive entity fields, so bindValues binds them without a
         * null check and readEntity reads them without isNull.
         */
        public final static Property DevicePort = new Property(3, int.class, "devicePort", false, "deviceport");
        public final static Property UsrName = new Property(4, String.class, "usrName", false, "usrname");
        public final static Property UsrPwd = new Property(5, String.class, "usrPwd", false, "usrpwd");
        public final static Property Chnum = new Property(6, int.class, "Chnum", false, "chnum");
        public final static Property Ddnsid = new Property(7, String.class, "ddnsid", false, "ddnsid");
        public final static Property Useddnsid = new Property(8, int.class, "useddnsid", false, "useddnsid");
        public final static Property PushID = new Property(9, String.class, "pushID", false, "pushid");
        public final static Property UsedPush = new Property(10, int.class, "usedPush", false, "usedpush");
        public final static Property PushPlatform = new Property(11, int.class, "pushPlatform", false, "pushplatform");
        public final static Property IndexId = new Property(12, int.class, "indexId", false, "indexid");
        public final static Property TutkPushId = new Property(13, String.class, "tutkPushId", false, "tutkpushid");
    }


    @Override
    protected final void bindValues(DatabaseStatement stmt, OldBradalorDeviceModel entity) {
        // Clears the previous row's bindings on a reused statement, so a null field below leaves
        // its slot NULL instead of keeping the earlier row's value.
        stmt.clearBindings();
 
        // Slots are 1-based, so Property ordinal n goes to slot n+1: id, ordinal 0, goes to slot
        // 1.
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
        // Primitive values are always bound, for example devicePort 554 is bound to slot 4 as a
        // long.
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
 
        String ddnsid = entity.getDdnsid();
        if (ddnsid != null) {
            stmt.bindString(8, ddnsid);
        }
        stmt.bindLong(9, entity.getUseddnsid());
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(10, pushID);
        }
        stmt.bindLong(11, entity.getUsedPush());
        stmt.bindLong(12, entity.getPushPlatform());
        stmt.bindLong(13, entity.getIndexId());
 
        // Last column: ordinal 13, slot 14.
        String tutkPushId = entity.getTutkPushId();
        if (tutkPushId != null) {
            stmt.bindString(14, tutkPushId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OldBradalorDeviceModel entity) {
        // Same binding as the DatabaseStatement version, but for the Android SQLiteStatement type;
        // both must bind identical slots.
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
 
        String ddnsid = entity.getDdnsid();
        if (ddnsid != null) {
            stmt.bindString(8, ddnsid);
        }
        stmt.bindLong(9, entity.getUseddnsid());
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(10, pushID);
        }
        stmt.bindLong(11, entity.getUsedPush());
        stmt.bindLong(12, entity.getPushPlatform());
        stmt.bindLong(13, entity.getIndexId());
 
        String tutkPushId = entity.getTutkPushId();
        if (tutkPushId != null) {
            stmt.bindString(14, tutkPushId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is always null.
        return null;
    }    

    @Override
    public OldBradalorDeviceModel readEntity(Cursor cursor, int offset) {
        // Reads columns in Property order starting at offset. With offset 5, devicePort comes from
        // column 8 and tutkPushId from column 18.
        OldBradalorDeviceModel entity = new OldBradalorDeviceModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceIP
            cursor.getInt(offset + 3), // devicePort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // usrName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // usrPwd
            cursor.getInt(offset + 6), // chnum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ddnsid
            cursor.getInt(offset + 8), // useddnsid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pushID
            cursor.getInt(offset + 10), // usedPush
            cursor.getInt(offset + 11), // pushPlatform
            cursor.getInt(offset + 12), // indexId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // tutkPushId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OldBradalorDeviceModel entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, in the same column order
        // as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceIP(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevicePort(cursor.getInt(offset + 3));
        entity.setUsrName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsrPwd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChnum(cursor.getInt(offset + 6));
        entity.setDdnsid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUseddnsid(cursor.getInt(offset + 8));
        entity.setPushID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUsedPush(cursor.getInt(offset + 10));
        entity.setPushPlatform(cursor.getInt(offset + 11));
        entity.setIndexId(cursor.getInt(offset + 12));
        entity.setTutkPushId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(OldBradalorDeviceModel entity, long rowId) {
        // There is no key field to receive the new rowId, so the rowId is dropped.
        return null;
    }
    
    @Override
    public Void getKey(OldBradalorDeviceModel entity) {
        // Always null, and hasKey below is always false, matching the absent primary key.
        return null;
    }

    @Override
    public boolean hasKey(OldBradalorDeviceModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that entities of this DAO may be updated.
        return true;
    }
    
}
