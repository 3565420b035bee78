/*
 * Converts OldAlarmInfoModel objects to and from rows of the table "alarminfolist" for greenDAO.
 * On the write path, either bindValues overload fills a statement's parameters in the order set by
 * Properties. On the read path, either readEntity reads that same order of columns from a cursor,
 * starting at a given offset. The key type is Void, so every key method reports no key. Because of
 * that, this DAO cannot find, refresh or delete a row by its key, and the id column is stored only
 * as an ordinary value. Writes and reads stay consistent only while Properties, both bindValues
 * methods and both readEntity methods all keep one column order.
 */
package com.dallatia.camviewplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.db.transfer.model.OldAlarmInfoModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "alarminfolist".
*/
public class OldAlarmInfoModelDao extends AbstractDao<OldAlarmInfoModel, Void> {

    /**
     * This DAO reads and writes table "alarminfolist" with fifteen columns.
     * OldBradalorAlarmInfoModelDao uses the same table name with a different set of twelve columns.
     * Use whichever DAO matches the columns of the opened database.
     */
    public static final String TABLENAME = "alarminfolist";

    /**
     * Properties of entity OldAlarmInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal. bindValues binds that property at
         * ordinal + 1, and readEntity reads it at offset + ordinal. For example, Id (ordinal 0) is
         * bind parameter 1 and cursor column offset + 0. The last argument is the SQL column name,
         * which can differ from the Java name in case, as with deviceName and devicename. The
         * false flag marks no column as primary key, which matches the Void key type.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "devicename");
        public final static Property AlarmTypeMsg = new Property(2, String.class, "alarmTypeMsg", false, "alarmtypemsg");
        public final static Property Channel = new Property(3, String.class, "channel", false, "channel");
        public final static Property Msg = new Property(4, String.class, "msg", false, "msg");
        /**
         * IsPush, AlarmType, IsSelect and PushType are primitive int, and TimeDiff is primitive
         * long. These can never be null in the entity, unlike the String and Long properties.
         */
        public final static Property IsPush = new Property(5, int.class, "isPush", false, "ispush");
        public final static Property PlayTime = new Property(6, String.class, "playTime", false, "playtime");
        public final static Property AlarmType = new Property(7, int.class, "alarmType", false, "alarmtype");
        public final static Property IsSelect = new Property(8, int.class, "isSelect", false, "isselect");
        public final static Property PushType = new Property(9, int.class, "pushType", false, "pushtype");
        public final static Property HhDDNS = new Property(10, String.class, "hhDDNS", false, "hhddns");
        public final static Property HhdModel = new Property(11, String.class, "hhdModel", false, "hddmodel");
        public final static Property PushID = new Property(12, String.class, "pushID", false, "pushid");
        public final static Property Event_time = new Property(13, String.class, "event_time", false, "event_time");
        /**
         * TimeDiff is the last ordinal, 14: it is bound as parameter 15 and read from offset + 14.
         * To add a column, append it after this one and extend both bindValues and both readEntity
         * methods in the same position.
         */
        public final static Property TimeDiff = new Property(14, long.class, "timeDiff", false, "timeDiff");
    }


    public OldAlarmInfoModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao so that this DAO runs within that session.
     */
    public OldAlarmInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds every field of the entity for greenDAO's DatabaseStatement wrapper. Its parameter
     * order must match both the SQLiteStatement overload below and Properties.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OldAlarmInfoModel entity) {
        // The statement can be reused for each entity. A null field skips its bind, so without
        // this clear that parameter would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // The id is a nullable Long and is bound only when it is set. Since no key is declared, it
        // is written as a plain column value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String alarmTypeMsg = entity.getAlarmTypeMsg();
        if (alarmTypeMsg != null) {
            stmt.bindString(3, alarmTypeMsg);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
        // Primitive fields are bound without any null check. An unset int therefore stores 0
        // rather than NULL.
        stmt.bindLong(6, entity.getIsPush());
 
        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(7, playTime);
        }
        stmt.bindLong(8, entity.getAlarmType());
        stmt.bindLong(9, entity.getIsSelect());
        stmt.bindLong(10, entity.getPushType());
 
        String hhDDNS = entity.getHhDDNS();
        if (hhDDNS != null) {
            stmt.bindString(11, hhDDNS);
        }
 
        String hhdModel = entity.getHhdModel();
        if (hhdModel != null) {
            stmt.bindString(12, hhdModel);
        }
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(13, pushID);
        }
 
        String event_time = entity.getEvent_time();
        if (event_time != null) {
            stmt.bindString(14, event_time);
        }
        // timeDiff is bound as a 64-bit value through bindLong.
        stmt.bindLong(15, entity.getTimeDiff());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement. Any change to the columns or their order has to be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OldAlarmInfoModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String alarmTypeMsg = entity.getAlarmTypeMsg();
        if (alarmTypeMsg != null) {
            stmt.bindString(3, alarmTypeMsg);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
        stmt.bindLong(6, entity.getIsPush());
 
        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(7, playTime);
        }
        stmt.bindLong(8, entity.getAlarmType());
        stmt.bindLong(9, entity.getIsSelect());
        stmt.bindLong(10, entity.getPushType());
 
        String hhDDNS = entity.getHhDDNS();
        if (hhDDNS != null) {
            stmt.bindString(11, hhDDNS);
        }
 
        String hhdModel = entity.getHhdModel();
        if (hhdModel != null) {
            stmt.bindString(12, hhdModel);
        }
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(13, pushID);
        }
 
        String event_time = entity.getEvent_time();
        if (event_time != null) {
            stmt.bindString(14, event_time);
        }
        stmt.bindLong(15, entity.getTimeDiff());
    }

    /**
     * The key type is Void, so there is no key column to read. The method returns null without
     * looking at the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from one cursor row, reading 15 consecutive columns from offset onward;
     * the offset lets the row follow other columns in a wider result. The String and Long columns
     * check isNull first, so SQL NULL becomes Java null. The int and long columns call getInt or
     * getLong directly, with no null check. For example, with offset 3, pushID (ordinal 12) comes
     * from cursor column 15.
     */
    @Override
    public OldAlarmInfoModel readEntity(Cursor cursor, int offset) {
        OldAlarmInfoModel entity = new OldAlarmInfoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // alarmTypeMsg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg
            cursor.getInt(offset + 5), // isPush
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playTime
            cursor.getInt(offset + 7), // alarmType
            cursor.getInt(offset + 8), // isSelect
            cursor.getInt(offset + 9), // pushType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hhDDNS
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hhdModel
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pushID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // event_time
            cursor.getLong(offset + 14) // timeDiff
        );
        return entity;
    }
     
    /**
     * Fills an existing instance through its setters instead of calling the constructor. It uses
     * the same offset arithmetic and column order as the reader above, so the two must change
     * together.
     */
    @Override
    public void readEntity(Cursor cursor, OldAlarmInfoModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlarmTypeMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsPush(cursor.getInt(offset + 5));
        entity.setPlayTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlarmType(cursor.getInt(offset + 7));
        entity.setIsSelect(cursor.getInt(offset + 8));
        entity.setPushType(cursor.getInt(offset + 9));
        entity.setHhDDNS(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHhdModel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPushID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEvent_time(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTimeDiff(cursor.getLong(offset + 14));
     }
    
    /**
     * With no key property there is nothing to copy back after an insert, so the rowId that SQLite
     * assigned is not stored in the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(OldAlarmInfoModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, in line with the Void key type.
     */
    @Override
    public Void getKey(OldAlarmInfoModel entity) {
        return null;
    }

    /**
     * Returns false, so no entity is ever treated as already having a key.
     */
    @Override
    public boolean hasKey(OldAlarmInfoModel entity) {
        return false;
    }

    /**
     * Returns true, declaring these entities changeable in place, which the setter-based
     * readEntity relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
