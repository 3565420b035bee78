/*
 * Base for moving data out of an old database into the current greenDAO store. Subclasses
 * implement init, transfer steps for devices, alarm records, images and videos, an optional
 * config-file step and a finishing step, and they share two static lookups from here.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;

import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.db.ChannelModelDao;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 旧数据库转换基类
 */
public abstract class BaseTransfer {

    /**
     * Separator placed between the parts of the new media file names that subclasses build.
     */
    public static final String fileSeparator = "%^%";

    /**
     * Old records number channels from 1 while ChannelNO is matched against channel - 1, so old
     * channel 1 finds ChannelNO 0. When no channel row matches, 1 is returned as the key.
     */
    protected static Long getChannelPrimaryKey(Long deviceId, int channel) {
        WhereCondition conditionDevice = ChannelModelDao.Properties.DeviceKey.eq(deviceId);
        WhereCondition conditionIndex = ChannelModelDao.Properties.ChannelNO.eq(channel - 1);
        ChannelModel channelModel = GreenDaoHelper.getChannelModelDao().queryBuilder().where(conditionDevice, conditionIndex).unique();
        if (null == channelModel) {
            return 1L;
        }
        return channelModel.getPrimaryKey();
    }

    /**
     * External storage root joined with the product's configured old path.
     */
    protected static String getOldFilePath() {
        return PathUtils.getExternalStoragePath() + "/" + ProductUtil.appConfig.getOldDbPath();
    }

    public abstract boolean init(Context context);

    public abstract void transferDevices();

    public abstract void transferAlarmInfo();

    public abstract void transferImage();

    public abstract void transferVideo();

    /**
     * Empty by default, for subclasses that have configuration files to move.
     */
    public void transferConfigFile() {

    }

    public abstract void transferFinish();

}
