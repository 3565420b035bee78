/*
 * Converts OldBradalorAlarmInfoModel objects to and from rows of the table "alarminfolist" for
 * greenDAO, using a 12-column layout. Both bindValues overloads fill statement parameters in the
 * order set by Properties. Both readEntity methods read the same order from a cursor, starting at
 * an offset. The key type is Void, so the key methods return null or false. As a result, rows
 * cannot be found or deleted by key, and the id column is just another value. Properties, the
 * binders and the readers must all keep the same column order.
 */
package com.dallatia.camviewplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.db.transfer.model.bradalor.OldBradalorAlarmInfoModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "alarminfolist".
*/
public class OldBradalorAlarmInfoModelDao extends AbstractDao<OldBradalorAlarmInfoModel, Void> {

    /**
     * The table name is the same as the one in OldAlarmInfoModelDao, but the columns listed in
     * Properties differ. Statements built from this DAO only work against a table that has the
     * columns listed here.
     */
    public static final String TABLENAME = "alarminfolist";

    /**
     * Properties of entity OldBradalorAlarmInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal. It is bound at ordinal + 1 and read
         * at offset + ordinal; for example, Channel (2) is parameter 3 and column offset + 2. The
         * last argument is the SQL column name, usually the Java name in lower case.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "devicename");
        public final static Property Channel = new Property(2, String.class, "channel", false, "channel");
        /**
         * IsPush, AlarmType and IsSelect are primitive int, and TimeDiff is primitive long. These
         * never hold null in the entity.
         */
        public final static Property IsPush = new Property(3, int.class, "isPush", false, "ispush");
        public final static Property AlarmType = new Property(4, int.class, "alarmType", false, "alarmtype");
        public final static Property IsSelect = new Property(5, int.class, "isSelect", false, "isselect");
        public final static Property EventTime = new Property(6, String.class, "eventTime", false, "eventtime");
        public final static Property AlarmContent = new Property(7, String.class, "alarmContent", false, "alarmcontent");
        public final static Property ChannelName = new Property(8, String.class, "channelName", false, "channelname");
        public final static Property PushID = new Property(9, String.class, "pushID", false, "pushid");
        public final static Property HddSubType = new Property(10, String.class, "hddSubType", false, "hddsubtype");
        /**
         * TimeDiff is the last ordinal, 11, bound as parameter 12. A new column has to be appended
         * after it and added to both binders and both readers.
         */
        public final static Property TimeDiff = new Property(11, long.class, "timeDiff", false, "timeDiff");
    }


    public OldBradalorAlarmInfoModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao so that this DAO runs within that session.
     */
    public OldBradalorAlarmInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the entity's fields for greenDAO's DatabaseStatement wrapper. Its order must match the
     * SQLiteStatement overload and Properties.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OldBradalorAlarmInfoModel entity) {
        // Clearing first makes each skipped null field bind as NULL. Otherwise that parameter
        // would keep whatever the previous entity bound there.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }
        // The primitive fields are bound unconditionally, so an unset value is stored as 0.
        stmt.bindLong(4, entity.getIsPush());
        stmt.bindLong(5, entity.getAlarmType());
        stmt.bindLong(6, entity.getIsSelect());
 
        String eventTime = entity.getEventTime();
        if (eventTime != null) {
            stmt.bindString(7, eventTime);
        }
 
        String alarmContent = entity.getAlarmContent();
        if (alarmContent != null) {
            stmt.bindString(8, alarmContent);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(9, channelName);
        }
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(10, pushID);
        }
 
        String hddSubType = entity.getHddSubType();
        if (hddSubType != null) {
            stmt.bindString(11, hddSubType);
        }
        // timeDiff goes into the final parameter through bindLong, which keeps its full 64-bit
        // value.
        stmt.bindLong(12, entity.getTimeDiff());
    }

    /**
     * Performs the same binding as the overload above, but on Android's SQLiteStatement. Column
     * changes must be applied to both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OldBradalorAlarmInfoModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }
        stmt.bindLong(4, entity.getIsPush());
        stmt.bindLong(5, entity.getAlarmType());
        stmt.bindLong(6, entity.getIsSelect());
 
        String eventTime = entity.getEventTime();
        if (eventTime != null) {
            stmt.bindString(7, eventTime);
        }
 
        String alarmContent = entity.getAlarmContent();
        if (alarmContent != null) {
            stmt.bindString(8, alarmContent);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(9, channelName);
        }
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(10, pushID);
        }
 
        String hddSubType = entity.getHddSubType();
        if (hddSubType != null) {
            stmt.bindString(11, hddSubType);
        }
        stmt.bindLong(12, entity.getTimeDiff());
    }

    /**
     * There is no key column, so the method returns null whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Creates an entity from 12 consecutive cursor columns, starting at offset. String and Long
     * columns turn SQL NULL into Java null by checking isNull first. The int and long columns are
     * read directly, without that check. For example, with offset 2, pushID (ordinal 9) is read
     * from column 11.
     */
    @Override
    public OldBradalorAlarmInfoModel readEntity(Cursor cursor, int offset) {
        OldBradalorAlarmInfoModel entity = new OldBradalorAlarmInfoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channel
            cursor.getInt(offset + 3), // isPush
            cursor.getInt(offset + 4), // alarmType
            cursor.getInt(offset + 5), // isSelect
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // eventTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // alarmContent
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // channelName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pushID
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hddSubType
            cursor.getLong(offset + 11) // timeDiff
        );
        return entity;
    }
     
    /**
     * Refills an existing entity through its setters, using the same offsets as the
     * constructor-based reader. The two readers must stay in step.
     */
    @Override
    public void readEntity(Cursor cursor, OldBradalorAlarmInfoModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsPush(cursor.getInt(offset + 3));
        entity.setAlarmType(cursor.getInt(offset + 4));
        entity.setIsSelect(cursor.getInt(offset + 5));
        entity.setEventTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlarmContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChannelName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPushID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHddSubType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTimeDiff(cursor.getLong(offset + 11));
     }
    
    /**
     * There is no key field, so the SQLite rowId from an insert is not written back to the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(OldBradalorAlarmInfoModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity because the key type is Void.
     */
    @Override
    public Void getKey(OldBradalorAlarmInfoModel entity) {
        return null;
    }

    /**
     * Returns false, so no entity counts as having a key.
     */
    @Override
    public boolean hasKey(OldBradalorAlarmInfoModel entity) {
        return false;
    }

    /**
     * Returns true, declaring the entity changeable in place, as the setter-based readEntity
     * requires.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
