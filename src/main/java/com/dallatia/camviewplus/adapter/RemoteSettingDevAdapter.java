/*
 * Binds each RSDevice row through a fresh item view model that is given the device and the shared
 * click handler. Clicks on a row reach the DeviceItemInterface passed in here, not the adapter's
 * own click listeners.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.DeviceItemInterface;
import com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel;

import java.util.List;

/**
 * The devices of remote setting. Each row gets its own item view model, whose clicks go to the
 * given handler.
 */
public class RemoteSettingDevAdapter extends BaseQuickAdapter<RSDevice, BaseViewHolder> {

    /**
     * Each item view model made in convert is built with this context.
     */
    private final Context context;
    /**
     * Shared by every row, so each device's clicks reach the same handler.
     */
    private final DeviceItemInterface deviceItemInterface;

    public RemoteSettingDevAdapter(int layoutResId, @Nullable List<RSDevice> data, Context context,
                                   DeviceItemInterface deviceItemInterface) {
        super(layoutResId, data);
        this.context = context;
        this.deviceItemInterface = deviceItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, RSDevice item) {
        // Each bind makes a new view model, so a reused row keeps nothing from the device it
        // showed before.
        RemoteSettingDeviceItemViewModel viewModel = new RemoteSettingDeviceItemViewModel(context);
        viewModel.setRsDevice(item);
        viewModel.setDeviceItemInterface(deviceItemInterface);
        // The row layout must be a data binding layout that declares a viewModel variable.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(BR.viewModel, viewModel);
        // Applies the new values at once, so a reused row doesn't show the old device until the
        // next frame.
        binding.executePendingBindings();
    }
}
