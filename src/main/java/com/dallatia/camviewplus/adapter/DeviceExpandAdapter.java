/*
 * Expandable list adapter showing devices as group rows and their channels as child rows, each row
 * bound to its own view model through data binding. The view model is kept in the row's tag, so a
 * recycled row reuses it and it is simply re-pointed at the device or channel now at that
 * position. Every view model created is also recorded in one of two lists so clearCallback can
 * unregister their property callbacks when the owner tears the list down.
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
import com.dallatia.camviewplus.live.DeviceChannelItemInterface;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;
import com.dallatia.camviewplus.live.LiveDeviceItemViewModel;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceExpandAdapter extends BaseExpandableListAdapter {

    LayoutInflater mLayoutInflater;
    private List<RSDevice> mList;
    private Context mContext;
    private DeviceChannelItemInterface mDeviceItemInterface;

    /**
     * Filled only when a new row is inflated, not when one is recycled, so their size tracks how
     * many row views exist.
     */
    private List<LiveDeviceItemViewModel> mDeviceItemViewModels = null;
    private List<LiveChannelItemViewModel> mChannelItemViewModels = null;

    public DeviceExpandAdapter(Context context, List<RSDevice> list, DeviceChannelItemInterface deviceItemInterface) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
        mDeviceItemInterface = deviceItemInterface;
        mDeviceItemViewModels = new ArrayList<>();
        mChannelItemViewModels = new ArrayList<>();
    }

    /**
     * The given list reference is held directly and redraws the whole list.
     */
    public void replaceData(List<RSDevice> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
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
        // Only a null list is guarded; both positions must be in range.
        return mList != null ? mList.get(groupPosition).getChannelList().get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, e.g. group 2 has id 2, so they follow the position
        // rather than the device.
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
    public View getGroupView(int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        ViewDataBinding binding;
        View view = convertView;
        LiveDeviceItemViewModel groupViewModel;
        // A null convertView means a fresh row: inflate, create and tag a new view model, and
        // record it for clearCallback. Otherwise the binding and view model come back from the
        // recycled row.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.live_device_item, parent, false);
            view = binding.getRoot();
            groupViewModel = new LiveDeviceItemViewModel();
            view.setTag(groupViewModel);
            mDeviceItemViewModels.add(groupViewModel);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
            groupViewModel = (LiveDeviceItemViewModel) convertView.getTag();
        }
        groupViewModel.setRsDevice(mList.get(groupPosition));
        groupViewModel.setDeviceItemInterface(mDeviceItemInterface);
        groupViewModel.setPos(groupPosition);
        // Expansion state comes from the list view on every call, so the model only mirrors it.
        groupViewModel.mExpanded.set(isExpanded);

        // Binding variable id 12 receives the row's view model.
        binding.setVariable(12, groupViewModel);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        LiveChannelItemViewModel childViemModel;
        View mView = convertView;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.live_channel_item, parent, false);
            mView = binding.getRoot();
            childViemModel = new LiveChannelItemViewModel(mContext);
            mView.setTag(childViemModel);
            mChannelItemViewModels.add(childViemModel);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
            childViemModel = (LiveChannelItemViewModel) convertView.getTag();
        }
        childViemModel.setDevice(mList.get(groupPosition));
        childViemModel.setChannel(mList.get(groupPosition).getChannelList().get(childPosition));
        // Group and channel rows report to the same interface given to the constructor.
        childViemModel.setChannelItemInterface(mDeviceItemInterface);
        binding.setVariable(12, childViemModel);

        return mView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Unregisters the property callback of every recorded view model; the lists themselves are
     * kept.
     */
    public void clearCallback() {
        if (mDeviceItemViewModels != null && mDeviceItemViewModels.size() > 0) {
            for (LiveDeviceItemViewModel liveDeviceItemViewModel : mDeviceItemViewModels) {
                liveDeviceItemViewModel.unRegisterPropertyCallback();
            }
        }
        if (mChannelItemViewModels != null && mChannelItemViewModels.size() > 0) {
            for (LiveChannelItemViewModel liveChannelItemViewModel : mChannelItemViewModels) {
                liveChannelItemViewModel.unRegisterPropertyCallback();
            }
        }
    }
}
