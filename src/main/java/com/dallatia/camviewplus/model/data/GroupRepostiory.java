/*
 * Holds the channel groups in memory and mirrors them in the greenDAO group and group-channel
 * tables. Each RSGroup holds RSGroupChannel entries that point at live channels from
 * DeviceRepostiory. Loading happens on first use of the enum and reads DeviceRepostiory, which
 * loads and logs in all devices if it has not been used yet. Mutating methods write the matching
 * table and update the in-memory lists, re-sorting by primary key after inserts. A Context can be
 * stored here; creating the default group sets it to the application context.
 */
package com.dallatia.camviewplus.model.data;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public enum GroupRepostiory implements DataSource<RSGroup> {
    INSTANCE;
    /**
     * Unlike DeviceRepostiory, setList swaps this reference, so a list from an earlier getList
     * call stops being tracked.
     */
    private List<RSGroup> models = new ArrayList<>();

    private Context context;
    /**
     * Both comparators order by primary key ascending, casting the long difference to int.
     */
    Comparator<RSGroup> groupComparator = new Comparator<RSGroup>() {
        @Override
        public int compare(RSGroup lhs, RSGroup rhs) {
            return (int) (lhs.getModel().getPrimaryKey() - rhs.getModel().getPrimaryKey());
        }
    };

    Comparator<RSGroupChannel> channelComparator = new Comparator<RSGroupChannel>() {
        @Override
        public int compare(RSGroupChannel lhs, RSGroupChannel rhs) {
            return (int) (lhs.getModel().getPrimaryKey() - rhs.getModel().getPrimaryKey());
        }
    };

    GroupRepostiory() {
        loadAllGroups();
    }

    @Override
    public List<RSGroup> getList() {
        return models;
    }

    @Override
    public void setList(List<RSGroup> models) {
        // The old list is emptied before the passed list is adopted without copying, so anyone
        // still holding the old list sees it empty.
        this.models.clear();
        this.models = models;
    }

    /**
     * Public, so the groups can be reloaded; each call rebuilds every group from the tables and
     * replaces the list.
     */
    public void loadAllGroups() {
        List<GroupModel> modelList = GreenDaoHelper.getDaoSession().getGroupModelDao().loadAll();
        List<RSGroup> rsGroups = new ArrayList<>();
        DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
        for (GroupModel model : modelList) {
            RSGroup rsGroup = new RSGroup(model);
            rsGroups.add(rsGroup);
            // Group-channel rows are tied to their group by the GROUP_KEY column.
            List<GroupChannelModel> channelModels = GreenDaoHelper.getDaoSession().getGroupChannelModelDao().queryRaw("where GROUP_KEY=?", "" + model.getPrimaryKey());
            List<RSGroupChannel> rsGroupChannels = new ArrayList<>();
            for (GroupChannelModel channelModel : channelModels) {
                RSGroupChannel channel = new RSGroupChannel(channelModel);
                channel.setRsGroup(rsGroup);

                // A row whose channel key matches no channel of any current device is deleted from
                // the table and left out of the group.
                if (deviceRepostiory.getChannelByChannelKey(channel.getModel().getChannelKey())!=null){
                    channel.setRsChannel(deviceRepostiory.getChannelByChannelKey(channel.getModel().getChannelKey()));
                    rsGroupChannels.add(channel);
                }else {
                    //delete from db
                    GreenDaoHelper.getDaoSession().getGroupChannelModelDao().deleteByKey(channel.getModel().getPrimaryKey());
                }
            }
            // Every group gets a channel list, which may be empty.
            rsGroup.setChannelList(rsGroupChannels);
        }
        setList(rsGroups);
    }

    public void insertGroup(RSGroup group) {
        if (group != null) {
            GreenDaoHelper.getDaoSession().insert(group.getModel());
            models.add(group);
            // Re-sorted by primary key after the add.
            Collections.sort(models, groupComparator);
        }
    }

    public void deleteGroup(RSGroup group) {
        if (group != null) {
            GreenDaoHelper.getDaoSession().delete(group.getModel());
            List<RSGroupChannel> rsDevices = group.getChannelList();
            for (RSGroupChannel device : rsDevices) {
                // Each member row is deleted along with the group row.
                GreenDaoHelper.getDaoSession().delete(device.getModel());
            }
            models.remove(group);
            Collections.sort(models, groupComparator);
        }
    }

    public void insertChannel(RSGroup group, RSGroupChannel rsGroupChannel) {
        if (group != null && rsGroupChannel != null) {
            GreenDaoHelper.getDaoSession().insert(rsGroupChannel.getModel());
            group.inserChannel(rsGroupChannel);
            // Sorts the list returned by getChannelList in place, by primary key.
            Collections.sort(group.getChannelList(), channelComparator);
        }
    }

    public void updateGroup(RSGroup rsGroup) {
        GreenDaoHelper.getDaoSession().update(rsGroup.getModel());
        // The group must already be in the list; otherwise indexOf returns -1 and set throws.
        models.set(models.indexOf(rsGroup), rsGroup);
    }

    public void deleteChannel(RSGroup group, RSGroupChannel rsGroupChannel) {
        if (group != null && rsGroupChannel != null) {
            // Here the in-memory removal comes before the table delete.
            group.deleteChannel(rsGroupChannel);
            GreenDaoHelper.getDaoSession().delete(rsGroupChannel.getModel());
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDefaultGroup(Context context) {
        // Stores the application context, which lives as long as the process, rather than the
        // caller's context.
        this.context = context.getApplicationContext();
        GroupModel groupModel = new GroupModel();
        // The name is read from a string resource when the group is created and then stored in the
        // row.
        groupModel.setGroupName(context.getResources().getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP));
        RSGroup rsGroup = new RSGroup(groupModel);
        insertGroup(rsGroup);
    }

    public void deletedAllGroup(){
        // Iterates over a copy because deleteGroup removes from models.
        List<RSGroup> tempTroups = new ArrayList<>(models);
        for (RSGroup rsGroup : tempTroups){
            deleteGroup(rsGroup);
        }
    }
}
