/*
 * Holds the registered devices in one in-memory list that mirrors the greenDAO device table. Each
 * device carries RSChannel objects built from its channel rows. The first use of the enum loads
 * every device with its channels and starts a login for each. Insert, update and delete then write
 * the table, keep the list in step, and log devices in or out. Lookups by primary key, push ID or
 * channel key scan this list linearly and return null when nothing matches.
 */
package com.dallatia.camviewplus.model.data;

import android.text.TextUtils;

import com.dallatia.camviewplus.db.DeviceModelDao;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.BradalorDaoHelper;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public enum DeviceRepostiory implements DataSource<RSDevice> {
    INSTANCE;
    private static final String TAG = DeviceRepostiory.class.getSimpleName();

    /**
     * This list instance never changes; setList copies into it, so a list obtained from getList
     * stays current.
     */
    private final List<RSDevice> models = new ArrayList<>();

    Comparator<RSDevice> comparator = new Comparator<RSDevice>() {
        @Override
        public int compare(RSDevice lhs, RSDevice rhs) {
            // Orders by primary key ascending; the difference of the two long keys is cast to int
            // for the result.
            return (int) (lhs.getModel().getPrimaryKey() - rhs.getModel().getPrimaryKey());
        }
    };

    DeviceRepostiory() {
        loadAllDevices();
    }

    @Override
    public List<RSDevice> getList() {
        return models;
    }

    @Override
    public void setList(List<RSDevice> models) {
        DeviceRepostiory.this.models.clear();
        // A null argument leaves the list empty.
        if (models != null) {
            DeviceRepostiory.this.models.addAll(models);
        }
    }

    private void loadAllDevices() {
        List<DeviceModel> modelList = GreenDaoHelper.getDaoSession().getDeviceModelDao().loadAll();
        List<RSDevice> rsDevices = new ArrayList<>();
        for (DeviceModel model : modelList) {
            RSDevice rsDevice = new RSDevice(model);
            rsDevices.add(rsDevice);
            // Channel rows are tied to their device by the DEVICE_KEY column, which is passed the
            // device's primary key as text.
            List<ChannelModel> channelModels = GreenDaoHelper.getChannelModelDao().queryRaw("where DEVICE_KEY=?", "" + model.getPrimaryKey());
            // setChannelList is called only when the device has at least one channel row.
            if (channelModels.size()>0){
                List<RSChannel> rsChannels = new ArrayList<>();
                for (ChannelModel channelModel : channelModels) {
                    RSChannel rsChannel = new RSChannel(channelModel);
                    // Each channel keeps a back reference to its device, which FileItemData uses
                    // to read the current device name.
                    rsChannel.setmDevice(rsDevice);
                    rsChannels.add(rsChannel);
                }
                rsDevice.setChannelList(rsChannels);
            }
            // Login starts during loading, before the device is in the shared list.
            rsDevice.login();
            BuglyLog.i(TAG,"===>>  login dev:" + rsDevice.deviceNameObservable.get());
        }
        // The shared list is filled only after each device has been built and asked to log in.
        setList(rsDevices);
    }

    public boolean insertDevice(RSDevice rsDevice) {
        if (rsDevice != null) {
            // The row is stored before the device joins the list, and the list is re-sorted by
            // primary key after the add.
            GreenDaoHelper.getDaoSession().getDeviceModelDao().insert(rsDevice.getModel());
            models.add(rsDevice);
            Collections.sort(models, comparator);
            rsDevice.login();
            return true;
        }
        return false;
    }

    public boolean checkExist(DeviceModel rsDevice) {
        List<DeviceModel> dataList = new ArrayList<DeviceModel>();
        // A device counts as existing when a stored row has the same address, port and user name;
        // other columns are ignored.
        WhereCondition whereCondition = GreenDaoHelper.getDeviceModelDao().queryBuilder().and(
                DeviceModelDao.Properties.Address.eq(rsDevice.getAddress()),
                DeviceModelDao.Properties.Port.eq(rsDevice.getPort()),
                DeviceModelDao.Properties.UserName.eq(rsDevice.getUserName()));
        dataList = GreenDaoHelper.getDeviceModelDao().queryBuilder().where(whereCondition).limit(1).list();

        if (dataList.size() > 0)
            return true;
        else
            return false;
    }

    public void deleteAllDevice() {
        // Iterates over a copy because deleteDevice removes from models, which would break
        // iteration over the list itself.
        List<RSDevice> tempDevs = new ArrayList<>(models);
        for (RSDevice rsDevice : tempDevs) {
            deleteDevice(rsDevice);
        }
    }

    /**
     * Deletes the device row and each of its channel rows. It then logs out, calls
     * removeHttpSPKey, drops the device from memory, and deletes the BradalorDaoHelper entry for its
     * address.
     */
    public void deleteDevice(RSDevice rsDevice) {
        GreenDaoHelper.getDeviceModelDao().delete(rsDevice.getModel());
        List<RSChannel> rsChannels = rsDevice.getChannelList();
        for (RSChannel channel : rsChannels) {
            GreenDaoHelper.getDaoSession().delete(channel.getModel());
        }
        rsDevice.logout();
        rsDevice.removeHttpSPKey();
        models.remove(rsDevice);
        BradalorDaoHelper.delete(rsDevice.getModel().getAddress());
    }

    public boolean updateDevice(RSDevice rsDevice) {
        if (rsDevice != null) {
            GreenDaoHelper.getDaoSession().update(rsDevice.getModel());
            // Restarts the session after the row is updated, so the device reconnects with the
            // stored values.
            rsDevice.logout();
            rsDevice.login();
            return true;
        }
        return false;
    }

    public RSDevice getDeviceByPrimaryKey(long key) {
        for (RSDevice device : models) {
            if (device.getModel().getPrimaryKey() == key) {
                return device;
            }
        }
        return null;
    }

    public RSDevice getDeviceByPushID(String pushID) {
        // A null or empty push ID never matches, not even a device whose own push ID is empty.
        if (!TextUtils.isEmpty(pushID)) {
            for (RSDevice device : models) {
                if (pushID.equals(device.getModel().getPushID())) {
                    return device;
                }
            }
        }
        return null;
    }

    public RSChannel getChannelByDeviceAndChannelKey(long deviceKey, long channelKey) {
        // Finds the device first, then asks it for the channel; returns null if the device is
        // missing.
        RSDevice rsDevice = getDeviceByPrimaryKey(deviceKey);
        if (rsDevice != null) {
            return rsDevice.getChannelByPrimaryKey(channelKey);
        }
        return null;
    }
    public RSChannel getChannelByChannelKey(long channelKey){
        // Searches every channel of every device in list order and returns the first whose primary
        // key matches.
        List<RSDevice> rdevList = models;
        for (RSDevice rsDevice : rdevList){
            List<RSChannel> channels = rsDevice.getChannelList();
            for (RSChannel channel : channels){
                if (channel.getModel().getPrimaryKey() == channelKey){
                    return channel;
                }
            }

        }
        return null;

    }

    public RSChannel getChannelByDeviceAndChannelNo(long deviceKey, int channelNo) {
        RSDevice rsDevice = getDeviceByPrimaryKey(deviceKey);
        if (rsDevice != null) {
            return rsDevice.getChannelByNo(channelNo);
        }
        return null;
    }

    public void loginAllDevices(){
        if (models == null)
            return;
        for (RSDevice d:models){
            d.login();
        }
    }

    public void logoutAllDevices(){
        if (models == null)
            return;
        for (RSDevice d:models){
            d.logout();
        }
    }

    public void resetConnection(){
        if (models == null)
            return;
        for (RSDevice d:models){
            // Devices without a connection object are skipped.
            if (d.getmConnection() != null){
                d.getmConnection().resetP2PConnection(d);
            }
        }
    }

    public List<String> getTutkPushDevice(){
        List<String> tutkDevPushIDs = new ArrayList<>();
        if (models == null)
            return tutkDevPushIDs;
        for (RSDevice rsDevice : models) {
            // Collects the push IDs of devices whose push type equals
            // RSDefine.RSPushType.TutkPush. The result is empty, not null, when none match.
            if (rsDevice.getModel().getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
               tutkDevPushIDs.add(rsDevice.getModel().getPushID());
            }
        }
        return tutkDevPushIDs;
    }

}
