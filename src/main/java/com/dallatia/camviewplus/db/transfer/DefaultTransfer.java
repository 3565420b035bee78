/*
 * Copies devices and alarm records from an old database into the current greenDAO tables, then
 * moves saved snapshots and recordings into the current media folders under new names. init must
 * succeed first, because it checks that equipment.db exists and sets up the old DAOs through
 * OldGreenDaoHelper. transferDevices must run before transferImage and transferVideo, since the
 * new file names look up each device's new primary key by its name. transferFinish deletes the old
 * database and media folder, so it has to come last. Each record runs in its own try block, so a
 * failing row or file is logged and skipped without stopping the rest.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.DeviceModelDao;
import com.dallatia.camviewplus.db.transfer.model.OldAlarmInfoModel;
import com.dallatia.camviewplus.db.transfer.model.OldDeviceModel;
import com.dallatia.camviewplus.db.transfer.model.OldImageModel;
import com.dallatia.camviewplus.db.transfer.model.OldVideoModel;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.DeviceSetupHelper;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.common.security.EncryptionUtils;
import com.tencent.bugly.crashreport.BuglyLog;

import org.greenrobot.greendao.query.WhereCondition;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 默认数据库转换
 */
public class  DefaultTransfer extends BaseTransfer {

    private static final String TAG = "DefaultTransfer";
    /**
     * Pattern of the stored alarm event time. Its time zone is reset for each alarm in
     * transferAlarmInfo, so the instance keeps the zone from the last parsed row.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy", Locale.ENGLISH);
    private String imagePath;
    private String recordPath;
    private String oldPath;
    private String oldDbPath;

    @Override
    public boolean init(Context context) {
        String equipmentDbPath = PathUtils.getInternalAppDbPath("equipment.db");
        String appdataDbPath = PathUtils.getInternalAppDbPath("appdata.db");
        // Only equipment.db is treated as the old database; whether it exists decides whether the
        // transfer goes ahead.
        oldDbPath = equipmentDbPath;
        oldPath = getOldFilePath();
        // Old media live under the old root, images in /images and recordings in /record; the move
        // steps read from both.
        imagePath = oldPath + "/images";
        recordPath = oldPath + "/record";
        RSLog.e(TAG, "transferData");
        try {
            if (!FileUtils.isFileExists(oldDbPath)) {
                RSLog.e(TAG, "=============can't get old db!==========");
                return false;
            }
            // A writable database is opened through DBOpenHelper before the old DAOs are set up;
            // if either step throws, the catch removes the old data and init returns false.
            DBOpenHelper dbOpenHelper = new DBOpenHelper(context);
            dbOpenHelper.getWritableDatabase();
            OldGreenDaoHelper.initOldGreenDao();
            return true;
        } catch (Exception e) {
            RSLog.e(TAG, "transferData error");
            // After this deletion a later init finds no old db and returns false, so a failed
            // transfer is not retried.
            FileUtils.delete(equipmentDbPath);
            FileUtils.delete(oldPath);
        }

        return false;
    }


    /**
     * 旧数据库转设备
     */
    @Override
    public void transferDevices() {
        BuglyLog.e(TAG, "==========load old db start==========");
        List<OldDeviceModel> oldDeviceModelList = OldGreenDaoHelper.getOldDeviceModelDao().loadAll();
        BuglyLog.e(TAG, "==========load old db end============");
        for (int i = 0; i < oldDeviceModelList.size(); i++) {
            try {
                DeviceModel deviceModel = new DeviceModel();
                OldDeviceModel oldDeviceModel = oldDeviceModelList.get(i);
                // When useddnsid is 1 the device is addressed by its pushID; any other value uses
                // deviceIP as the address.
                if (oldDeviceModel.getUseddnsid() == 1) {
                    deviceModel.setAddress(oldDeviceModel.getPushID());
                } else {
                    deviceModel.setAddress(oldDeviceModel.getDeviceIP());
                }
                deviceModel.setDevName(oldDeviceModel.getDeviceName());
                deviceModel.setUserName(oldDeviceModel.getUsrName());
                // The old password is encrypted with the application's cipher before it is stored;
                // if encrypt throws, the catch skips this device.
                deviceModel.setEncryptedPassword(EncryptionUtils.getCipher(DallaTiaApplication.getInstance()).encrypt(oldDeviceModel.getUsrPwd()));
                deviceModel.setPushOn(oldDeviceModel.getUsedPush());
                deviceModel.setPort(oldDeviceModel.getDevicePort());
                deviceModel.setPushID(oldDeviceModel.getPushID());
                GreenDaoHelper.getDaoSession().insert(deviceModel);
            } catch (Exception e) {
                Log.e(TAG, "trans device error");
            }
        }
    }

    /**
     * 旧报警信息转报警信息
     */
    @Override
    public void transferAlarmInfo() {
        List<OldAlarmInfoModel> alarmInfoList = OldGreenDaoHelper.getOldAlarmInfoModelDao().loadAll();
        for (OldAlarmInfoModel obj : alarmInfoList) {
            try {
                AlarmInfoModel alarmInfoModel = new AlarmInfoModel();
                alarmInfoModel.setPushID(obj.getPushID());
                alarmInfoModel.setChannelID(obj.getChannel());
                alarmInfoModel.setAlarmType(obj.getAlarmType());
                alarmInfoModel.setAlarmTimeFormat(obj.getEvent_time());
                // The device name is the text before the first colon of msg, so "Garage:motion"
                // gives "Garage". A msg without a colon leaves the name unset.
                if (obj.getMsg() != null && obj.getMsg().contains(":")) {
                    alarmInfoModel.setDeviceName(obj.getMsg().split(":")[0]);
                }
                if (obj.getHhDDNS() != null) {
                    alarmInfoModel.setHddsn(obj.getHhDDNS());
                }
                if (obj.getHhdModel() != null) {
                    alarmInfoModel.setHddmodel(obj.getHhdModel());
                }
                long diffTime = obj.getTimeDiff();
                // The row's time difference becomes a GMT offset zone, so event_time is parsed as
                // a local time at that offset.
                String gmt = DeviceSetupHelper.createGmtOffsetString(true, true, diffTime);
                dateFormat.setTimeZone(TimeZone.getTimeZone(gmt));
                // event_time must match "HH:mm:ss - MM/dd/yyyy". A mismatch throws ParseException,
                // and the alarm is skipped before insert even though fields above were already
                // set.
                Date date = dateFormat.parse(obj.getEvent_time());
                alarmInfoModel.setAlarmTime(date.getTime());
                // isSelect 1 means selected; any other value means not selected.
                alarmInfoModel.setSelected(obj.getIsSelect() == 1);
                GreenDaoHelper.getDaoSession().insert(alarmInfoModel);
            } catch (Exception e) {
                Log.e(TAG, "trans alarm info error");
            }

        }
    }

    /**
     * 旧图片转新图片
     */
    @Override
    public void transferImage() {
        List<OldImageModel> oldImageModels = OldGreenDaoHelper.getOldImageModelDao().loadAll();
        for (int i = 0; i < oldImageModels.size(); i++) {
            try {
                OldImageModel oldImageModel = oldImageModels.get(i);
                String path = imagePath + "/" + oldImageModel.getImageName();
                // The extension is everything after the last dot, so cap.jpg gives jpg. With no
                // dot, lastIndexOf returns -1 and the whole path becomes the suffix.
                String suffix = path.substring(path.lastIndexOf(".") + 1);
                // If no new device has the old device name, the name lookup throws and the file
                // stays where it is.
                FileUtils.move(path, AppUtil.imagesPath + getNewImageName(oldImageModel, suffix));
            } catch (Exception e) {
                Log.e(TAG, "trans image error");
            }
        }
    }

    /**
     * 旧视频转新视频
     */
    @Override
    public void transferVideo() {
        List<OldVideoModel> oldVideoModels = OldGreenDaoHelper.getOldVideoModelDao().loadAll();
        for (int i = 0; i < oldVideoModels.size(); i++) {
            try {
                OldVideoModel oldVideoModel = oldVideoModels.get(i);
                String path = recordPath + "/" + oldVideoModel.getVideoName();
                // The cover image is stored in the images folder, not the record folder.
                String coverPath = imagePath + "/" + oldVideoModel.getImageName();
                String videoExtension = path.substring(path.lastIndexOf(".") + 1);
                String coverImageExtension = coverPath.substring(coverPath.lastIndexOf(".") + 1);
                FileUtils.move(path, AppUtil.videoPath + getNewVideoName(oldVideoModel, videoExtension));
                // The cover gets the video's base name with its own extension, in the separate
                // cover folder.
                FileUtils.move(coverPath, AppUtil.videoCoverPath + getNewVideoName(oldVideoModel, coverImageExtension));
            } catch (Exception e) {
                Log.e(TAG, "trans video error");
            }
        }
    }

    /**
     * 转换完成
     */
    @Override
    public void transferFinish() {
        // Removes the old database and the whole old media tree, including any files that failed
        // to move.
        FileUtils.delete(oldDbPath);
        FileUtils.delete(oldPath);
        RSLog.e(TAG, "transfer Data finish.");
    }

    public static String getNewVideoName(OldVideoModel oldVideoModel, String suffix) {
        Long deviceId = getDevicePrimaryKey(oldVideoModel.getDeviceName());
        Long channelId = getChannelPrimaryKey(deviceId, oldVideoModel.getChannel());
        // Parts joined by %^%: device key 3, name Door, channel key 12, old channel 2, saveTime T
        // and suffix mp4 give 3%^%Door%^%12%^%Channel2%^%T.mp4.
        return deviceId + fileSeparator + oldVideoModel.getDeviceName() + fileSeparator + channelId + fileSeparator + "Channel" + oldVideoModel.getChannel() + fileSeparator + oldVideoModel.getSaveTime() + "." + suffix;
    }

    /**
     * Same layout as getNewVideoName, used for snapshots.
     */
    public static String getNewImageName(OldImageModel oldImageModel, String suffix) {
        Long deviceId = getDevicePrimaryKey(oldImageModel.getDeviceName());
        Long channelId = getChannelPrimaryKey(deviceId, oldImageModel.getChannel());
        return deviceId + fileSeparator + oldImageModel.getDeviceName() + fileSeparator + channelId + fileSeparator + "Channel" + oldImageModel.getChannel() + fileSeparator + oldImageModel.getSaveTime() + "." + suffix;
    }

    private static Long getDevicePrimaryKey(String deviceName) {
        // unique() also throws if several new devices share this name, which the callers' catch
        // likewise turns into a skipped file.
        WhereCondition condition = DeviceModelDao.Properties.DevName.eq(deviceName);
        DeviceModel deviceModel = GreenDaoHelper.getDeviceModelDao().queryBuilder().where(condition).unique();
        // With no matching new device, getPrimaryKey is called on null and throws. The callers'
        // catch then skips that file.
        return deviceModel.getPrimaryKey();
    }

}
