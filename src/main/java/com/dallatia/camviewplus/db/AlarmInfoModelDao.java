/*
 * Maps AlarmInfoModel objects to rows of the ALARM_INFO_MODEL SQLite table and back, for use by
 * greenDAO's AbstractDao. The static createTable and dropTable manage the table's schema. The
 * Properties ordinals fix each field's column position, and the bindValues and readEntity methods
 * use those same positions to write statement parameters and read cursor columns. The face alarm
 * field goes through a FaceAlarmConverter in both directions, and the primary key is filled in
 * from the SQLite row id after an insert.
 */
package com.dallatia.camviewplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALARM_INFO_MODEL".
 */
public class AlarmInfoModelDao extends AbstractDao<AlarmInfoModel, Long> {

    /**
     * Must stay identical to the quoted table name in the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "ALARM_INFO_MODEL";

    /**
     * Properties of entity AlarmInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id primary key; a null key leaves the parameter NULL, so SQLite
         * assigns a row id on insert, which updateKeyAfterInsert then copies back.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        /**
         * Each ordinal equals the cursor column read in readEntity (offset + ordinal) and is one
         * less than the 1-based bind index in bindValues; for example, PushID at ordinal 1 is
         * bound at index 2. Reordering an entry means changing createTable, both bindValues and
         * both readEntity methods to match.
         */
        public final static Property PushID = new Property(1, String.class, "pushID", false, "PUSH_ID");
        public final static Property ChannelID = new Property(2, String.class, "channelID", false, "CHANNEL_ID");
        public final static Property AlarmType = new Property(3, int.class, "alarmType", false, "ALARM_TYPE");
        public final static Property AlarmTimeFormat = new Property(4, String.class, "alarmTimeFormat", false, "ALARM_TIME_FORMAT");
        public final static Property IoName = new Property(5, String.class, "ioName", false, "IO_NAME");
        public final static Property Hddsn = new Property(6, String.class, "hddsn", false, "HDDSN");
        public final static Property HddSubType = new Property(7, String.class, "hddSubType", false, "HDD_SUB_TYPE");
        public final static Property Hddmodel = new Property(8, String.class, "hddmodel", false, "HDDMODEL");
        public final static Property AlarmTime = new Property(9, long.class, "alarmTime", false, "ALARM_TIME");
        /**
         * Stored as INTEGER 1 or 0, because SQLite has no boolean column type.
         */
        public final static Property Selected = new Property(10, boolean.class, "selected", false, "SELECTED");
        public final static Property DeviceName = new Property(11, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property TimeDiff = new Property(12, long.class, "timeDiff", false, "TIME_DIFF");
        /**
         * Holds the FaceAlarmInfo object as the String produced by faceAlarmInfoConverter, not the
         * object itself.
         */
        public final static Property FaceAlarmInfo = new Property(13, String.class, "faceAlarmInfo", false, "FACE_ALARM_INFO");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods so writes and reads use the same string form.
     */
    private final FaceAlarmConverter faceAlarmInfoConverter = new FaceAlarmConverter();

    public AlarmInfoModelDao(DaoConfig config) {
        super(config);
    }

    public AlarmInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched; with false, CREATE TABLE
        // fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order follows the Properties ordinals. The primitive fields (alarmType,
        // alarmTime, selected, timeDiff) are NOT NULL because their getters cannot yield null,
        // while the object-typed fields are nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_INFO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryKey
                "\"PUSH_ID\" TEXT," + // 1: pushID
                "\"CHANNEL_ID\" TEXT," + // 2: channelID
                "\"ALARM_TYPE\" INTEGER NOT NULL ," + // 3: alarmType
                "\"ALARM_TIME_FORMAT\" TEXT," + // 4: alarmTimeFormat
                "\"IO_NAME\" TEXT," + // 5: ioName
                "\"HDDSN\" TEXT," + // 6: hddsn
                "\"HDD_SUB_TYPE\" TEXT," + // 7: hddSubType
                "\"HDDMODEL\" TEXT," + // 8: hddmodel
                "\"ALARM_TIME\" INTEGER NOT NULL ," + // 9: alarmTime
                "\"SELECTED\" INTEGER NOT NULL ," + // 10: selected
                "\"DEVICE_NAME\" TEXT," + // 11: deviceName
                "\"TIME_DIFF\" INTEGER NOT NULL ," + // 12: timeDiff
                "\"FACE_ALARM_INFO\" TEXT);"); // 13: faceAlarmInfo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_INFO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmInfoModel entity) {
        // The statement is reused across entities and null fields are skipped rather than bound.
        // Clearing first turns every skipped parameter into NULL instead of leaving a value from
        // the previous entity in place.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        // A null key leaves parameter 1 NULL, which makes SQLite generate a new row id on insert.
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(2, pushID);
        }

        String channelID = entity.getChannelID();
        if (channelID != null) {
            stmt.bindString(3, channelID);
        }
        stmt.bindLong(4, entity.getAlarmType());

        String alarmTimeFormat = entity.getAlarmTimeFormat();
        if (alarmTimeFormat != null) {
            stmt.bindString(5, alarmTimeFormat);
        }

        String ioName = entity.getIoName();
        if (ioName != null) {
            stmt.bindString(6, ioName);
        }

        String hddsn = entity.getHddsn();
        if (hddsn != null) {
            stmt.bindString(7, hddsn);
        }

        String hddSubType = entity.getHddSubType();
        if (hddSubType != null) {
            stmt.bindString(8, hddSubType);
        }

        String hddmodel = entity.getHddmodel();
        if (hddmodel != null) {
            stmt.bindString(9, hddmodel);
        }
        stmt.bindLong(10, entity.getAlarmTime());
        // true binds 1 and false binds 0, matching the getShort(...) != 0 test in readEntity.
        stmt.bindLong(11, entity.getSelected() ? 1L : 0L);

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(12, deviceName);
        }
        stmt.bindLong(13, entity.getTimeDiff());

        com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo faceAlarmInfo = entity.getFaceAlarmInfo();
        if (faceAlarmInfo != null) {
            // This converter string is what readEntity later passes to convertToEntityProperty to
            // rebuild the object.
            stmt.bindString(14, faceAlarmInfoConverter.convertToDatabaseValue(faceAlarmInfo));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. The
     * two must be edited together so both paths write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmInfoModel entity) {
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(2, pushID);
        }

        String channelID = entity.getChannelID();
        if (channelID != null) {
            stmt.bindString(3, channelID);
        }
        stmt.bindLong(4, entity.getAlarmType());

        String alarmTimeFormat = entity.getAlarmTimeFormat();
        if (alarmTimeFormat != null) {
            stmt.bindString(5, alarmTimeFormat);
        }

        String ioName = entity.getIoName();
        if (ioName != null) {
            stmt.bindString(6, ioName);
        }

        String hddsn = entity.getHddsn();
        if (hddsn != null) {
            stmt.bindString(7, hddsn);
        }

        String hddSubType = entity.getHddSubType();
        if (hddSubType != null) {
            stmt.bindString(8, hddSubType);
        }

        String hddmodel = entity.getHddmodel();
        if (hddmodel != null) {
            stmt.bindString(9, hddmodel);
        }
        stmt.bindLong(10, entity.getAlarmTime());
        stmt.bindLong(11, entity.getSelected() ? 1L : 0L);

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(12, deviceName);
        }
        stmt.bindLong(13, entity.getTimeDiff());

        com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo faceAlarmInfo = entity.getFaceAlarmInfo();
        if (faceAlarmInfo != null) {
            stmt.bindString(14, faceAlarmInfoConverter.convertToDatabaseValue(faceAlarmInfo));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset + 0; a NULL there gives a null key rather than the 0 that
        // Cursor.getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AlarmInfoModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset, so the same layout can be read
        // from a cursor whose entity columns do not begin at 0. Nullable columns are tested with
        // isNull first, because getLong and getInt return 0 for NULL. The argument order must
        // match the AlarmInfoModel constructor.
        AlarmInfoModel entity = new AlarmInfoModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pushID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelID
                cursor.getInt(offset + 3), // alarmType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alarmTimeFormat
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ioName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hddsn
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hddSubType
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hddmodel
                cursor.getLong(offset + 9), // alarmTime
                cursor.getShort(offset + 10) != 0, // selected
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deviceName
                cursor.getLong(offset + 12), // timeDiff
                cursor.isNull(offset + 13) ? null : faceAlarmInfoConverter.convertToEntityProperty(cursor.getString(offset + 13)) // faceAlarmInfo
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AlarmInfoModel entity, int offset) {
        // Overwrites every field of an existing entity in place from the same column layout,
        // letting a caller refresh an object instead of allocating a new one.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPushID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlarmType(cursor.getInt(offset + 3));
        entity.setAlarmTimeFormat(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIoName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHddsn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHddSubType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHddmodel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAlarmTime(cursor.getLong(offset + 9));
        entity.setSelected(cursor.getShort(offset + 10) != 0);
        entity.setDeviceName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTimeDiff(cursor.getLong(offset + 12));
        entity.setFaceAlarmInfo(cursor.isNull(offset + 13) ? null : faceAlarmInfoConverter.convertToEntityProperty(cursor.getString(offset + 13)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(AlarmInfoModel entity, long rowId) {
        // Writing the new row id into the entity makes later updates or deletes of that same
        // object target its row; for example, an entity inserted with a null key and given row id
        // 42 then reports key 42 from getKey.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AlarmInfoModel entity) {
        // Unlike hasKey, this accepts a null entity and returns a null key instead of throwing.
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AlarmInfoModel entity) {
        // Only a null key counts as unsaved; a key of 0 still counts as present.
        return entity.getPrimaryKey() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue UPDATE statements for this entity type.
        return true;
    }

}
