/*
 * Generic quick adapter that binds each item into its row under binding variable id 12 and routes
 * clicks on the rl_device view to the adapter's child-click handling.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class DeviceFilterAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public DeviceFilterAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(12, item);
        helper.addOnClickListener(R.id.rl_device);
        // Applies the item at once so a recycled row does not show its old item.
        binding.executePendingBindings();
    }

}
