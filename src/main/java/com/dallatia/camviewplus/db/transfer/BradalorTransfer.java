/*
 * Moves a user's data from the old equipment.db and its file folders into the current app. init
 * checks that the old file exists, upgrades it through BradalorDBOpenHelper and opens a greenDAO
 * session on it. Any exception there deletes the old data and returns false. The transfer methods
 * read the old tables through OldBradalorGreenDaoHelper and write into the new repositories.
 * Alarms and media names look devices up by name in the new database, so transferDevices must run
 * first. transferFinish deletes the old file and folder, so it must run last.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.DeviceModelDao;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.OldBradalorDeviceModelDao;
import com.dallatia.camviewplus.db.transfer.model.OldImageModel;
import com.dallatia.camviewplus.db.transfer.model.OldVideoModel;
import com.dallatia.camviewplus.db.transfer.model.bradalor.OldBradalorAlarmInfoModel;
import com.dallatia.camviewplus.db.transfer.model.bradalor.OldBradalorDeviceModel;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.datagenerator.MessageRecevierHelper;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.common.security.EncryptionUtils;
import com.tencent.bugly.crashreport.BuglyLog;

import org.greenrobot.greendao.query.QueryBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class BradalorTransfer extends BaseTransfer {

    private static final String TAG = "BradalorTransfer";

    /**
     * Parses the old alarm event-time text laid out as hour:minute:second, a dash, then
     * month/day/year. SimpleDateFormat is not thread-safe, and this one instance is shared by
     * every BradalorTransfer.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy");
    private String oldDbPath;
    private String imagePath;
    private String recordPath;
    private String oldPath;

    @Override
    public boolean init(Context context) {
        // This is the same file that BradalorDBOpenHelper and OldBradalorGreenDaoHelper open by name.
        oldDbPath = PathUtils.getInternalAppDbPath("equipment.db");
        // Sets the folder fields that transferImage, transferVideo and transferFinish rely on, so
        // init must be called before any of them.
        oldPath = getOldFilePath();
        imagePath = oldPath + "/images";
        recordPath = oldPath + "/record";

        RSLog.e(TAG, "start transferData");
        try {
            if (!FileUtils.isFileExists(oldDbPath)) {
                RSLog.e(TAG, "============= can't get old db! ============");
                return false;
            }
            // init db
            new BradalorDBOpenHelper(context).getWritableDatabase();
            OldBradalorGreenDaoHelper.initOldGreenDao();
        } catch (Exception e) {
            RSLog.e(TAG, "transferData error");
            // On any failure while opening or upgrading the old data, the old db and folder are
            // deleted, so no later launch retries the transfer.
            FileUtils.delete(oldDbPath);
            FileUtils.delete(oldPath);
            return false;
        }
        return true;
    }

    @Override
    public void transferDevices() {
        //--------------device list--------------------
        BuglyLog.e(TAG, "==========load old db start==========");
        RSLog.e(TAG, "==========load old db start==========");
        OldBradalorDeviceModelDao deviceModelDao = OldBradalorGreenDaoHelper.getOldBradalorDeviceModelDao();
        List<OldBradalorDeviceModel> list = deviceModelDao.loadAll();
        BuglyLog.e(TAG, "==========load old db end============");
        RSLog.e(TAG, "==========load old db end============");

        for (int i = 0; i < list.size(); i++) {
            try {
                OldBradalorDeviceModel oldDevice = list.get(i);
                if (oldDevice == null) continue;
                DeviceModel device = new DeviceModel();
                // A stored useddnsid of 1 makes the DDNS id the device's address; any other value
                // uses the stored IP.
                if (oldDevice.getUseddnsid() == 1) {
                    device.setAddress(oldDevice.getDdnsid());
                } else {
                    device.setAddress(oldDevice.getDeviceIP());
                }
                device.setDevName(oldDevice.getDeviceName());
                device.setUserName(oldDevice.getUsrName());
                // The plain old password is encrypted with the application's cipher before
                // storage, so the new model never holds it in clear text.
                device.setEncryptedPassword(EncryptionUtils.getCipher(DallaTiaApplication.getInstance()).encrypt(oldDevice.getUsrPwd()));
                // Any positive usedPush value becomes 1, and zero or a negative value becomes 0.
                device.setPushOn(oldDevice.getUsedPush() > 0 ? 1 : 0);
                device.setPort(oldDevice.getDevicePort());
                String pushId = oldDevice.getPushID();
                // The old push ID is kept only when it is non-empty and starts with PUSH;
                // otherwise the TUTK push ID is used, which may itself be null or empty.
                if (TextUtils.isEmpty(pushId) || !pushId.startsWith("PUSH")) {
                    pushId = oldDevice.getTutkPushId();
                }
                device.setPushID(pushId);
                // Each device is converted inside its own try, so a failing record is logged and
                // skipped while the rest still transfer.
                DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(device));
            } catch (Exception e) {
                RSLog.e(TAG, "trans device error");
            }
        }
    }

    @Override
    public void transferAlarmInfo() {
        List<OldBradalorAlarmInfoModel> infoModels = OldBradalorGreenDaoHelper.getOldBradalorAlarmInfoModelDao().loadAll();
        if (infoModels == null || infoModels.size() == 0) return;
        for (OldBradalorAlarmInfoModel oldAlarmInfo : infoModels) {
            if (oldAlarmInfo == null) continue;
            // Looks the device up by name in the new database, which only works once
            // transferDevices has inserted it. When several devices share the name, the first
            // match is used.
            DeviceModel device = qureyDevice(oldAlarmInfo.getDeviceName());
            // The push ID is copied onto the alarm, so alarms whose device has none are dropped
            // rather than stored without one.
            if (device == null || TextUtils.isEmpty(device.getPushID())) continue;

            try {
                AlarmInfoModel alarmInfo = new AlarmInfoModel();
                alarmInfo.setPushID(device.getPushID());
                alarmInfo.setChannelID(oldAlarmInfo.getChannel());
                // Old alarm type 14 is stored as the human-detect type; every other type number is
                // copied unchanged.
                if (oldAlarmInfo.getAlarmType() == 14) {
                    alarmInfo.setAlarmType(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue());
                } else {
                    alarmInfo.setAlarmType(oldAlarmInfo.getAlarmType());
                }
                alarmInfo.setAlarmTimeFormat(oldAlarmInfo.getEventTime());
                alarmInfo.setDeviceName(oldAlarmInfo.getDeviceName());
                alarmInfo.setSelected(oldAlarmInfo.getIsSelect() == 1);
                // The stored time difference is in seconds and is passed on in milliseconds. For
                // example, 3600 becomes 3600000, and the column default of -1 becomes -1000.
                long alarmTime = MessageRecevierHelper.getAlarmTime(dateFormat, oldAlarmInfo.getEventTime(), oldAlarmInfo.getTimeDiff() * 1000L);
                alarmInfo.setAlarmTime(alarmTime);
                AlarmInfoRepostiory.INSTANCE.insertAlarmInfo(alarmInfo);
            } catch (Exception e) {
                RSLog.e(TAG, e.toString());
            }
        }
    }

    @Override
    public void transferImage() {
        List<OldImageModel> imageModels = OldBradalorGreenDaoHelper.getOldImageModelDao().loadAll();
        for (int i = 0; i < imageModels.size(); i++) {
            try {
                OldImageModel oldImageModel = imageModels.get(i);
                //move image
                String imagePath = this.imagePath + "/" + oldImageModel.getImageName();
                // The suffix is the text after the last dot: for a.jpg it is jpg. With no dot,
                // lastIndexOf gives -1, the start becomes 0 and the whole path is used as the
                // suffix.
                String suffix = imagePath.substring(imagePath.lastIndexOf(".") + 1);
                String newPath = AppUtil.imagesPath + getNewImageName(oldImageModel, suffix);
                FileUtils.move(imagePath, newPath);
            } catch (Exception e) {
                RSLog.e(TAG, "trans image error");
            }
        }
    }

    @Override
    public void transferVideo() {
        List<OldVideoModel> videoModels = OldBradalorGreenDaoHelper.getOldVideoModelDao().loadAll();
        for (int i = 0; i < videoModels.size(); i++) {
            try {
                OldVideoModel oldVideoModel = videoModels.get(i);
                //move video
                String videoPath = recordPath + "/" + oldVideoModel.getVideoName();
                // Each video has a cover image in the old images folder. The cover is moved to the
                // cover folder under the video's new name, but with the image's own suffix.
                String imagePath = this.imagePath + "/" + oldVideoModel.getImageName();
                String videoSuffix = videoPath.substring(videoPath.lastIndexOf(".") + 1);
                String imageSuffix = imagePath.substring(imagePath.lastIndexOf(".") + 1);
                String videoNewPath = AppUtil.videoPath + getNewVideoName(oldVideoModel, videoSuffix);
                // The video and its cover are moved in the same try, so an exception on the video
                // skips the cover for that record.
                FileUtils.move(videoPath, videoNewPath);
                String imageNewPath = AppUtil.videoCoverPath + getNewVideoName(oldVideoModel, imageSuffix);
                FileUtils.move(imagePath, imageNewPath);
            } catch (Exception e) {
                RSLog.e(TAG, e.toString());
            }
        }
    }

    @Override
    public void transferConfigFile() {
        Context context = DallaTiaApplication.getInstance().getApplicationContext();
        // Reads from the two old preference files first, because the clearAll calls below wipe
        // them once the values have been written under the new keys.
        boolean agreePrivacy = SharePreferenceUtil.getBoolean(context, "first_in", "tag_agree_privacy", false);
        boolean isSetPassword = SharePreferenceUtil.getBoolean(context, "FingerPassword", "isSetPassword", false);
        boolean isSetFinger = SharePreferenceUtil.getBoolean(context, "FingerPassword", "isSetFinger", false);
        String password = SharePreferenceUtil.getString(context, "FingerPassword", "password", null);
        SharePreferenceUtil.setBoolean(context, "agreePrivacy", agreePrivacy);
        SharePreferenceUtil.setBoolean(context, "isSetPassword", isSetPassword);
        SharePreferenceUtil.setString(context, "password", password);
        SharePreferenceUtil.setBoolean(context, "isSetFinger", isSetFinger);

        SharePreferenceUtil.clearAll(context, "first_in");
        SharePreferenceUtil.clearAll(context, "FingerPassword");
    }

    @Override
    public void transferFinish() {
        // Removes the old database and the whole old folder, including any media that failed to
        // move.
        FileUtils.delete(oldDbPath);
        FileUtils.delete(oldPath);
        RSLog.e(TAG, "transfer Data finish.");
    }

    /**
     * @param suffix 文件后缀，如 jpg、png等
     */
    public String getNewImageName(OldImageModel model, String suffix) {
        Long deviceKey = getBradalorDevicePrimaryKey(model.getDeviceName());
        Long pChannel = getChannelPrimaryKey(deviceKey, model.getChannel());
        String channelInfo = "Channel" + model.getChannel();
        return deviceKey + "%^%" + model.getDeviceName() + "%^%"
                + pChannel + "%^%" + channelInfo + "%^%" + model.getSaveTime() + "." + suffix;
    }

    /**
     * @param suffix 文件后缀，如 jpg、png等
     */
    public String getNewVideoName(OldVideoModel model, String suffix) {
        Long deviceKey = getBradalorDevicePrimaryKey(model.getDeviceName());
        Long pChannel = getChannelPrimaryKey(deviceKey, model.getChannel());
        String channelInfo = "Channel" + model.getChannel();
        return deviceKey + "%^%" + model.getDeviceName() + "%^%"
                + pChannel + "%^%" + channelInfo + "%^%" + model.getSaveTime() + "." + suffix;

    }

    private Long getBradalorDevicePrimaryKey(String deviceName) {
        DeviceModel device = qureyDevice(deviceName);
        // Returns 0 instead of null when no new device has this name, so generated file names
        // start with 0 in that case.
        return device == null ? 0L : device.getPrimaryKey().longValue();
    }

    private OldBradalorDeviceModel qureyOldDevice(String deviceName) {
        // Returns the first old device row with this exact name, or null when there is none.
        QueryBuilder<OldBradalorDeviceModel> queryBuilder = OldBradalorGreenDaoHelper.getOldBradalorDeviceModelDao().queryBuilder();
        queryBuilder.where(OldBradalorDeviceModelDao.Properties.DeviceName.eq(deviceName));
        List<OldBradalorDeviceModel> models = queryBuilder.list();
        if (models != null && models.size() > 0) return models.get(0);
        return null;
    }

    private DeviceModel qureyDevice(String deviceName) {
        // Exact-name match in the new device table. Returns null on no match and the first row
        // when names repeat.
        QueryBuilder<DeviceModel> queryBuilder = GreenDaoHelper.getDeviceModelDao().queryBuilder();
        queryBuilder.where(DeviceModelDao.Properties.DevName.eq(deviceName));
        List<DeviceModel> models = queryBuilder.list();
        if (models != null && models.size() > 0) return models.get(0);
        return null;
    }
}
