/*
 * Wraps one SQLite database and offers reads and writes on its tables. The tables are devices in
 * dvr_usr, favorite channels in channelinfo, saved videos and images, alarm records in
 * alarminfolist, alarm channels in alarmchannel, alarm devices in alarmdev, and subscriptions in
 * rsalarminfo. The private constructor opens the database through DBOpenHelper, and the
 * synchronized getInstance hands out the one instance. Every query goes through the db field, so
 * the database must have opened before any query runs; destroy closes the helper and clears the
 * instance, so the next getInstance builds and opens a new one. Device passwords are written
 * through AppUtil.encodeDevPwd and read back through decodeDevPwd. The video and image loaders
 * pass their rows to progressMediaInfoData, which groups them by device and by the first three
 * underscore-separated parts of each file name.
 */
package com.bradalor.cirrus.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.bradalor.cirrus.customwidget.CustomToast;
import com.bradalor.cirrus.timebar.TimeBarUtil;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.AlarmChannelInfo;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;
import com.bradalor.cirrus.viewdata.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vv.tool.c2sgsonclass.RelationUpdateBean;

/**
 * 操作数据库的类 单例
 */
public class DBhelper {
    /**
     * The one shared instance, created lazily by getInstance and set back to null by destroy.
     */
    private static DBhelper dbHelper;
    /**
     * The connection every query uses; it stays null when opening fails in the constructor, and
     * most methods dereference it without a check.
     */
    private volatile SQLiteDatabase db = null; // 数据库对象
    private SQLiteOpenHelper dbOpenHelper = null;
    /**
     * Kept for DevicesManager lookups and channel-name building in the favorite loaders; destroy
     * sets it to null.
     */
    private Context context;
    /**
     * Reused for every row read by loadLocalALarmInfoList, so its state is shared between calls.
     */
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * Runs once per instance, from getInstance, and leaves db either open for writing or null.
     */
    private DBhelper(Context c) {
        context = c;
        try {
            String dbPath = ApplicationAttr.getEyehomedbdir();
            // The database directory must be known before DBOpenHelper creates or opens the file,
            // so AppUtil.initDBPath fills it in when it is missing.
            if (dbPath == null) {
                AppUtil.initDBPath(context);
            }
            dbOpenHelper = new DBOpenHelper(context);
            if (db == null) {
                db = dbOpenHelper.getWritableDatabase();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            // On failure the stack trace is printed, db stays null and a toast reports it; no
            // exception reaches the caller.
            CustomToast.makeText(context, "open database failed", 2000,
                    0).show();
        }
    }

    /**
     * 获取DBhelper的实例
     */
    public synchronized static DBhelper getInstance(Context context) {
        // Only the first call uses its context argument; later calls return the existing instance
        // and ignore the one passed in.
        if (dbHelper == null) {
            dbHelper = new DBhelper(context);
        }
        return dbHelper;
    }

    /**
     * 获取SQLiteDataBase对象
     */
    public SQLiteDatabase getSqlDB() {
        return db;
    }

    /**
     * Closes the open helper and drops the static instance and the context, so the next
     * getInstance call constructs a fresh DBhelper with its own connection.
     */
    public void destroy() {
        if (dbOpenHelper != null) {
            dbOpenHelper.close();
            dbOpenHelper = null;
        }

        if (dbHelper != null) {
            dbHelper = null;
        }

        if (context != null) {
            context = null;
        }
    }

    /**
     * Returns every dvr_usr row as an array in cursor order, or null when the table is empty, the
     * cursor is null or the query throws. If db is null, the message is printed and rawQuery then
     * throws, which the catch turns into null.
     */
    public EyeHomeDevice[] getAllDevices() {
        Cursor cursor = null;
        EyeHomeDevice[] devList = null;
        if (db == null) {
            System.err.println("DB invalid status");
        }
        try {
            // The positional getInt/getString calls below rely on the column order of dvr_usr,
            // which matches the value order insertEyeHomeDevices1 uses.
            cursor = db.rawQuery("select * from dvr_usr ", null);
            if (null == cursor) {
                return null;
            }
        } catch (Exception e) {
            return devList;
        }

        // An empty table yields null here, whereas getDeviceList returns an empty list in the same
        // case.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        EyeHomeDevice dev = null;
        int k = 0;
        devList = new EyeHomeDevice[cursor.getCount()];
        // 按列名将字段逐个取出
        int devNameColIdx = cursor.getColumnIndex("devicename");
        // Only devicename and chnum are looked up by name; every other field is read by fixed
        // column position.
        int channelNumColIdx = cursor.getColumnIndex("chnum");

        while (cursor.moveToNext()) {
            dev = new EyeHomeDevice();
            dev.setDvrId(cursor.getInt(0)); // 0 表示第一列 id
            dev.setDeviceName(cursor.getString(devNameColIdx));
            dev.setDeviceIP(cursor.getString(2));
            dev.setDevicePort(cursor.getInt(3));
            dev.setUsrName(cursor.getString(4));
            // The stored password is the encoded form written by encodeDevPwd, so it is decoded
            // before being put on the device object.
            dev.setUsrPassword(AppUtil.decodeDevPwd(cursor.getString(5)));
            dev.setChannelNum(cursor.getInt(channelNumColIdx));
            dev.setDdnsid(cursor.getString(7));
            int useddnsid = cursor.getInt(8);
            dev.setPushId(cursor.getString(9));
            int usedpush = cursor.getInt(10);
            dev.setPushType(usedpush);
            // Any nonzero push value counts as push in use, and the raw value is kept as the push
            // type; for example, a stored 2 gives pushType 2 and usedPush true.
            if (usedpush != 0) {
                dev.setUsedPush(true);
            } else {
                dev.setUsedPush(false);
            }
            // Unlike the push flag, only the exact value 1 turns DDNS id use on; a stored 2 gives
            // false.
            if (useddnsid == 1) {
                dev.setUseDDNSid(true);
            } else {
                dev.setUseDDNSid(false);
            }

            // Column 13 is seeded with the ddnsid by insertEyeHomeDevices1 and later replaced
            // through the tutkpushid updates; the p2p type is derived from whatever it holds.
            dev.setRealTutkID(cursor.getString(13));
            int p2pType = AppUtil.checkDDNSIDType(dev.getRealTutkID());
            dev.setP2pType(p2pType);
            // Column 12 is written as -1 when insertEyeHomeDevices1 creates a row.
            dev.setIndexid(cursor.getInt(12));

            devList[k++] = dev;
        }
        cursor.close();
        return devList;
    }

    /**
     * Reads the same rows as getAllDevices but into a list that is empty rather than null when
     * there is nothing to return. It also does not set pushType or realTutkID, although the p2p
     * type is still derived from column 13.
     */
    public List<EyeHomeDevice> getDeviceList() {
        Cursor cursor = null;
        List<EyeHomeDevice> devList = new ArrayList<EyeHomeDevice>();
        if (db == null) {
            System.err.println("DB invalid status");
        }
        try {
            cursor = db.rawQuery("select * from dvr_usr ", null);
        } catch (Exception e) {
            e.printStackTrace();
            return devList;
        }
        if (null == cursor) {
            return devList;
        }

        if (cursor.getCount() == 0) {
            cursor.close();
            return devList;
        }

        EyeHomeDevice dev = null;
        // 按列名将字段逐个取出
        int devNameColIdx = cursor.getColumnIndex("devicename");
        int channelNumColIdx = cursor.getColumnIndex("chnum");

        while (cursor.moveToNext()) {
            dev = new EyeHomeDevice();
            dev.setDvrId(cursor.getInt(0)); // 0 表示第一列 id
            dev.setDeviceName(cursor.getString(devNameColIdx));
            dev.setDeviceIP(cursor.getString(2));
            dev.setDevicePort(cursor.getInt(3));
            dev.setUsrName(cursor.getString(4));
            dev.setUsrPassword(AppUtil.decodeDevPwd(cursor.getString(5)));
            dev.setChannelNum(cursor.getInt(channelNumColIdx));
            dev.setDdnsid(cursor.getString(7));
            int useddnsid = cursor.getInt(8);
            dev.setPushId(cursor.getString(9));
            int p2pType = AppUtil.checkDDNSIDType(cursor.getString(13));
            int usedpush = cursor.getInt(10);
            dev.setP2pType(p2pType);
            if (usedpush != 0) {
                dev.setUsedPush(true);
            } else {
                dev.setUsedPush(false);
            }
            if (useddnsid == 1) {
                dev.setUseDDNSid(true);
            } else {
                dev.setUseDDNSid(false);
            }
            dev.setIndexid(cursor.getInt(12));

            devList.add(dev);
        }
        cursor.close();
        return devList;
    }

    /**
     * Looks up a device id by name, returning -1 when the query fails or finds no row. The name is
     * passed through sqliteEscape before being spliced into the SQL text.
     */
    public int getDBid(String deviceName) {
        Cursor cursor = null;
        deviceName = AppUtil.sqliteEscape(deviceName);
        try {
            cursor = db.rawQuery(
                    "select * from dvr_usr where " + "devicename='"
                            + deviceName + "'", null);
        } catch (Exception e) {
            return -1;
        }
        if (null == cursor) {
            return -1;
        }

        if (cursor.getCount() == 0) {
            cursor.close();
            return -1;
        }

        int id = 0;
        // When several rows share the name, the loop leaves the id of the last row the cursor
        // returns.
        while (cursor.moveToNext()) {
            id = cursor.getInt(0);
        }
        cursor.close();
        return id;
    }

    /**
     * count(*) returns exactly one row, so the answer comes from its value; any count of 1 or more
     * means the name is taken.
     */
    public boolean isDeviceNameDuplicate(String deviceName) {
        deviceName = AppUtil.sqliteEscape(deviceName);
        String sql = "select count(*) from dvr_usr where devicename='"
                + deviceName + "'";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor == null || cursor.getCount() < 1) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        } else {
            cursor.moveToFirst();
            int result = cursor.getInt(0);
            if (result >= 1) {
                cursor.close();
                return true;
            } else {
                cursor.close();
                return false;
            }
        }
    }

    /**
     * The new password is stored in encoded form so getAllDevices and getDeviceList can decode it.
     */
    public void updataPasswd(String passWd, int id) {
        db.execSQL("update dvr_usr set usrpwd=? where id=" + "'" + id + "'",
                new Object[]{AppUtil.encodeDevPwd(passWd)});
    }

    public void updataPushID(String PushID, int id) {
        db.execSQL("update dvr_usr set pushid=? where id=" + "'" + id + "'",
                new Object[]{PushID});
    }

    // 视频存储和图片数据库表操作
    public void saveRecord(int dvrId, String deviceName, int channel,
                           String videoName, String imageName, String saveTime) {
        // Each text value is escaped because it is concatenated into the SQL literal rather than
        // bound.
        deviceName = AppUtil.sqliteEscape(deviceName);
        videoName = AppUtil.sqliteEscape(videoName);
        imageName = AppUtil.sqliteEscape(imageName);
        // The channel is stored one-based, so channel 0 is saved as 1; the trailing dvrId links
        // the row to a device for getRecordMediaInfos.
        String sql = "insert into videos values(null, '" + deviceName + "', '"
                + (channel + 1) + "', '" + videoName + "', '" + imageName
                + "', '" + saveTime + "', '" + dvrId + "')";
        db.execSQL(sql);
    }

    public void updateSaveRecord(String image, String video) {
        // Attaches a thumbnail name to the video row with the given video name; all rows with that
        // video name are changed.
        db.execSQL("update videos set imagename=? where videoname=?",
                new Object[]{image, video});
    }

    public void updataVideoName(String newName, String oldName) {
        // Moves every saved video from the old device name to the new one; both values are bound,
        // so no escaping is applied.
        String sql = "update videos set devicename=? where devicename=?";
        db.execSQL(sql, new Object[]{newName, oldName});
    }

    public void updataAlarmListName(String newName, String oldName) {
        // Skips the update when the new name equals the escaped old name; the update itself binds
        // the unescaped old name.
        if (newName.equals(AppUtil.sqliteEscape(oldName))) {
            return;
        }
        String sql = "update alarminfolist set devicename=? where devicename=?";
        db.execSQL(sql, new Object[]{newName, oldName});
    }

    public void updataAlarmListSelect(int id, int isSelect) {
        // Both values are spliced in as quoted literals.
        db.execSQL("update alarminfolist set isselect=" + "'" + isSelect + "'"
                + " where id=" + "'" + id + "'");
    }

    public void updataAlarmInfoChannelName(EyeHomeDevice device, String newName, String oldName) {
        // An unchanged name is a no-op. Otherwise only alarm rows whose channel name matches and
        // whose pushid equals the device's push id are renamed.
        if (newName.equals(oldName)) {
            return;
        }
        String sql = "update alarminfolist set channelname=" + "'" + AppUtil.sqliteEscape(newName) + "'"
                + "where channelName=" + "'" + AppUtil.sqliteEscape(oldName) + "'" + " and pushid=?";
        db.execSQL(sql, new Object[]{device.getPushId()});
    }

    public void updataAlarmChannelInfo(AlarmChannelInfo alarmChannelInfo) {
        // The alarm channel row is matched on both channel number and push id, so the same channel
        // number under different push ids stays separate.
        String sql = "update alarmchannel set channelname=? "
                + "where channel=" + "'" + alarmChannelInfo.getChannel() + "'" + " and pushid=?";
        db.execSQL(sql, new Object[]{alarmChannelInfo.getChannelName(), alarmChannelInfo.getPushID()});
    }

    public void updataAlarmListAlarmType(int id, int alarmType) {
        db.execSQL("update alarminfolist set alarmtype=" + "'" + alarmType + "'"
                + " where id=" + "'" + id + "'");
    }

    public void updataAlarmDevName(String newName, String oldName) {
        // Renames the device in alarmdev; both names are bound as given.
        String sql = "update alarmdev set devicename=? where devicename=?";
        db.execSQL(sql, new Object[]{newName, oldName});
    }

    public void deleteRecord(String devName, String videoName) {
        // Both names are escaped before being concatenated into the delete statement, matching the
        // escaped values saveRecord stored.
        devName = AppUtil.sqliteEscape(devName);
        videoName = AppUtil.sqliteEscape(videoName);

        String sql = "delete from videos where devicename='" + devName + "' and videoname='" + videoName + "'";
        db.execSQL(sql);
    }

    /**
     * 删除设备,包含所有的收藏
     *
     * @param devName
     */
    public void delDevice(String devName) {
        // Removes the device row and all of its channelinfo rows, which hold the favorites, in
        // that order; videos, images and alarm rows are left in place.
        devName = AppUtil.sqliteEscape(devName);
        db.execSQL("delete from dvr_usr where devicename=" + "'" + devName
                + "'");
        db.execSQL("delete from channelinfo where devicename=" + "'" + devName
                + "'");
    }

    public void delDevice(int id) {
        // Here channelinfo rows are matched by the name of the device with this id.
        db.execSQL("delete from channelinfo where devicename in (select devicename from dvr_usr where id=" + "'" + id + "')");
        // Runs after the channelinfo delete because that statement's subquery needs this dvr_usr
        // row; in the reverse order the subquery would match nothing.
        db.execSQL("delete from dvr_usr where id=" + "'" + id + "'");
    }

    public void deleteAllDevice() {
        // Clears only dvr_usr; favorites, media and alarm tables keep their rows.
        db.execSQL("delete from dvr_usr");
    }

    public void savePicture(int dvrId, String deviceName, int channel,
                            String imageName, String saveTime) {

        // A negative channel is stored as an empty string, while 0 or more is stored one-based;
        // for example, 2 is stored as 3.
        String channelS = "";
        if (channel >= 0) {
            channelS += (channel + 1);
        }
        // Nothing is inserted for a null or empty device name.
        if (deviceName != null && !deviceName.equals("")) {
            deviceName = AppUtil.sqliteEscape(deviceName);
            imageName = AppUtil.sqliteEscape(imageName);
            String sql = "insert into images values(null, '" + deviceName
                    + "', '" + channelS + "', '" + imageName + "', '" + saveTime
                    + "', '" + dvrId + "')";
            db.execSQL(sql);
        }
    }

    public void saveRSAlarmInfo(int deviceId, String token, String subscribeResult, String QueryBean) {
        // Inserts one subscription row with an empty last column; the device id is spliced in and
        // the other three values are bound.
        String sql = "insert into rsalarminfo values(null, '" + deviceId + "', ?, ?, ?, '')";
        // trim is called on each of the three strings, so none of them may be null.
        db.execSQL(sql, new Object[]{token.trim(), subscribeResult.trim(), QueryBean.trim()});
    }

    public void updatRSAlarmInfoList(int deviceId, String subscribeResult) {
        // Replaces the subscription result on every rsalarminfo row for the device.
        String sql = "update rsalarminfo set subscriberesult=? "
                + "where deviceid=" + "'" + deviceId + "'";
        db.execSQL(sql, new Object[]{subscribeResult});
    }

    /**
     * Returns the device id for a token, or -1 when no row matches or the query throws; with
     * several matches, the last row read wins.
     */
    public int getAlarmDevIDByToken(String token) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select deviceid from rsalarminfo where token=?",
                    new String[]{String.valueOf(token)});

            int deviceId = -1;
            while (cursor.moveToNext()) {
                deviceId = cursor.getInt(0);
            }
            return deviceId;
        } catch (Exception e) {
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the token stored for the device, or an empty string when none is found or the query
     * fails; with several rows, the last one wins.
     */
    public String getAlarmDevTokenById(int devId) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select token from rsalarminfo where deviceid=" + "'" + devId + "'", null);

            String token = "";
            while (cursor.moveToNext()) {
                token = cursor.getString(0);
            }

            return token;
        } catch (Exception e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the stored subscription result for the device, in the same last-row-wins,
     * empty-on-miss way as getAlarmDevTokenById.
     */
    public String getAlarmFilterBeanById(int devId) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select subscriberesult from rsalarminfo where deviceid=" + "'" + devId + "'", null);

            String result = "";
            while (cursor.moveToNext()) {
                result = cursor.getString(0);
            }

            return result;
        } catch (Exception e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the stored query result for the device, read the same way as the subscription result
     * above.
     */
    public String getAlarmQueryBeanById(int devId) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select queryresult from rsalarminfo where deviceid=" + "'" + devId + "'", null);
            String result = "";
            while (cursor.moveToNext()) {
                result = cursor.getString(0);
            }
            return result;
        } catch (Exception e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void deleteALarmDev(int devId, String token) {
        // Deletes only a row matching both the device id and the token.
        String sql = "delete from rsalarminfo where deviceid=" + "'" + devId + "'" + " and token=?";
        db.execSQL(sql, new Object[]{token});
    }

    public void deleteALarmDevByPushId(String pushId) {
        // Deletes every alarmdev row with this push id.
        String sql = "delete from alarmdev where pushid=?";
        db.execSQL(sql, new Object[]{pushId});
    }

    public void updataAlarmInfoList(String eventTime, String newChannelName) {
        // Renames the channel on every alarm row with this event time, whatever its device.
        String sql = "update alarminfolist set channelname=" + "'" + AppUtil.sqliteEscape(newChannelName) + "'"
                + "where eventtime=?";
        db.execSQL(sql, new Object[]{eventTime});
    }

    /**
     * Synchronized so that concurrent callers insert one alarm at a time. The column order here is
     * the one loadLocalALarmInfoList reads back by position.
     */
    public synchronized void saveAlarmInfoList(AlarmInfo alarmInfo) {
        // For Spanish or French system languages the alarm text is cleared before saving; this
        // also changes the passed AlarmInfo object.
        if (AppUtil.getSystemLanguage().equals("es") || AppUtil.getSystemLanguage().equals("fr")) {
            alarmInfo.setAlarmTypeN("");
        }
        String deviceName = AppUtil.sqliteEscape(alarmInfo.getDeviceName());
        int isSelectInt = alarmInfo.isSelect() ? 1 : 0;
        // The order of values is: id, device name, channel, push type, alarm type, select flag,
        // event time, alarm text, channel name, now time, push id, hdd subtype and time
        // difference. The five ? placeholders are bound in the order of the array below.
        String sql = "insert into alarminfolist values(null,"
                + "'" + deviceName + "',"
                + "?,'"
                + alarmInfo.getPushType() + "','"
                + alarmInfo.getAlarmType() + "','"
                + isSelectInt + "',"
                + "?,?,'"
                + AppUtil.sqliteEscape(alarmInfo.getChannelName()) + "',"
                + "?,?,'"
                + alarmInfo.getHddsubtype() + "','"
                + alarmInfo.getTimeDiff() + "')";
        db.execSQL(sql, new Object[]{alarmInfo.getChannel(), alarmInfo.getEventTime(),
                alarmInfo.getAlarmTypeN(), alarmInfo.getNowTime(), alarmInfo.getPushid()});
    }

    public void saveAlarmChannelInfo(AlarmChannelInfo alarmChannelInfo) {
        // The order of values is: id, bound push id, channel and escaped channel name;
        // loadLocalALarmChannelInfoList reads columns 1 to 3 in that order.
        String sql = "insert into alarmchannel values(null,"
                + "?,'"
                + alarmChannelInfo.getChannel() + "','"
                + AppUtil.sqliteEscape(alarmChannelInfo.getChannelName()) + "')";
        db.execSQL(sql, new Object[]{alarmChannelInfo.getPushID()});
    }

    /**
     * Finds the stored id of an alarm by push id, channel, event time and alarm text, returning -1
     * when nothing matches. The alarm text is the column that saveAlarmInfoList fills with
     * getAlarmTypeN.
     */
    public int getAlarmInfoDBid(AlarmInfo alarmInfo) {
        Cursor cursor = null;
        AppUtil.sqliteEscape(alarmInfo.getDeviceName());
        String channel = alarmInfo.getChannel();
        alarmInfo.getAlarmType();
        String eventTime = alarmInfo.getEventTime();
        String alarmContent = alarmInfo.getAlarmTypeN();
        alarmInfo.getChannelName();
        alarmInfo.getNowTime();
        String pushID = alarmInfo.getPushid();

        int DBid = -1;

        cursor = db.rawQuery(
                "select id from alarminfolist where pushid=? and channel=?"
                        + " and eventtime=? and alarmcontent=?",
                new String[]{String.valueOf(pushID), String.valueOf(channel),
                        String.valueOf(eventTime), String.valueOf(alarmContent)});
        // With several matching rows, the id of the first row the cursor returns is used.
        if (cursor == null || cursor.getCount() < 1) {
            DBid = -1;
        } else {
            cursor.moveToFirst();
            DBid = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }

        return DBid;
    }

    public void deleteAlarmInfoListByID(int id) {
        // Deletes one alarm by its primary key, the id that loadLocalALarmInfoList puts into
        // setAlarmID.
        String sql = "delete from alarminfolist where id=" + "'" + id + "'";
        db.execSQL(sql);
    }

    public void deleteAlarmInfoListByPushID(String pushid) {
        // Deletes every alarm for the push id.
        String sql = "delete from alarminfolist where pushid=?";
        db.execSQL(sql, new Object[]{pushid});
    }

    public void deleteAlarmInfoList(String deviceName, String eventTime) {
        deviceName = AppUtil.sqliteEscape(deviceName);

        // The device name is escaped to match the escaped name saveAlarmInfoList stored, while the
        // event time is bound.
        String sql = "delete from alarminfolist where devicename='" + deviceName + "' and eventtime=?";
        db.execSQL(sql, new Object[]{eventTime});
    }

    public void deleteAllAlarmInfo() {
        // Empties the alarm list table.
        db.execSQL("delete from alarminfolist");
    }

    // 图片表
    public void updataPictureName(String newDevName, String oldDevName) {
        // Moves saved images from the old device name to the new one; both values are bound.
        String sql = "update images set devicename=? where devicename=?";
        db.execSQL(sql, new Object[]{newDevName, oldDevName});
    }

    public void deletePicture(String devicename, String videoname) {
        devicename = AppUtil.sqliteEscape(devicename);
        videoname = AppUtil.sqliteEscape(videoname);

        // Deletes the image with this device name and image name; despite its name, the second
        // parameter is compared against imagename.
        String sql = "delete from images where devicename='" + devicename + "' and imagename='" + videoname + "'";
        db.execSQL(sql);
    }

    public void deletePictureByDvrId(String dvrId) {
        // dvrId is bound as text here, while savePicture stores it as a quoted literal.
        String sql = "delete from images where dvrid=?";
        db.execSQL(sql, new Object[]{dvrId});
    }

    public void deleteAllPicture() {
        // Empties the images table; image files on disk are not touched here.
        db.execSQL("delete from images");
    }

    /*
     * 加载收藏
     */
    public List<ChildInfo> loadFavoriteChannels(EyeHomeDevice[] deviceArray) {
        // Builds the favorite channel list across all given devices, or returns null for a null
        // array. Each entry is named "device-channel" and carries an online flag only when the
        // device has a login response.
        int analogChNum = 0;
        DevicesManager devicesManager = DevicesManager.getInstance(context);
        List<ChildInfo> favoriteChannelList = new ArrayList<ChildInfo>();
        if (deviceArray == null) {
            return null;
        }
        for (EyeHomeDevice device : deviceArray) {
            String deviceName = device.getDeviceName();
            Cursor cursor = db.rawQuery(
                    "select chnum, favorite from channelinfo where "
                            + "devicename=" + "'"
                            + AppUtil.sqliteEscape(deviceName) + "'", null);
            // Devices with no channelinfo rows add nothing and are skipped.
            if (cursor == null) {
                continue;
            }
            if (cursor.getCount() == 0) {
                cursor.close();
                continue;
            }
            analogChNum = 0;
            if (device != null) {
                if (device.getLoginRsp() != null) {
                    // The analog channel count is passed to getChannelName only for device type 6
                    // with a login response; for any other device it stays 0.
                    if (AppUtil.getDeviceType(device) == 6) {
                        analogChNum = device.getLoginRsp().getAnalogChNum();
                    }
                }
            }
            while (cursor.moveToNext()) {
                int channel = cursor.getInt(0);
                int isFavorites = cursor.getInt(1);
                // Only rows whose favorite column is 1 become entries; for example, a device with
                // chnum rows 0 and 3, where only 3 is marked 1, adds one entry, for channel 3.
                if (1 == isFavorites) {
                    StringBuffer strBufferChanelName = new StringBuffer();
                    String strInitName = AppUtil.getChannelName(context, channel, device, analogChNum);
                    strBufferChanelName.append(deviceName + "-").append(strInitName);

                    ChildInfo child = new ChildInfo(deviceName, strBufferChanelName.toString(), channel,
                            null, device.getDvrId());
                    if (device.getLoginRsp() != null) {
                        boolean bIsOnline = devicesManager.checkChannleIsOnline(
                                device.getDvrId(), channel);
                        child.setOnline(bIsOnline);
                    }
                    favoriteChannelList.add(child);
                }
            }
            cursor.close();
        }
        return favoriteChannelList;
    }

    /**
     * list = GroupInfo
     * <p>
     * GroupInfo.getListChilds() = ChildInfo
     * 加载所有收藏的通道 用于选框
     *
     * @param deviceArray
     * @return
     */
    public List<GroupInfo> loadAllChannelInFavorite(EyeHomeDevice[] deviceArray) {

        // Returns one GroupInfo per device, in array order, listing all of its channels with their
        // favorite flags, or null for a null array.
        List<GroupInfo> groupList = new ArrayList<GroupInfo>();
        if (deviceArray == null) {
            return null;
        }
        for (EyeHomeDevice device : deviceArray) {
            String deviceName = device.getDeviceName();
            int channelCount = device.getChannelNum();
            GroupInfo group;
            group = new GroupInfo(deviceName, device.getDvrId());
            // Every channel from 0 to the device's channel count minus one becomes a child,
            // whether or not it was ever marked as a favorite.
            List<ChildInfo> listChildInfo = loadChannelInfo(deviceName,
                    channelCount);
            if (listChildInfo != null && listChildInfo.size() > 0) {
                group.getListChilds().addAll(listChildInfo);
            }
            // The group is added before the channelinfo query, so a device with no favorite rows
            // still appears with its unflagged channels.
            groupList.add(group);

            Cursor cursor = db
                    .rawQuery(
                            "select devicename, chnum, favorite from channelinfo where "
                                    + "devicename=" + "'"
                                    + AppUtil.sqliteEscape(deviceName) + "'",
                            null);
            if (cursor == null) {
                continue;
            }
            if (cursor.getCount() == 0) {
                cursor.close();
                continue;
            }
            /*
             * 记录哪个通道是收藏过，便于查找 当前设备，当前通道收藏过，曾经收藏过
             */
            while (cursor.moveToNext()) {
                String deviceName4Favorite = cursor.getString(0);
                int channel = cursor.getInt(1);
                int isFavorite = cursor.getInt(2);
                // Each channelinfo row copies its favorite value onto the child with the same
                // device name and channel; children without a row keep ChildInfo's default flag.
                for (ChildInfo c : listChildInfo) {
                    if (c.getDeviceName().equals(deviceName4Favorite)
                            && c.getChannel() == channel) {
                        c.setFavoriteFlag(isFavorite);
                    }
                }
            }
            cursor.close();
        }
        return groupList;
    }

    /*
     * 加载所有的通道 以便于收藏 全部的用于选择当前需要收藏的
     * @param: deviceName 设备名
     *
     * @param :number 通道数目
     */
    public List<ChildInfo> loadChannelInfo(String deviceName, int number) {
        // Builds one ChildInfo per channel, numbered 0 to number minus one, for the device found
        // by name in DevicesManager; that device must exist, since it is dereferenced without a
        // check.
        List<ChildInfo> channelList = new ArrayList<ChildInfo>();
        DevicesManager devicesManager = DevicesManager.getInstance(context);
        EyeHomeDevice device = devicesManager
                .getEyeHomeDeviceByDevName(deviceName);
        if (device.getLoginRsp() != null) {
            if (AppUtil.getDeviceType(device) == 6) {
                device.getLoginRsp().getAnalogChNum();
            }
        }
        // A number of 0 or less returns an empty list.
        for (int i = 0; i < number; i++) {
            String channelName = AppUtil.getChannelName(device, i);
            ChildInfo channel = new ChildInfo(deviceName, channelName, i, null);
            // Online and pairing state are set only when the device has a login response;
            // otherwise the children keep ChildInfo's defaults.
            if (device.getLoginRsp() != null) {
                boolean bIsOnline = devicesManager.checkChannleIsOnline(
                        device.getDvrId(), i);
                channel.setOnline(bIsOnline);
                // For a wireless device, pairing is needed exactly when the channel is offline;
                // for a wired device, it never is.
                if (AppUtil.checkIsWirelessDevice(device)) {
                    if (channel.isOnline()) {
                        channel.setNeedPair(false);
                    } else {
                        channel.setNeedPair(true);
                    }
                } else {
                    channel.setNeedPair(false);
                }
            }
            channelList.add(channel);
        }
        return channelList;
    }

    /*
     * 是否已经设置为收藏
     * @param: deviceName 设备名
     *
     * @param: channel 通道号
     */
    public boolean isFavorite(String deviceName, int channel) {
        // True when at least one channelinfo row for this name and channel has favorite 1; a
        // failed query gives false.
        deviceName = AppUtil.sqliteEscape(deviceName);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    "select * from channelinfo where " + "devicename=" + "'"
                            + deviceName + "'" + " and favorite=1"
                            + " and chnum=" + channel, null);
            if (null == cursor) {
                return false;
            }
            int cnt = cursor.getCount();
            if (cnt > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /*
     * 设置 收藏判断
     * @param: deviceName 设备名
     *
     * @param: channel 通道号
     */
    public void saveFavorite(String deviceName, int channel) {
        deviceName = AppUtil.sqliteEscape(deviceName);
        // The channel number fills both the second and third columns, the next six are empty, and
        // the last is the favorite flag 1 that isFavorite and loadFavoriteChannels test. Existing
        // rows are not checked, so repeated calls add repeated rows.
        db.execSQL("insert into channelinfo values(null," + "'" + deviceName + "', '"
                + channel + "', " + "'" + channel + "'," + "'','','','','','','1');");
    }

    /*
     * 更新收藏
     * @param: newDevName  新的设备名
     *
     * @param: oldDevName  旧的设备名
     */
    public void updateFavorite(String newDevName, String oldDevName) {
        // Moves every channelinfo row from the old device name to the new one; both names are
        // escaped and spliced in.
        String sql = "update channelinfo set devicename=" + "'"
                + AppUtil.sqliteEscape(newDevName) + "'" + " where devicename="
                + "'" + AppUtil.sqliteEscape(oldDevName) + "'";
        db.execSQL(sql);
    }

    /**
     * Renames a device row without knowing its id: it matches on IP and port when the device has
     * an IP, and on ddnsid otherwise.
     */
    public void updateDeviceName(String newDevName, EyeHomeDevice newDevice) {
        try {
            String channelsInfoSql = "";
            Object[] bindArgs;
            newDevName = AppUtil.sqliteEscape(newDevName);

            // The IP must not be null; an empty IP is what selects the ddnsid match.
            if (!newDevice.getDeviceIP().equals("")) {
                channelsInfoSql = "update dvr_usr set devicename=" + "'" + newDevName + "'" + " where deviceip=?"
                        + " and deviceport=" + "'" + newDevice.getDevicePort() + "'";
                bindArgs = new Object[]{newDevice.getDeviceIP()};
            } else {
                channelsInfoSql = "update dvr_usr set devicename=" + "'" + newDevName + "'" + " where ddnsid=?";
                bindArgs = new Object[]{newDevice.getDdnsid()};
            }
            // The statement runs only while the connection is open, so an update after close is
            // silently skipped.
            if (db.isOpen()) {
                db.execSQL(channelsInfoSql, bindArgs);
            }
        } catch (SQLiteDiskIOException exp) {
            // Disk I/O and lock errors are printed and swallowed, so the caller cannot tell that
            // the rename did not happen.
            exp.printStackTrace();
        } catch (SQLiteDatabaseLockedException e) {
            e.printStackTrace();
        }
    }

    public void updateChnum(EyeHomeDevice newDevice) {
        if (newDevice == null) {
            return;
        }
        // The row is found by the device's dvr id; a null device is ignored above.
        String channelsInfoSql = "update dvr_usr set chnum='" + newDevice.getChannelNum() + "' where id='" + newDevice.getDvrId() + "'";
        if (db.isOpen()) {
            db.execSQL(channelsInfoSql);
        }
    }

    public void deleteAllFavorites(String deviceName) {
        String sql = "";
        deviceName = AppUtil.sqliteEscape(deviceName);
        // Removes every channelinfo row for the device, favorite or not.
        sql = "delete from channelinfo where devicename=" + "'" + deviceName
                + "'";
        db.execSQL(sql);
    }

    /*
     * 删除一个收藏
     * @param: deviceName 设备名
     *
     * @param: channel 收藏的通道号
     */
    public void deleteFavorite(String deviceName, int channel) {
        String sql = "";
        deviceName = AppUtil.sqliteEscape(deviceName);
        // Removes this channel's channelinfo rows, including duplicates that repeated saveFavorite
        // calls left behind.
        sql = "delete from channelinfo where devicename=" + "'" + deviceName
                + "'" + " and chnum=" + channel;
        db.execSQL(sql);
    }

    /*
     * 本地照片
     */
    public List<GroupInfo> loadPictureData() {
        // Returns grouped image data, or null when the table is empty, the cursor is null, or any
        // row fails to parse.
        List<MediaInfo> pictureList = new ArrayList<MediaInfo>();
        Cursor cursor = null;
        try {
            // Grouping by device name and image name collapses duplicate image rows into one.
            cursor = db
                    .rawQuery(
                            "select devicename,imagename,channel,savetime,dvrid from images group by devicename,imagename",
                            null);
            if (null == cursor) {
                return null;
            }
            if (cursor.getCount() == 0) {
                return null;
            }
            String deviceName = null, imageName = null, savetime = null;
            int channel = 0, dvrid = 0;
            // 获取图片数据
            while (cursor.moveToNext()) {

                deviceName = cursor.getString(0);
                imageName = cursor.getString(1);
                channel = cursor.getInt(2);
                savetime = cursor.getString(3);
                dvrid = cursor.getInt(4);

                // getMeidaName throws for a name that does not follow its underscore pattern,
                // which ends the whole load with null through the catch below.
                MediaInfo picture = new MediaInfo(deviceName, channel,
                        getMeidaName(imageName), imageName, "", savetime, dvrid);

                pictureList.add(picture);
            }
            return progressMediaInfoData(pictureList);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /*
     * 加载本地视频数据
     */
    public List<GroupInfo> loadLocalVideoData() {
        // Returns grouped video data, or null when there are no rows or any step throws; rows
        // whose file is too small are left out.
        List<MediaInfo> videoList = new ArrayList<MediaInfo>();
        Cursor cursor = null;
        try {
            cursor = db
                    .rawQuery(
                            "select devicename,videoname,imagename,channel,savetime,dvrid from videos group by devicename,videoname",
                            null);
            if (null == cursor) {
                return null;
            }

            if (cursor.getCount() == 0) {
                return null;
            }
            String deviceName = null, videoName = null, imageName = null, savetime = null;
            int channel = 0, dvrid = 0;
            // 获取视频数据
            while (cursor.moveToNext()) {
                deviceName = cursor.getString(0);
                videoName = cursor.getString(1);
                imageName = cursor.getString(2);
                channel = cursor.getInt(3);
                savetime = cursor.getString(4);
                dvrid = cursor.getInt(5);

                MediaInfo video = new MediaInfo(deviceName, channel,
                        getMeidaName(imageName), imageName, videoName, savetime,
                        dvrid);
                // The video file is looked up under the record directory from ApplicationAttr,
                // using the stored video name.
                String strDirPath = ApplicationAttr.getRecordVideoDir() + videoName;
                File fileVideo = new File(strDirPath);
                // The length is divided by 1024 with integer division, so only files of 6144 bytes
                // or more pass. For example, 6143 bytes gives 5 and is dropped, 6144 gives 6 and
                // is kept, and a missing file reports length 0.
                int iFileLen = Integer.parseInt(String
                        .valueOf((fileVideo.length()) / 1024));
                if (iFileLen > 5) {
                    // 不能太小,不能是空文件
                    videoList.add(video);
                }
            }
            return progressMediaInfoData(videoList);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void deleteAllVidio() {
        // Empties the videos table; the files on disk are not removed here.
        db.execSQL("delete from videos");
    }

    /**
     * Returns one Devices entry per distinct device name and push id pair, or null on no rows or
     * an error, unlike the alarm channel loader, which returns an empty list.
     */
    public ArrayList<RelationUpdateBean.Devices> loadLocalALarmDev() {
        ArrayList<RelationUpdateBean.Devices> alarmDevList = new ArrayList<RelationUpdateBean.Devices>();
        Cursor cursor = null;
        try {
            cursor = db
                    .rawQuery(
                            "select devicename,pushid from alarmdev group by devicename,pushid",
                            null);
            if (null == cursor) {
                return null;
            }

            if (cursor.getCount() == 0) {
                return null;
            }

            String deviceName = null;
            String pushId = null;
            // 获取报警设备数据
            while (cursor.moveToNext()) {
                deviceName = cursor.getString(0);
                pushId = cursor.getString(1);
                RelationUpdateBean.Devices associateDev = new RelationUpdateBean.Devices();
                associateDev.name = deviceName;
                // Every entry gets channel id 0, and the push id becomes dev_id.
                associateDev.chl_id = 0;
                associateDev.dev_id = pushId;
                alarmDevList.add(associateDev);
            }
            return alarmDevList;
        } catch (Exception e) {
            return null;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    public ArrayList<AlarmChannelInfo> loadLocalALarmChannelInfoList() {
        ArrayList<AlarmChannelInfo> alarmChannelInfoList = new ArrayList<AlarmChannelInfo>();
        Cursor cursor = null;
        try {
            cursor = db
                    .rawQuery(
                            "select * from alarmchannel ",
                            null);
            if (null == cursor) {
                return alarmChannelInfoList;
            }

            // An empty table or a failed query yields an empty list, never null.
            if (cursor.getCount() == 0) {
                return alarmChannelInfoList;
            }

            String pushID = null;
            int channel = 0;
            String channelName = null;
            // 获取记录数据
            while (cursor.moveToNext()) {
                // Columns 1 to 3 hold the push id, channel and channel name in the order
                // saveAlarmChannelInfo writes them; column 0 is the row id and is not read.
                pushID = cursor.getString(1);
                channel = cursor.getInt(2);
                channelName = cursor.getString(3);
                AlarmChannelInfo alarmChannelInfo = new AlarmChannelInfo(pushID, channel, channelName);
                alarmChannelInfoList.add(alarmChannelInfo);
            }
            return alarmChannelInfoList;
        } catch (Exception e) {
            return alarmChannelInfoList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads every alarm row back into AlarmInfo objects by column position. An exception in any
     * row, such as an unparsable event time, returns the rows collected so far.
     */
    public ArrayList<AlarmInfo> loadLocalALarmInfoList() {
        ArrayList<AlarmInfo> alarmInfoList = new ArrayList<AlarmInfo>();
        Cursor cursor = null;
        try {
            cursor = db
                    .rawQuery(
                            "select * from alarminfolist ",
                            null);
            if (null == cursor) {
                return alarmInfoList;
            }

            if (cursor.getCount() == 0) {
                return alarmInfoList;
            }

            String deviceName = null;
            String channelNum = "";
            boolean isSelect = false;
            int alarmType = 0;
            boolean isAlarmSelected = false;
            String alarmTime = "";
            String alarmContent = "";
            String channelNameN = "";
            String nowTime = "";
            String pushid = "";
            long eventTime;
            AlarmInfo alarmInfo;
            int hddsubtype = -1;
            int timeDiff;
            // 获取信息
            while (cursor.moveToNext()) {
                // The positions follow saveAlarmInfoList's insert order. Column 3 holds the push
                // type it wrote, and any nonzero value there becomes the isSelect argument.
                deviceName = cursor.getString(1);
                channelNum = cursor.getString(2);
                isSelect = (0 != cursor.getInt(3)) ? true : false;
                alarmType = cursor.getInt(4);
                isAlarmSelected = (0 != cursor.getInt(5)) ? true : false;
                alarmTime = cursor.getString(6);
                alarmContent = cursor.getString(7);
                channelNameN = cursor.getString(8);
                nowTime = cursor.getString(9);
                // The stored event time text is parsed to milliseconds; the Calendar round trip
                // hands the same millisecond value to the constructor.
                eventTime = TimeBarUtil.getStr2DateTimeNew(alarmTime).getTime();
                mCalendar.setTimeInMillis(eventTime);

                alarmInfo = new AlarmInfo(deviceName, "", channelNum, "", isSelect,
                        mCalendar.getTimeInMillis(), alarmType, isAlarmSelected, 3, alarmTime, alarmContent, channelNameN, nowTime, -1L);
                // Keeping the primary key lets deleteAlarmInfoListByID and the update methods
                // address this exact row later.
                alarmInfo.setAlarmID(cursor.getInt(0)); //主键ID
                pushid = cursor.getString(10);
                alarmInfo.setPushid(pushid);
                hddsubtype = cursor.getInt(11);
                alarmInfo.setHddsubtype(hddsubtype);
                timeDiff = cursor.getInt(12);
                alarmInfo.setTimeDiff(timeDiff);

                alarmInfoList.add(alarmInfo);
            }
            return alarmInfoList;
        } catch (Exception e) {
            return alarmInfoList;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Turns an image name of the form p0_p1_p2_p3_p4_p5.ext into "p0-p1-p2  p3:p4:p5". The name
     * needs a dot and at least six underscore parts before it, or substring or the array index
     * throws.
     */
    public String getMeidaName(String strImageName) {
        String name = strImageName.substring(0, strImageName.indexOf("."));
        String[] strName = name.split("_");
        StringBuffer mediaName = new StringBuffer();
        mediaName.append(strName[0] + "-").append(strName[1] + "-")
                .append(strName[2] + "  ").append(strName[3] + ":")
                .append(strName[4] + ":").append(strName[5]);
        return mediaName.toString();
    }

    /**
     * Groups media items into one GroupInfo per device. Inside each group there is one ChildInfo
     * per name prefix, and each item is appended to its child's media list.
     */
    private List<GroupInfo> progressMediaInfoData(List<MediaInfo> listMedia) {
        List<GroupInfo> listGroupInfos = new ArrayList<GroupInfo>();
        GroupInfo groupInfo = null;
        ChildInfo childInfo = null;
        for (MediaInfo info : listMedia) {
            // The first item for a device creates the group together with its first child. For
            // example, images x_y_z_1_2_3.jpg and x_y_z_4_5_6.jpg for device A, arriving one after
            // the other, give one group A with one child "x-y-z" holding both items.
            if (!checkListGroupExist(listGroupInfos, info.getDeviceName(),
                    info.getDvrId())) {
                groupInfo = new GroupInfo(info.getDeviceName(), info.getDvrId());
                String strDateStr = getDateStr(info.getImageName());
                childInfo = new ChildInfo(info.getDeviceName(),
                        getListChildName(strDateStr), info.getChannel(), info.getImageName());
                groupInfo.getListChilds().add(childInfo);
                childInfo.getMediaInfoList().add(info);
                listGroupInfos.add(groupInfo);
            } else {
                String strChildName = getListChildName(getDateStr(info
                        .getImageName()));
                // A new child is created only when the group has no child with this prefix name
                // yet.
                if (!checkListChildExist(groupInfo.getListChilds(),
                        strChildName)) {
                    childInfo = new ChildInfo(info.getDeviceName(), strChildName,
                            info.getChannel(), info.getImageName());
                    groupInfo.getListChilds().add(childInfo);
                }
                childInfo.getMediaInfoList().add(info);
            }
        }
        return listGroupInfos;
    }

    /**
     * Compares by child name only, stopping at the first match.
     */
    private boolean checkListChildExist(List<ChildInfo> listChilds,
                                        String strChildName) {
        boolean isExist = false;
        for (ChildInfo childInfo : listChilds) {
            if (strChildName.equals(childInfo.getName())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Returns the part of the name before the first dot, or an empty string when there is no dot,
     * since substring with -1 throws and is caught.
     */
    private String getDateStr(String strImageName) {
        int iDot = strImageName.indexOf(".");
        String strDateStr = "";
        try {
            strDateStr = strImageName.substring(0, iDot);
        } catch (Exception e) {
        }
        return strDateStr;
    }

    /**
     * Joins the first three underscore parts with dashes; for example, "p0_p1_p2_p3" gives
     * "p0-p1-p2". The string needs at least three parts, or the array index throws.
     */
    private String getListChildName(String strDateStr) {
        String[] strName = strDateStr.split("_");
        StringBuffer childName = new StringBuffer();
        childName.append(strName[0] + "-").append(strName[1] + "-")
                .append(strName[2]);
        return childName.toString();
    }

    private boolean checkListGroupExist(List<GroupInfo> listGroupInfos,
                                        String strDevicename, int dvrId) {
        boolean isExist = false;
        for (GroupInfo g : listGroupInfos) {
            // A group counts as present when either the name or the dvr id matches, so rows of the
            // same dvr id under a changed device name join the existing group.
            if (strDevicename.equals(g.getDeviceName()) || dvrId == g.getDvrId()) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    // 设备表
    public void updateEyeHomeDevice(String devName, String ip, int port,
                                    String ID, String usr, String pwd, int chNum, int isDDNS,
                                    String PushID, int id) {
        String sql = "";
        // Every editable column of the row with this id is overwritten, so callers must pass the
        // current values for fields they do not mean to change.
        devName = AppUtil.sqliteEscape(devName);
        // The stored value is the encoding of the password as given. The IP, ddnsid, encoded
        // password and push id are bound as arguments.
        sql = "update dvr_usr set "
                + "devicename=" + "'" + devName + "'"
                + ",deviceip=?"
                + ",deviceport=" + "'" + port + "'"
                + ",ddnsid=?"
                + ",usrname=" + "'" + AppUtil.sqliteEscape(usr) + "',"
                + "usrpwd=?,"
                + "chnum=" + chNum + ","
                + "useddnsid=" + isDDNS + ","
                + "pushid=?"
                + " where id=" + "'" + id + "'";
        db.execSQL(sql, new Object[]{ip, ID, AppUtil.encodeDevPwd(pwd), PushID});
    }

    /**
     * 插入多条设备信息
     *
     * @param list
     */
    public void insertEyeHomeDevices1(List<EyeHomeDevice> list) {
        // Inserts each device that does not yet have an identical row and writes the row id back
        // into its dvrId. A null or empty list does nothing.
        if (list == null || list.size() == 0) {
            return;
        }
        int size = list.size();
        for (int k = 0; k < size; k++) {
            EyeHomeDevice dev = list.get(k);
            boolean isEngine2 = dev.isUseDDNSid();
            String useDDNS = isEngine2 ? "1" : "0";
            String usedpush = dev.isUsedPush() ? "1" : "0";
            // Six query arguments are filled in the order of the placeholders below. The sixth is
            // the ddnsid or the IP, depending on the DDNS flag, matching the last condition
            // appended to the query.
            String[] selectionArgs = new String[6];
            selectionArgs[0] = dev.getDeviceName();
            selectionArgs[1] = String.valueOf(dev.getDevicePort());
            selectionArgs[2] = dev.getUsrName();
            // The password is compared in its encoded form because that is how dvr_usr stores it.
            selectionArgs[3] = AppUtil.encodeDevPwd(dev.getUsrPassword());
            selectionArgs[4] = useDDNS;
            if (dev.isUseDDNSid()) {
                selectionArgs[5] = dev.getDdnsid();
            } else {
                selectionArgs[5] = dev.getDeviceIP();
            }
            StringBuffer whereClause = new StringBuffer();
            whereClause
                    .append("select * from dvr_usr where devicename= ? ");
            whereClause.append("and deviceport= ? and usrname = ? and usrpwd = ? and useddnsid= ? ");
            if (dev.isUseDDNSid()) {
                whereClause.append("and ddnsid = ? ");
            } else {
                whereClause.append("and deviceip = ? ");
            }
            Cursor cursor = db.rawQuery(whereClause.toString(), selectionArgs);
            // Inserts only when no matching row exists, so a second identical device in the same
            // list, or a device already saved, is not added again.
            if (null != cursor && cursor.getCount() == 0) {
                // The values fill id, name, IP, port, user, encoded password, channel count,
                // ddnsid, DDNS flag, push id, push flag, 0 and -1, and finally the ddnsid again.
                // getAllDevices reads that last value as column 13 and column 12 as the index id.
                String insert = "insert into dvr_usr values(null,?,?, '"
                        + dev.getDevicePort() + "', ?,?,'"
                        + dev.getChannelNum() + "',?,'"
                        + useDDNS + "',?,'"
                        + usedpush + "','0','-1',?); ";
                db.execSQL(insert, new Object[]{dev.getDeviceName(), dev.getDeviceIP(),
                        dev.getUsrName(), AppUtil.encodeDevPwd(dev.getUsrPassword()),
                        dev.getDdnsid(), dev.getPushId(), dev.getDdnsid()});
            }
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }

            // The same query is run again so the id is read back whether the row was just inserted
            // or already there.
            Cursor cursorId = db.rawQuery(whereClause.toString(),
                    selectionArgs);
            // The id is copied only when exactly one row matches; with two or more identical rows
            // the device keeps its previous dvrId.
            if (null != cursorId && 1 == cursorId.getCount()) {
                cursorId.moveToNext();
                dev.setDvrId(cursorId.getInt(0));
            }
            if (null != cursorId) {
                cursorId.close();
                cursorId = null;
            }
        }
    }

    public void updataDevPushID(String PushID, int id) {
        // Stores the push id on the row with this id, but only while the connection is open.
        String sql = "update dvr_usr set pushid=? "
                + "where id=" + "'" + id + "'";
        if (db.isOpen()) {
            db.execSQL(sql, new Object[]{PushID});
        }

    }

    // 检查表是否存在
    public boolean checkDBTableExist() {
        // Reports whether dvr_usr can be queried: rawQuery throws for a missing table, which gives
        // false, and any returned cursor gives true.
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from dvr_usr ", null);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * 获取图片
     */
    public List<MediaInfo> getImageMediaInfos(Context context, int dvrId) {
        // Loads the images saved for one dvr id, without grouping, and adds a second time text
        // formatted by AppUtil.paserTimeToYM with the given context. An image name that
        // getMeidaName cannot parse throws out of this method, since there is no catch.
        List<MediaInfo> list = new ArrayList<MediaInfo>();
        String sql = "select devicename,imagename,channel,savetime from images where dvrid='" + dvrId + "'";
        Cursor cursor = db.rawQuery(sql, null);
        if (null == cursor) {
            return list;
        }
        if (cursor.getCount() == 0) {
            cursor.close();
            return list;
        }
        String deviceName = null, imageName = null, saveTime = null, savetime2 = null;
        int channel = 0;
        while (cursor.moveToNext()) {
            deviceName = cursor.getString(0);
            imageName = cursor.getString(1);
            channel = cursor.getInt(2);
            saveTime = cursor.getString(3);
            savetime2 = AppUtil.paserTimeToYM(context, cursor.getString(3));
            MediaInfo mediaInfo = new MediaInfo(deviceName, channel,
                    getMeidaName(imageName), imageName, "", saveTime, savetime2, "");
            list.add(mediaInfo);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取录像
     */
    public List<MediaInfo> getRecordMediaInfos(Context context, int dvrId) {
        // Loads the videos for one dvr id and derives two formatted times from the stored save
        // time. As in loadLocalVideoData, files under 6144 bytes are dropped.
        List<MediaInfo> list = new ArrayList<MediaInfo>();
        String sql = "select devicename,videoname,imagename,channel,savetime from videos where dvrid='" + dvrId + "'";
        Cursor cursor = db.rawQuery(sql, null);
        if (null == cursor) {
            return list;
        }
        if (cursor.getCount() == 0) {
            cursor.close();
            return list;
        }
        String deviceName = null, videoName = null, imageName = null, saveTime = null, savetime2 = null, createTime = null;
        int channel = 0;
        // 获取视频数据
        while (cursor.moveToNext()) {
            deviceName = cursor.getString(0);
            videoName = cursor.getString(1);
            imageName = cursor.getString(2);
            channel = cursor.getInt(3);
            saveTime = cursor.getString(4);
            savetime2 = AppUtil.paserTimeToYM(context,
                    cursor.getString(4));
            createTime = AppUtil.paserRecordTimeToYM(context, cursor.getString(4));
            MediaInfo mediaInfo = new MediaInfo(deviceName, channel,
                    getMeidaName(imageName), imageName, videoName, saveTime,
                    savetime2, createTime);
            String strDirPath = ApplicationAttr.getRecordVideoDir() + videoName;
            File fileVideo = new File(strDirPath);
            // Integer division by 1024 makes 6 KiB the smallest size kept; a missing file has
            // length 0 and is dropped.
            int iFileLen = Integer.parseInt(String
                    .valueOf((fileVideo.length()) / 1024));
            if (iFileLen > 5) {
                // 不能太小,不能是空文件
                list.add(mediaInfo);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Finds the push id for a stored tutkpushid value, returning an empty string on no match or
     * error; with several matches, the last row wins.
     */
    public String getpushidbyRealTuTkId(String realTutkID) {
        Cursor cursor = null;
        String tutkTableName = "dvr_usr";
        String column = "pushid";
        String sql = "select " + column + " from " + tutkTableName + " where tutkpushid=?";
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(realTutkID)});
            String pushid = "";
            while (cursor.moveToNext()) {
                pushid = cursor.getString(0);
            }
            return pushid;
        } catch (Exception e) {
            return "";
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

    }

    /**
     * The reverse lookup of the method above, returning the stored tutkpushid for a push id, or an
     * empty string when none is found.
     */
    public String getRealTuTkIdByPushid(String pushid) {
        Cursor cursor = null;
        String tutkTableName = "dvr_usr";
        String column = "tutkpushid";
        String sql = "select " + column + " from " + tutkTableName + " where pushid=?";
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(pushid)});
            String realTutkId = "";
            while (cursor.moveToNext()) {
                realTutkId = cursor.getString(0);
            }
            return realTutkId;
        } catch (Exception e) {
            return "";
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the tutkpushid stored for a ddnsid. For rows created by insertEyeHomeDevices1 this
     * is the ddnsid itself until one of the save methods below replaces it.
     */
    public String getRealTuTkIdByDDNSid(String ddnsid) {
        Cursor cursor = null;
        String tutkTableName = "dvr_usr";
        String column = "tutkpushid";
        String sql = "select " + column + " from " + tutkTableName + " where ddnsid=?";
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(ddnsid)});
            String realTutkId = "";
            while (cursor.moveToNext()) {
                realTutkId = cursor.getString(0);
            }
            return realTutkId;
        } catch (Exception e) {
            return "";
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the raw usedpush value, which getAllDevices turns into the push type, or -1 when
     * nothing matches or the query fails.
     */
    public int getPushTypebyPushid(String pushid) {
        Cursor cursor = null;
        String tutkTableName = "dvr_usr";
        String column = "usedpush";
        String sql = "select " + column + " from " + tutkTableName + " where pushid=?";
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(pushid)});
            int pushType = -1;
            while (cursor.moveToNext()) {
                pushType = cursor.getInt(0);
            }
            return pushType;
        } catch (Exception e) {
            return -1;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

    }

    public void saveDeviceRealTuTkId(String realTuTkPushid, String pushId) {
        // Sets the tutkpushid on every device row sharing this push id.
        String sql = "update dvr_usr set tutkpushid=? where pushid=?";
        db.execSQL(sql, new Object[]{realTuTkPushid, pushId});
    }

    public void saveDeviceRealTuTkIdByDDNSID(String realTuTkPushid, String ddnsID) {
        String sql = "update dvr_usr set tutkpushid=? where ddnsid=?";
        // Same update keyed by ddnsid, skipped when the connection is closed.
        if (db.isOpen()) {
            db.execSQL(sql, new Object[]{realTuTkPushid, ddnsID});
        }
    }
}
