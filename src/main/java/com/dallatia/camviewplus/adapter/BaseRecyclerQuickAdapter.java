/*
 * Generic quick adapter that binds each item into its row through data binding, wires a fixed set
 * of child views for click and long-click events, and can show an inflated empty view.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class BaseRecyclerQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecyclerQuickAdapter(Context context, int layoutId, @Nullable List<T> data) {
        // Passes -1 so no empty view is inflated, since the other constructor inflates only
        // positive ids.
        this(context, layoutId, -1, data);
    }

    public BaseRecyclerQuickAdapter(Context context, int layoutId, int emptyViewId, @Nullable List<T> data) {
        super(layoutId, data);
        if (emptyViewId > 0)
            setEmptyView(View.inflate(context, emptyViewId, null));
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(3, item);
        // Every row registers this same fixed list of ids whatever its layout, so a new clickable
        // child in any row layout needs its id added here.
        helper.addOnClickListener(R.id.item_parent);
        helper.addOnClickListener(R.id.contentview);
        helper.addOnClickListener(R.id.swip_delete);
        helper.addOnClickListener(R.id.checkbox);
        helper.addOnClickListener(R.id.cl_alarm_content).addOnClickListener(R.id.iv_alarm_deleted);
        helper.addOnClickListener(R.id.albumfileitem_checkbox);
        helper.addOnClickListener(R.id.checkbox_right_icon);
        // contentview gets both a click and a long-click listener.
        helper.addOnLongClickListener(R.id.contentview);
        binding.executePendingBindings();
    }
}
