/*
 * Turns alarm pushes from three sources into AlarmInfoModel objects and posts them as system
 * notifications: a Dallatia payload, GCM data, and base64 JSON from TUTK. Each
 * getAlarmInfoModelBy* method looks up the device in DeviceRepostiory by push ID and drops the
 * alarm when the device is unknown or its push switch isn't 1. It then converts the device-local
 * time text to epoch millis using the message's offset in seconds and hands everything to
 * getAlarmInfoModel. The *BgMessage methods first copy Bundle extras into the matching bean, and
 * sendNotification and sendCustomNotification rebuild the title, content and time text from the
 * model through getAlarmType, getContentInfo and getAlarmTimeFormat. Two static maps filled by
 * initData at class load, and two shared SimpleDateFormat instances whose time zone is reset on
 * each use, are the state all of this shares.
 */
package com.dallatia.camviewplus.notification.datagenerator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.DallatiaMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.vvpush.GCMAlarmBean;
import com.dallatia.camviewplus.utils.DeviceSetupHelper;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.TimeUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MessageRecevierHelper {

    private static final String TAG = "MessageRecevierHelper";
    /**
     * Pattern of the time strings in GCM and TUTK messages. It is shared and mutable: getAlarmTime
     * sets its time zone before each parse, so the zone left on it is whatever the last caller
     * set.
     */
    private static final SimpleDateFormat HHmmss_MMddyyyy_DataFormat =
        new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy", Locale.getDefault());

    /**
     * Pattern of Dallatia time strings and of every time text shown in notifications. Its time
     * zone is likewise reset by getAlarmTime and by getAlarmTimeFormat(long, long).
     */
    private static final SimpleDateFormat yyMMdd_HHmmss_DataFormat =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


    /**
     * Alarm type to localized title text, read by getAlarmType for every alarm that is not in the
     * storage family; a type with no entry yields a null title.
     */
    private static final HashMap<RSDefine.RSAlarmType, String> mAlarmTypeMap = new HashMap<>();

    /**
     * Maps alarm types to the type text carried in the push payload. getDallatiaAlarmType searches
     * it by value to recover the alarm type.
     */
    private static final HashMap<RSDefine.RSAlarmType, String> mDallatiaAlarmTypeMap = new HashMap<>();

    private static final int DEFAULT_CAPACITY = 15;

    static {
        // Runs when the class loads, so Utils.getApp() must already return the application the
        // first time this class is touched.
        initData();
    }

    /**
     * Fills both maps from string resources. Clearing first means a repeated call rebuilds the
     * entries from the current resource strings rather than keeping the old ones alongside.
     */
    public static void initData() {
        mAlarmTypeMap.clear();
        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_IO_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_IO));
        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));

        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_DEVSTATUS_REPORT_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_DEV_STATUS));
        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));

        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));

        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));

        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));

        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_FACE_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_FACE));

        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E,
            Utils.getApp().getString(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE));

        mAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HUMANDETECT));

        // Keys here are matched against the Type text of Dallatia payloads; storage failures get
        // one alarm type each, whereas mAlarmTypeMap has only the single HDD status entry.
        mDallatiaAlarmTypeMap.clear();
        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_IO_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_IO));
        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_MOTION));
        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_VIDEO_LOSS));
        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_INTELLECT));

        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_PIR));
        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_LOWPOWER));

        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FERROR));

        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FULL));

        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_UNFORMAT));

        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_NULL));

        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_READONLY));

        mDallatiaAlarmTypeMap.put(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E,
            Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_PERSON));
    }

    /**
     * Reverse lookup by a linear scan comparing each value with equals. Text that matches nothing,
     * including null, leaves the PIR default, so an unrecognized Dallatia type is reported as a
     * PIR alarm. If two types shared the same text, the one iterated last would win, and HashMap
     * iteration order is unspecified.
     */
    public static int getDallatiaAlarmType(String str) {
        RSDefine.RSAlarmType result = RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E;
        for (RSDefine.RSAlarmType key : mDallatiaAlarmTypeMap.keySet()) {
            if (mDallatiaAlarmTypeMap.get(key).equals(str)) {
                result = key;
            }
        }
        return result.getValue();
    }

    /**
     * Dallatia payloads carry a MAC-style ID, so it is normalized before the lookup. The channel
     * name comes from the payload, and the HDD sub type is derived from the type text.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaAlarm(DallatiaMessageBean dallatiaMessageBean, int mPushOffset) {
        if (dallatiaMessageBean == null) {
            return null;
        }

        // For example "aa-bb" becomes "PUSHAABB", the form passed to getDeviceByPushID.
        String mac = getBradalorDallatiaPushId(dallatiaMessageBean.getPushID());

        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(mac);
        if (rsDevice == null) {
            return null;
        }

        // Only a push switch of exactly 1 lets the alarm through; any other value drops it
        // silently with a null result.
        if (rsDevice.getModel().getPushOn() != 1) {
            return null;
        }
        AlarmInfoModel alarmInfoModel = null;

        int typeValue = getDallatiaAlarmType(dallatiaMessageBean.getType());
        // storage sub type, -1 when the message is not a storage alarm
        int hddSubType = -1;
        // Each matching check overwrites hddSubType with the codes generationalArmTypeContent
        // reads back. The unformatted text gives 2, shown as the storage label with the
        // unformatted reason, while the empty-storage text gives 0, shown with the error reason.
        if (Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_NULL).equals(dallatiaMessageBean.getType())) {
            hddSubType = 0;
        }
        if (Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_UNFORMAT).equals(dallatiaMessageBean.getType())) {
            hddSubType = 2;
        }
        if (Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FERROR).equals(dallatiaMessageBean.getType())) {
            hddSubType = 3;
        }
        if (Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FULL).equals(dallatiaMessageBean.getType())) {
            hddSubType = 4;
        }
        if (Utils.getApp().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_READONLY).equals(dallatiaMessageBean.getType())) {
            hddSubType = 6;
        }
        // A missing or non-numeric TimeDiff keeps the offset at 0 seconds; Long.parseLong(null)
        // also throws NumberFormatException, so a null offset lands in the catch too.
        long timeDiff = 0;

        try {
            timeDiff = Long.parseLong(dallatiaMessageBean.getTimeDiff());
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        // The stored push ID is the device's own from its model, not the raw payload value.
        // String.valueOf turns the non-storage -1 into "-1", which getAlarmType only reads for
        // storage-family types.
        alarmInfoModel = getAlarmInfoModel(typeValue,
            rsDevice.getModel().getPushID(),
            mPushOffset,
            dallatiaMessageBean.getChannel(),
            "",
            dallatiaMessageBean.getChannelName(),
            dallatiaMessageBean.getTime(),
            getAlarmTime(yyMMdd_HHmmss_DataFormat, dallatiaMessageBean.getTime(), dallatiaMessageBean.getTimeDiff()),
            "", String.valueOf(hddSubType), "", null, timeDiff, false);

        return alarmInfoModel;
    }

    /**
     * Same gatekeeping as the Dallatia path, but the GCM push ID is looked up exactly as received.
     * The face group and face identity are copied into a FaceAlarmInfo attached to the model.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMFaceAlarm(GCMAlarmBean gcmAlarmBean, int mPushOffset) {
        if (gcmAlarmBean == null) {
            return null;
        }
        String mac = gcmAlarmBean.getPushID();
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(mac);
        if (rsDevice == null) {
            return null;
        }

        if (rsDevice.getModel().getPushOn() != 1) {
            return null;
        }
        AlarmInfoModel alarmInfoModel = null;

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(gcmAlarmBean.getGroupId());
        faceAlarmInfo.setGroupName(gcmAlarmBean.getGroupName());
        faceAlarmInfo.setFaceId(gcmAlarmBean.getFaceId());
        faceAlarmInfo.setFaceName(gcmAlarmBean.getFaceName());

        long timeDiff = 0;

        try {
            timeDiff = Long.parseLong(gcmAlarmBean.getTimeDiff());
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        // Integer.valueOf throws NumberFormatException for a missing or non-numeric alarm type,
        // and nothing here catches it, so the exception leaves this method.
        alarmInfoModel = getAlarmInfoModel(Integer.valueOf(gcmAlarmBean.getAlarmType()),
            rsDevice.getModel().getPushID(),
            mPushOffset,
            gcmAlarmBean.getChannelID(),
            "",
            "",
            gcmAlarmBean.getAlarmTime(),
            getAlarmTime(HHmmss_MMddyyyy_DataFormat, gcmAlarmBean.getAlarmTime(), gcmAlarmBean.getTimeDiff()),
            "", "", "", faceAlarmInfo, timeDiff, false);

        return alarmInfoModel;

    }

    /**
     * Works like the GCM face variant, except that the detected object type is also copied into
     * FaceAlarmInfo.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMHumanVehicleAlarm(GCMAlarmBean gcmAlarmBean, int mPushOffset) {
        if (gcmAlarmBean == null) {
            return null;
        }
        String mac = gcmAlarmBean.getPushID();
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(mac);
        if (rsDevice == null) {
            return null;
        }

        if (rsDevice.getModel().getPushOn() != 1) {
            return null;
        }
        AlarmInfoModel alarmInfoModel = null;

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(gcmAlarmBean.getGroupId());
        faceAlarmInfo.setGroupName(gcmAlarmBean.getGroupName());
        faceAlarmInfo.setFaceId(gcmAlarmBean.getFaceId());
        faceAlarmInfo.setFaceName(gcmAlarmBean.getFaceName());
        faceAlarmInfo.setObjType(gcmAlarmBean.getObjType());

        long timeDiff = 0;

        try {
            timeDiff = Long.parseLong(gcmAlarmBean.getTimeDiff());
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        alarmInfoModel = getAlarmInfoModel(Integer.valueOf(gcmAlarmBean.getAlarmType()),
            rsDevice.getModel().getPushID(),
            mPushOffset,
            gcmAlarmBean.getChannelID(),
            "",
            "",
            gcmAlarmBean.getAlarmTime(),
            getAlarmTime(HHmmss_MMddyyyy_DataFormat, gcmAlarmBean.getAlarmTime(), gcmAlarmBean.getTimeDiff()),
            "", "", "", faceAlarmInfo, timeDiff, false);

        return alarmInfoModel;

    }

    /**
     * Plain GCM alarms carry no face data; the HDD model, sub type and serial pass through as
     * strings for getAlarmType to interpret later.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMAlarm(GCMAlarmBean gcmAlarmBean, int mPushOffset) {
        if (gcmAlarmBean == null) {
            return null;
        }
        String mac = gcmAlarmBean.getPushID();

        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(mac);
        if (rsDevice == null) {
            return null;
        }

        if (rsDevice.getModel().getPushOn() != 1) {
            return null;
        }
        AlarmInfoModel alarmInfoModel = null;

        long timeDiff = 0;

        try {
            timeDiff = Long.parseLong(gcmAlarmBean.getTimeDiff());
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        alarmInfoModel = getAlarmInfoModel(Integer.valueOf(gcmAlarmBean.getAlarmType()),
            rsDevice.getModel().getPushID(),
            mPushOffset,
            gcmAlarmBean.getChannelID(),
            "",
            "",
            gcmAlarmBean.getAlarmTime(),
            getAlarmTime(HHmmss_MMddyyyy_DataFormat, gcmAlarmBean.getAlarmTime(), gcmAlarmBean.getTimeDiff()),
            gcmAlarmBean.getHDDModel(),
            gcmAlarmBean.getHddSubType(),
            gcmAlarmBean.getHDDSN(),
            null, timeDiff, false);
        return alarmInfoModel;
    }

    /**
     * Parses the offset text in seconds and delegates. A missing or non-numeric offset leaves the
     * alarm time at the current clock time, while the callers store a timeDiff of 0 for the same
     * input.
     */
    private static long getAlarmTime(DateFormat dateFormat, String alarmTime, String timeDiff) {
        long result = System.currentTimeMillis();
        try {
            result = getAlarmTime(dateFormat, alarmTime, Long.valueOf(timeDiff));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Reads alarmTime as wall-clock time in the device's zone. The offset in seconds becomes
     * milliseconds (3600 becomes 3600000), DeviceSetupHelper turns that into a GMT offset string,
     * and that zone is set on dateFormat before parsing. Any exception, including one from a
     * string that doesn't fit the pattern, returns the current time instead of propagating.
     */
    public static long getAlarmTime(DateFormat dateFormat, String alarmTime, long timeDiff) {
        long result = System.currentTimeMillis();
        try {
            long gmtMilliseconds = timeDiff * 1000;
            String gmtString = DeviceSetupHelper.createGmtOffsetString(true, true, gmtMilliseconds);

            // TimeZone.getTimeZone falls back to GMT for an ID it cannot parse, so an unexpected
            // offset string shifts the result rather than failing.
            TimeZone tzone = TimeZone.getTimeZone(gmtString);
            dateFormat.setTimeZone(tzone);
            result = TimeUtils.string2Millis(alarmTime, dateFormat);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * TUTK beans give the offset as a number, so the long overload of getAlarmTime is called
     * directly and the same value is stored as timeDiff. The push ID is trimmed before lookup, and
     * the numeric group and face IDs are stored as text.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkFaceAlarm(TutkMessageBean tutkMessageBean, String mChannelName, int mPushOffset) {
        RSDevice rsDevice;
        rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(tutkMessageBean.getPushID().trim());
        if (rsDevice == null || rsDevice.getModel().getPushOn() != 1) {
            return null;
        }

        AlarmInfoModel alarmInfoModel = null;
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(tutkMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(tutkMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(tutkMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(tutkMessageBean.getFaceName());

        alarmInfoModel = getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()),
            rsDevice.getModel().getPushID(),
            mPushOffset,
            tutkMessageBean.getChannelID(),
            tutkMessageBean.getIoName(),
            mChannelName,
            tutkMessageBean.getAlarmTime(),
            getAlarmTime(HHmmss_MMddyyyy_DataFormat, tutkMessageBean.getAlarmTime(), tutkMessageBean.getTimeDiff()),
            "", "", "", faceAlarmInfo, tutkMessageBean.getTimeDiff(), false);

        return alarmInfoModel;
    }

    /**
     * Same as the TUTK face path, plus the detected object type copied into FaceAlarmInfo.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkHumanVehicleAlarm(TutkMessageBean tutkMessageBean, String mChannelName, int mPushOffset) {
        RSDevice rsDevice;
        rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(tutkMessageBean.getPushID().trim());
        if (rsDevice == null || rsDevice.getModel().getPushOn() != 1) {
            return null;
        }

        AlarmInfoModel alarmInfoModel = null;
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(tutkMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(tutkMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(tutkMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(tutkMessageBean.getFaceName());
        faceAlarmInfo.setObjType(tutkMessageBean.getObjType());

        alarmInfoModel = getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()),
            rsDevice.getModel().getPushID(),
            mPushOffset,
            tutkMessageBean.getChannelID(),
            tutkMessageBean.getIoName(),
            mChannelName,
            tutkMessageBean.getAlarmTime(),
            getAlarmTime(HHmmss_MMddyyyy_DataFormat, tutkMessageBean.getAlarmTime(), tutkMessageBean.getTimeDiff()),
            "", "", "", faceAlarmInfo, tutkMessageBean.getTimeDiff(), false);

        return alarmInfoModel;
    }

    /**
     * General TUTK alarm; the numeric HDD sub type is turned into text so getAlarmType can parse
     * it back.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkAlarm(TutkMessageBean tutkMessageBean, String mChannelName, int mPushOffset) {
        if (tutkMessageBean == null) {
            return null;
        }

        RSDevice rsDevice;
        rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(tutkMessageBean.getPushID().trim());
        if (rsDevice == null || rsDevice.getModel().getPushOn() != 1) {
            return null;
        }


        AlarmInfoModel alarmInfoModel = null;
        alarmInfoModel = getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()),
            rsDevice.getModel().getPushID(),
            mPushOffset,
            tutkMessageBean.getChannelID(),
            tutkMessageBean.getIoName(),
            mChannelName,
            tutkMessageBean.getAlarmTime(),
            getAlarmTime(HHmmss_MMddyyyy_DataFormat, tutkMessageBean.getAlarmTime(), tutkMessageBean.getTimeDiff()),
            "",
            String.valueOf(tutkMessageBean.getHddSubType()),
            "",
            null, tutkMessageBean.getTimeDiff(), false);

        return alarmInfoModel;

    }

    /**
     * The one place that fills AlarmInfoModel, so models from each source carry the same set of
     * fields: epoch time plus the raw time text, type, channel value, IO name, push ID, HDD
     * details, optional face data, offset and selection flag.
     */
    private static AlarmInfoModel getAlarmInfoModel(int type, String pushID,
                                                    int pushType, String channelID, String ioName,
                                                    String channelName,
                                                    String alarmTimeString, long alarmTime,
                                                    String hddModel, String hddSubType,
                                                    String hddsn,
                                                    FaceAlarmInfo faceAlarmInfo, long timeDiff, boolean selected) {
        AlarmInfoModel alarmInfoModel = new AlarmInfoModel();
        alarmInfoModel.setAlarmTime(alarmTime);
        alarmInfoModel.setAlarmTimeFormat(alarmTimeString);
        alarmInfoModel.setAlarmType(type);
        alarmInfoModel.setChannelID(channelID);
        alarmInfoModel.setIoName(ioName);
        alarmInfoModel.setPushID(pushID);

        alarmInfoModel.setHddmodel(hddModel);
        alarmInfoModel.setHddSubType(hddSubType);
        alarmInfoModel.setHddsn(hddsn);

        alarmInfoModel.setFaceAlarmInfo(faceAlarmInfo);
        alarmInfoModel.setTimeDiff(timeDiff);
        alarmInfoModel.setSelected(selected);
        return alarmInfoModel;
    }

    /**
     * Resolves a channel mask to the device's channel names joined with ", ". For example, mask
     * "5" gives channels 0 and 2, and so "Front, Back" if both exist. Channels the device lacks
     * are skipped, so an empty string, not null, comes back when none match.
     */
    public static String getChannelName(RSDevice rsDevice, String channelID) {
        if (TextUtils.isEmpty(channelID)) {
            return null;
        }

        if (rsDevice == null) {
            return null;
        }

        List<Integer> channelIdList = getChannelIndexByChannelId(channelID);
        if (channelIdList == null) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (Integer channelId : channelIdList) {
            RSChannel rsChannel = rsDevice.getChannelByNo(channelId);
            if (rsChannel == null) {
                continue;
            }
            // The separator goes only between names, so the result has no leading or trailing
            // comma.
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(rsChannel.getModel().getChannelName());
        }

        return stringBuilder.toString().trim();
    }

    /**
     * For push type DallaTiaPush and for face or human/vehicle alarms, channelID is first read as
     * one channel number. For example, "3" means channel 3 and not channels 0 and 1. A non-numeric
     * value falls back to mask decoding.
     */
    public static String getChannelName(int alarmType, String pushID, String channelID) {
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(pushID);
        if (rsDevice == null) {
            return null;
        }
        String mChannelName = null;

        // The test uses the device's configured push type, not anything carried by the alarm
        // itself.
        int type = rsDevice.getModel().getPushType();
        if (RSDefine.RSPushType.DallaTiaPush.getValue() == type
                || RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmType) {
            try {
                Integer index = Integer.valueOf(channelID);
                // A channel number the device lacks leaves the name null here; it does not fall
                // back to mask decoding.
                if (rsDevice.getChannelByNo(index) != null && rsDevice.getChannelByNo(index).getModel() != null) {
                    mChannelName = rsDevice.getChannelByNo(index).getModel().getChannelName();
                }
            } catch (NumberFormatException ex) {
                mChannelName = getChannelName(rsDevice, channelID);
            }
        } else {
            // Other push types are always treated as sending a channel mask.
            mChannelName = getChannelName(rsDevice, channelID);
        }

        return mChannelName;
    }

    // Each "-"-separated part is a 32-bit channel mask; set bits give channel indexes.
    public static List<Integer> getChannelIndexByChannelId(String channelID) {
        if (TextUtils.isEmpty(channelID)) {
            return null;
        }

        List<Integer> channelList = new ArrayList<>();
        // Example: "5-1" splits into 5 and 1. Bits 0 and 2 of the first part give indexes 0 and 2,
        // and bit 0 of the second part gives 32, so the list is [0, 2, 32].
        String[] channels = channelID.split("-");
        int elementCount = channels.length;
        for (int i = 0; i < elementCount; i++) {
            // Long.valueOf throws NumberFormatException on a non-numeric part, and it propagates
            // to the caller.
            long channelNode = Long.valueOf(channels[i]);
            // Only the low 32 bits of each part are read, so index i*32+j stays inside that part's
            // block of 32 channels.
            for (int j = 0; j < 32; j++) {
                int index = i * 32 + j;
                long result = channelNode >> j;
                if ((result & 1) == 1) {
                    channelList.add(index);
                }
            }
        }

        return channelList;
    }

    /**
     * Posts the alarm with a custom RemoteViews layout holding the icon, title, content and time.
     * The model is checked against the repository again, so a device that was removed or switched
     * off after the model was built posts nothing.
     */
    public static void sendCustomNotification(Context mContext, Intent intent, int notifyID, AlarmInfoModel alarmInfoModel) {
        if (mContext == null) {
            return;
        }
        if (alarmInfoModel == null) {
            return;
        }

        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(alarmInfoModel.getPushID().trim());
        if (rsDevice == null || rsDevice.getModel().getPushOn() != 1) {
            return;
        }

        String alarmType = getAlarmType(alarmInfoModel.getAlarmType(), alarmInfoModel.getHddSubType());

        NotificationManager notiManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code notifyID with FLAG_UPDATE_CURRENT means a later alarm with the same
        // notifyID and an equal intent updates the existing PendingIntent's extras instead of
        // making a new one.
        @SuppressLint("WrongConstant")
        PendingIntent contentIntent = PendingIntent.getService(mContext,
                notifyID,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_custom_notification);
        mRemoteViews.setImageViewResource(R.id.notification_icon, R.drawable.notification_icon);
        mRemoteViews.setTextViewText(R.id.notification_title, alarmType);
        mRemoteViews.setTextViewText(R.id.notification_content, getContentInfo(alarmInfoModel.getAlarmType(), alarmInfoModel.getPushID(), alarmInfoModel.getChannelID(), alarmInfoModel.getIoName()));
        mRemoteViews.setTextViewText(R.id.notification_time,
                getAlarmTimeFormat(alarmInfoModel.getAlarmTime(), alarmInfoModel.getTimeDiff()));

        Notification notification;
        // From Android O on, a channel must exist before posting, so this path creates one each
        // time with the app name as its ID. Creating a channel whose ID already exists does not
        // replace the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(mContext.getString(R.string.app_name), "alarm", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            notiManager.createNotificationChannel(channel);

            notification = new NotificationCompat.Builder(mContext,mContext.getString(R.string.app_name))
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContent(mRemoteViews)
                    .setContentTitle(alarmType)
                    .setColor(mContext.getResources().getColor(R.color.colorPrimaryDark))
                    .setContentIntent(contentIntent).build();
        } else {
            // Builder without a channel ID for older releases; setCustomContentView replaces the
            // standard layout with the RemoteViews.
            notification = new NotificationCompat.Builder(mContext)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setCustomContentView(mRemoteViews)
                    .setContentTitle(alarmType)
                    .setContentIntent(contentIntent)
                    .setColor(mContext.getResources().getColor(R.color.colorPrimaryDark))
                    .build();
        }
        // The defaults and LED fields are set on the built Notification. From O on, the channel's
        // own settings govern sound and lights instead.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 5000;
        // Plain assignment, so flags ends up holding only auto-cancel and the notification
        // disappears when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Tag plus ID identify the notification. A second alarm from the same device with the same
        // notifyID replaces the first, while a different notifyID adds another entry.
        notiManager.notify(alarmInfoModel.getPushID(), notifyID, notification);
    }

    public static void sendNotification(@NonNull Context mContext, Intent intent, int notifyID, @NonNull AlarmInfoModel alarmInfoModel) {
        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(alarmInfoModel.getPushID().trim());
        if (rsDevice == null || rsDevice.getModel().getPushOn() != 1) {
            return;
        }

        String alarmType = getAlarmType(alarmInfoModel.getAlarmType(), alarmInfoModel.getHddSubType());



        String contentInfo = getContentInfo(alarmInfoModel.getAlarmType(), alarmInfoModel.getPushID(), alarmInfoModel.getChannelID(), alarmInfoModel.getIoName());

        @SuppressLint("WrongConstant")
        PendingIntent contentIntent = PendingIntent.getService(mContext,
                notifyID,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        String alarmTime = getAlarmTimeFormat(alarmInfoModel.getAlarmTime(), alarmInfoModel.getTimeDiff());
        NotificationManager notiManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Null before O, where NotificationCompat ignores the channel ID.
        String mChannel = getOrCreateChannel(mContext, mContext.getString(R.string.app_name), "alarm");

        Notification notification = new NotificationCompat.Builder(mContext, mChannel)
                .setContentTitle(alarmType)
                .setContentText(contentInfo + "\n" + alarmTime)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(contentInfo + "\n" + alarmTime))
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(mContext.getResources().getColor(R.color.colorPrimaryDark))
                .setContentIntent(contentIntent)
                .build();

        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 5000;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notiManager.notify(alarmInfoModel.getPushID(), notifyID, notification);


    }


    /**
     * Returns the ID of an existing channel untouched, or creates the channel with default
     * importance, lights and badge. An empty ID is returned as is without creating anything, and
     * before O the method returns null because channels don't exist there.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static String getOrCreateChannel(Context context, String notificationChannelId, String notificationChannelName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationManager notificationManager =
                context.getSystemService(NotificationManager.class);


        // The id of the channel.
        String channelId = notificationChannelId;

        // The user-visible name of the channel.
        CharSequence channelName = notificationChannelName;
        if (!TextUtils.isEmpty(channelId)) {
            if (notificationManager.getNotificationChannel(channelId) != null) {
                return channelId;
            }
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        return channelId;
    }

    /**
     * Storage label followed by the reason in parentheses, chosen by sub type: 0, 3 and 5 read as
     * error, 1 and 4 as full, 2 as unformatted and 6 as read-only. Any other value, including the
     * -1 used for unparsable input, gives an empty string.
     */
    private static String generationalArmTypeContent(int mHddSubType) {
        StringBuilder content = new StringBuilder();

        switch (mHddSubType) {
            case 0:
            case 3:
            case 5:
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
                content.append(")");
                break;
            case 1:
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
                content.append(")");
                break;
            case 2:
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
                content.append(")");
                break;
            case 4:
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
                content.append(")");
                break;
            case 6:
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                content.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY));
                content.append(")");
                break;
            default:
                break;
        }

        return content.toString();
    }

    /**
     * Storage-family alarm types are titled from the HDD sub type instead of from the type itself;
     * every other type is looked up in mAlarmTypeMap.
     */
    public static String getAlarmType(int alarmType, String hddSubType) {
        if (RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue() == alarmType) {
            StringBuilder result = new StringBuilder();
            // Stays -1 when hddSubType is null or not numeric, because Integer.valueOf(null) also
            // throws NumberFormatException; generationalArmTypeContent maps -1 to an empty title.
            Integer mHddSubType = -1;
            try {
                mHddSubType = Integer.valueOf(hddSubType);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            result.append(generationalArmTypeContent(mHddSubType));
            return result.toString();
        }

        return mAlarmTypeMap == null ? "" : mAlarmTypeMap.get(RSDefine.RSAlarmType.valueOf(alarmType));
    }

    /**
     * An unknown push ID gives an empty name, so getContentInfo never starts its builder from
     * null.
     */
    public static String getDeviceName(String mac) {
        final RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(mac);
        return rsDevice == null ? "" : rsDevice.getModel().getDevName();
    }

    /**
     * Returns 0 for a push ID with no matching device.
     */
    public static long getPrimaryKey(String mac) {
        final RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(mac);
        return rsDevice == null ? 0 : rsDevice.getModel().getPrimaryKey();
    }

    /**
     * Builds "device - channel" or "device - io(channel)". For example, device Gate, channel Cam1
     * and IO Door give "Gate - Door(Cam1)". With no channel name the IO name is dropped too and
     * only the device name remains. trim strips only outer spaces, so with an unknown device the
     * text starts with "- ".
     */
    public static String getContentInfo(int alarmType, String mac, String channelIds, String ioName) {
        String deviceName = getDeviceName(mac);
        String channelName = getChannelName(alarmType, mac, channelIds);

        StringBuilder sb = new StringBuilder(deviceName);
        if (!TextUtils.isEmpty(channelName)) {
            if (!TextUtils.isEmpty(ioName)) {
                sb.append(" - ");
                sb.append(ioName + "(" + channelName + ")");
            } else {
                sb.append(" - ");
                sb.append(channelName);
            }
        }

        String contentInfo = sb.toString();

        return contentInfo.trim();
    }

    /**
     * Converts GCM or TUTK time text from the HH:mm:ss - MM/dd/yyyy pattern to yyyy-MM-dd
     * HH:mm:ss; other push types return the text unchanged, and an unknown device gives an empty
     * string. The method is synchronized on the class together with the other overload, so those
     * two don't interleave on the shared formats.
     */
    public synchronized static String getAlarmTimeFormat(String mac, String time) {
        String mAlarmTimeFormat = "";

        RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPushID(mac);
        if (rsDevice == null) {
            return mAlarmTimeFormat;
        }

        long millis = 0;
        int type = rsDevice.getModel().getPushType();
        if (RSDefine.RSPushType.GCMPush.getValue() == type || RSDefine.RSPushType.TutkPush.getValue() == type) {
            millis = TimeUtil.string2Millis(time, HHmmss_MMddyyyy_DataFormat);
            mAlarmTimeFormat = TimeUtil.millis2String(millis, yyMMdd_HHmmss_DataFormat);
        } else {
            mAlarmTimeFormat = time;
        }

        return mAlarmTimeFormat;
    }

    /**
     * Formats epoch millis with the shared yyyy-MM-dd pattern in a zone built from timeDiff
     * exactly as getAlarmTime builds it for parsing. A time parsed there with the same offset
     * therefore formats back to the wall-clock text the device sent.
     */
    public synchronized static String getAlarmTimeFormat(long millis, long timeDiff) {

        String gmtOffsetStr = DeviceSetupHelper.createGmtOffsetString(true, true, timeDiff * 1000);
        RSLog.d(TAG, "getAlarmTimeFormat, gmt: " + gmtOffsetStr);
        final TimeZone timeZone = TimeZone.getTimeZone(gmtOffsetStr);
        yyMMdd_HHmmss_DataFormat.setTimeZone(timeZone);
        return TimeUtils.millis2String(millis, yyMMdd_HHmmss_DataFormat);
    }

    /**
     * Rebuilds a Dallatia bean from extras delivered in the background and runs the normal
     * Dallatia path; an absent or empty PushID returns null before any lookup.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaBgMessage(Bundle paramsExtras) {
        if (paramsExtras == null) {
            return null;
        }

        if (TextUtils.isEmpty(paramsExtras.getString("PushID"))) {
            return null;
        }

        DallatiaMessageBean msgBean = new DallatiaMessageBean();
        msgBean.setPushID(paramsExtras.getString("PushID"));
        msgBean.setType(paramsExtras.getString("Type"));
        msgBean.setChannel(paramsExtras.getString("Channel"));
        msgBean.setChannelName(paramsExtras.getString("ChannelName"));
        msgBean.setDeviceName(paramsExtras.getString("DeviceName"));
        msgBean.setTime(paramsExtras.getString("Time"));
        msgBean.setHDDModel(paramsExtras.getString("HDDModel"));
        msgBean.setHDDSN(paramsExtras.getString("hddSubType"));
        msgBean.setHDDSN(paramsExtras.getString("HDDSN"));
        msgBean.setTimeDiff(paramsExtras.getString("TimeDiff"));
        return getAlarmInfoModelByDallatiaAlarm(msgBean, RSDefine.RSPushType.DallaTiaPush.getValue());
    }

    /**
     * Copies only the face-related extras; no TimeDiff extra is read, so the offset comes from the
     * bean as constructed.
     */
    public static AlarmInfoModel getAlarmModelByGCMFaceBgMessage(Bundle data) {
        if (data == null) {
            return null;
        }
        if (TextUtils.isEmpty(data.getString("pushID"))) {
            return null;
        }
        GCMAlarmBean gcmAlarmBean = new GCMAlarmBean();
        gcmAlarmBean.setAlarmTime(data.getString("alarmTime"));
        gcmAlarmBean.setPushID(data.getString("pushID"));
        gcmAlarmBean.setChannelID(data.getString("channelID"));
        gcmAlarmBean.setGroupName(data.getString("groupName"));
        gcmAlarmBean.setFaceName(data.getString("faceName"));
        gcmAlarmBean.setAlarmType(data.getString("alarmType"));
        gcmAlarmBean.setGroupId(data.getString("groupId"));
        gcmAlarmBean.setFaceId(data.getString("faceId"));
        return getAlarmInfoModelByGCMFaceAlarm(gcmAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
    }

    /**
     * Copies the plain-alarm and HDD extras, whose keys are in camel case unlike the Dallatia
     * extras, then runs the normal GCM path.
     */
    public static AlarmInfoModel getAlarmModelByGCMBgMessage(Bundle data) {
        if (data == null) {
            return null;
        }
        if (TextUtils.isEmpty(data.getString("pushID"))) {
            return null;
        }
        GCMAlarmBean gcmAlarmBean = new GCMAlarmBean();
        gcmAlarmBean.setAlarmTime(data.getString("alarmTime"));
        gcmAlarmBean.setAlarmType(data.getString("alarmType"));
        gcmAlarmBean.setChannelID(data.getString("channelID"));
        gcmAlarmBean.setPushID(data.getString("pushID"));
        gcmAlarmBean.setHDDModel(data.getString("HDDModel"));
        gcmAlarmBean.setHDDSN(data.getString("HDDSN"));
        gcmAlarmBean.setHddSubType(data.getString("hddSubType"));
        return getAlarmInfoModelByGCMAlarm(gcmAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
    }

    /**
     * A null bean, meaning no msg extra, returns null before the face path runs.
     */
    public static AlarmInfoModel getAlarmModelByTUTKFaceBgMessage(Bundle paramsExtras) {
        TutkMessageBean tutkMessageBean = getTutkMessageBean(paramsExtras);
        if (tutkMessageBean == null) {
            return null;
        }
        return getAlarmInfoModelByTutkFaceAlarm(tutkMessageBean, null, RSDefine.RSPushType.TutkPush.getValue());
    }

    public static AlarmInfoModel getAlarmModelByTUTKBgMessage(Bundle paramsExtras) {
        TutkMessageBean tutkMessageBean = getTutkMessageBean(paramsExtras);
        return getAlarmInfoModelByTutkAlarm(tutkMessageBean, null, RSDefine.RSPushType.GCMPush.getValue());
    }

    /**
     * The msg extra holds base64-encoded JSON. It is decoded to bytes, turned into a String with
     * the platform default charset, and parsed by Gson into the bean.
     */
    public static TutkMessageBean getTutkMessageBean(Bundle paramsExtras) {
        Gson gson = new Gson();
        if (paramsExtras.getString("msg") == null) {
            return null;
        }
        String msg = paramsExtras.getString("msg");
        byte[] result = EncodeUtils.base64Decode(msg);
        String jsonStr = new String(result);
        TutkMessageBean tutkMessageBean = gson.fromJson(jsonStr, TutkMessageBean.class);
        return tutkMessageBean;
    }

    /**
     * The three push-ID helpers all delegate to formatMacAddr, so IDs from each of these services
     * are normalized the same way.
     */
    public static String getBradalorBiaduPushId(String mac) {
        return formatMacAddr(mac);
    }

    public static String getBradalorGCMPushId(String mac) {
        return formatMacAddr(mac);
    }

    public static String getBradalorDallatiaPushId(String mac) {
        return formatMacAddr(mac);
    }

    /**
     * Normalizes a MAC-style ID into the form getAlarmInfoModelByDallatiaAlarm looks devices up
     * with; for example "ab-cd-ef" becomes "PUSHABCDEF". Null or empty input gives null.
     */
    public static String formatMacAddr(String macAddr) {
        if (TextUtils.isEmpty(macAddr)) {
            return null;
        }

        return "PUSH" + macAddr.replace("-", "").toUpperCase();
    }

}
