/*
 * Feeds an ExpandableListView with one group row per RSDevice and one child row per channel of
 * that device, all read by position from the current list. Each inflated row gets its own view
 * model, kept in the row's tag and rebound whenever the row is reused. Every view model created is
 * also kept in this adapter so that clearCallback can unregister them all later. replaceData swaps
 * the list and makes the view ask for rows again.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.DeviceChannelItemInterface;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices and their channels in the playback page's device list. Rows forward clicks to the
 * DeviceChannelItemInterface.
 */
public class RemotePlaybackDeviceExpandAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private List<RSDevice> mList;
    private final DeviceChannelItemInterface mDeviceItemInterface;
    /**
     * Holds one view model per inflated group row, not one per device; it grows only when a new
     * row is inflated.
     */
    private final List<RemotePlayBackDeviceItemViewModel> mDeviceItemViewModels = new ArrayList<>();
    private final List<RemotePlaybackChannelItemViewModel> mChannelItemViewModels = new ArrayList<>();

    public RemotePlaybackDeviceExpandAdapter(Context context, List<RSDevice> list, DeviceChannelItemInterface deviceItemInterface) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
        mDeviceItemInterface = deviceItemInterface;
    }

    /**
     * Keeps the caller's list itself rather than a copy; notifyDataSetChanged then makes the view
     * re-read the counts and rows.
     */
    public void replaceData(List<RSDevice> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list reads as zero groups, so the methods below, which index mList without a null
        // check, are never asked for a position.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the current size of the device's channel list; for example, 4 channels give
        // children 0 to 3.
        return mList.get(groupPosition).getChannelList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getChannelList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        View view = convertView;
        RemotePlayBackDeviceItemViewModel groupViewModel;
        // A fresh row inflates the layout and gets a new view model, stored in its tag. A recycled
        // row recovers its binding from the view and its view model from the tag, so reuse creates
        // nothing new.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.remoteplayback_device_item, parent, false);
            view = binding.getRoot();
            groupViewModel = new RemotePlayBackDeviceItemViewModel(mContext);
            view.setTag(groupViewModel);
            mDeviceItemViewModels.add(groupViewModel);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
            groupViewModel = (RemotePlayBackDeviceItemViewModel) convertView.getTag();
        }
        // Every field is set on each call because a recycled view model may still hold the device
        // and position of its previous row.
        groupViewModel.setDeviceItemInterface(mDeviceItemInterface);
        groupViewModel.setRsDevice(mList.get(groupPosition));
        groupViewModel.setPos(groupPosition);
        // The expanded flag is taken from the list view on each bind, so the row follows expand
        // and collapse.
        groupViewModel.mExpanded.set(isExpanded);
        binding.setVariable(12, groupViewModel);
        // Runs the binding now rather than on the next frame, so a recycled row is never drawn
        // with its old device.
        binding.executePendingBindings();
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        View view = convertView;
        RemotePlaybackChannelItemViewModel childViewModel;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.remoteplayback_channel_item, parent, false);
            view = binding.getRoot();
            childViewModel = new RemotePlaybackChannelItemViewModel(mContext);
            view.setTag(childViewModel);
            mChannelItemViewModels.add(childViewModel);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
            childViewModel = (RemotePlaybackChannelItemViewModel) convertView.getTag();
        }
        RSDevice device = mList.get(groupPosition);
        childViewModel.setDevice(device);
        childViewModel.setChannel(device.getChannelList().get(childPosition));
        childViewModel.setChannelItemInterface(mDeviceItemInterface);
        binding.setVariable(12, childViewModel);
        binding.executePendingBindings();
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Detaches the rows from their devices and channels; call it when the list is torn down.
     */
    public void clearCallback() {
        // Unregisters every view model created so far, group rows first and then channel rows; the
        // lists themselves are not emptied.
        for (RemotePlayBackDeviceItemViewModel viewModel : mDeviceItemViewModels) {
            viewModel.unRegisterPropertyCallback();
        }
        for (RemotePlaybackChannelItemViewModel viewModel : mChannelItemViewModels) {
            viewModel.unRegisterPropertyCallback();
        }
    }
}
