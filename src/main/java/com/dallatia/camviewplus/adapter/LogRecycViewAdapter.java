/*
 * Single-layout log list that binds each item under variable id 7. Taps on log_tab are reported
 * through the adapter's child-click listener.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class LogRecycViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public LogRecycViewAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(7, item);
        helper.addOnClickListener(R.id.log_tab);
        binding.executePendingBindings();
    }

}
