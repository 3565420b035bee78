package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * The help topics. Each row binds its item as helpitemmodel; a tap on the row reaches the
 * adapter's child click listener.
 */
public class HelpRecycViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public HelpRecycViewAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(BR.helpitemmodel, item);
        helper.addOnClickListener(R.id.item_parent);
        binding.executePendingBindings();
    }
}
