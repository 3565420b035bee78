/*
 * Expandable list adapter for editing a group: devices are group rows and their channels are child
 * rows, each bound through data binding to a view model stored in the row's tag and reused when
 * the row is recycled. Every channel row's view model also receives the group being edited.
 * Expansion changes are only logged, and unlike the live device list no view models are recorded
 * for later cleanup.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.GroupChannelItemViewModel;
import com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.RSLog;

import java.util.List;

public class EditGroupChannelExpandableListAdapter extends BaseExpandableListAdapter {

    LayoutInflater mLayoutInflater;
    private List<RSDevice> mList;
    private Context mContext;
    /**
     * Set once in the constructor and given unchanged to every channel row.
     */
    private RSGroup mGroup;

    /**
     * Returns the held list reference itself, so changes made through it show in the adapter.
     */
    public List<RSDevice> getmList() {
        return mList;
    }


    public EditGroupChannelExpandableListAdapter(Context context, List<RSDevice> list, RSGroup rsGroup) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
        mGroup = rsGroup;

    }

    public void replaceData(List<RSDevice> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The guards cover only a null or empty list; groupPosition must already be below
        // getGroupCount.
        return mList != null && mList.size() > 0 ? mList.get(groupPosition).getChannelList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList != null && mList.size() > 0 ? mList.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList != null ? mList.get(groupPosition).getChannelList().get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so they follow the position rather than the device.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Logs at error level through RSLog and does nothing else.
        RSLog.e("group","onGroupExpanded:" + groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        RSLog.e("group","onGroupCollapsed:" + groupPosition);

    }

    @Override
    public View getGroupView(int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        ViewDataBinding binding;
        View view = convertView;
        GroupDeviceItemViewModel groupViewModel;
        // A null convertView means a fresh row with a new tagged view model; otherwise both come
        // back from the recycled row and are re-pointed at this position's device.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.group_device_item, parent, false);
            view = binding.getRoot();
            groupViewModel = new GroupDeviceItemViewModel(mContext);
            view.setTag(groupViewModel);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
            groupViewModel = (GroupDeviceItemViewModel) convertView.getTag();
        }
        groupViewModel.setRsDevice(mList.get(groupPosition));
        groupViewModel.setPos(groupPosition);
        // Expansion state comes from the list view on each call, so the model only mirrors it.
        groupViewModel.mExpanded.set(isExpanded);

        binding.setVariable(12, groupViewModel);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        GroupChannelItemViewModel childViemModel;
        View mView = convertView;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.group_channel_item, parent, false);
            mView = binding.getRoot();
            childViemModel = new GroupChannelItemViewModel(mContext);
            mView.setTag(childViemModel);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
            childViemModel = (GroupChannelItemViewModel) convertView.getTag();
        }
        // The same group goes to every channel row, together with the channel at childPosition of
        // this device.
        childViemModel.setGroup(mGroup);
        childViemModel.setChannel(mList.get(groupPosition).getChannelList().get(childPosition));

        // Binding variable id 12 receives the row's view model.
        binding.setVariable(12, childViemModel);

        return mView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class GroupViewHolder {

    }

    public static class ChildViewHolder {

    }
}
