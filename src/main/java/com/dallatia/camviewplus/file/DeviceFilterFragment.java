/*
 * Shows the devices for a set of file types and reports which device the user picked. When the
 * host is MainActivity, it wraps each device from the shared repository in an item view model once
 * the activity is created. FileManagerUtil.loadFilesName then turns those, with the file types
 * passed to newInstance, into the displayed rows. The rows are bound to a vertical RecyclerView
 * with line dividers. A click on a row's child view looks up that row's device primary key and
 * hands it to the interaction listener, if the host set one. With any other host, both view setup
 * steps return early and no list is built.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DeviceFilterAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.databinding.DeviceFilterFragmentBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FileManagerUtil;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.List;

public class DeviceFilterFragment extends BaseFragment {
    private static final String TAG = "DeviceFilterFragment";
    /**
     * Bundle key under which newInstance stores the file-type array that onActivityCreated reads
     * back.
     */
    private static final String ARG_FILE_TYPE = "file_type";

    private DeviceFilterFragmentBinding mBindingView;
    private DeviceFilterAdapter mDeviceListAdapter;
    /**
     * File types taken from the arguments and passed to FileManagerUtil.loadFilesName to build the
     * rows.
     */
    private String[] mFileType;
    /**
     * Receives the chosen device key; while it is unset, item clicks do nothing.
     */
    private IFragmentInteraction mInteractionListener;
    /**
     * Set only while attached to a MainActivity; both view setup steps stop early when it is null.
     */
    private MainActivity mainActivity;

    /**
     * Varargs let callers pass any number of types, e.g. newInstance("IMAGE", "VIDEO") stores a
     * two-element array, and a call with none stores an empty array.
     */
    public static DeviceFilterFragment newInstance(String... fileType) {
        Bundle args = new Bundle();
        args.putStringArray(ARG_FILE_TYPE, fileType);
        DeviceFilterFragment fragment = new DeviceFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setInteractionListener(IFragmentInteraction interactionListener) {
        this.mInteractionListener = interactionListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is kept; any other context leaves the field null, so the view
        // is never built.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the activity.
        mainActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mainActivity == null) {
            BuglyLog.i(TAG, "mainActivity is null");
            // Returning null leaves the fragment without a view, and onActivityCreated skips
            // adapter setup through the same check.
            return null;
        }
        // Inflate the layout for this fragment
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.device_filter_fragment, container, false);
        return mBindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mainActivity == null) {
            BuglyLog.i(TAG, "mainActivity is null");
            return;
        }
        // Relies on the arguments set by newInstance being present.
        mFileType = getArguments().getStringArray(ARG_FILE_TYPE);
        setupAdapter();
    }

    private void setupAdapter() {
        List<DeviceFilterItemViewModel> itemData = new ArrayList<>();
        // One view model wraps each device, in repository order, before file names are attached.
        for (RSDevice rsDevice : DeviceRepostiory.INSTANCE.getList()) {
            itemData.add(new DeviceFilterItemViewModel(rsDevice));
        }
        // Final so the click listener below indexes the same list the adapter shows, keeping
        // positions and rows in step.
        final List<DeviceFilterItemViewModel> fileData = FileManagerUtil.loadFilesName(itemData, mFileType);

        mDeviceListAdapter = new DeviceFilterAdapter(R.layout.device_filter_dev_item, fileData);
        mDeviceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes fileData directly, because the adapter was built
                // from that same list.
                Long devicePrimaryKey = fileData.get(position).getRsDevice().getModel().getPrimaryKey();
                if (mInteractionListener != null) {
                    mInteractionListener.fragmentTransfer(devicePrimaryKey);
                }
            }
        });
        mBindingView.deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBindingView.deviceList.setAdapter(mDeviceListAdapter);
        DividerItemDecoration decor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Rows are separated by the app's line shape instead of the platform default divider.
        decor.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mBindingView.deviceList.addItemDecoration(decor);
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }
}
