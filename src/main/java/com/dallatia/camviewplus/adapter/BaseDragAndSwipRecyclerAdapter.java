/*
 * Generic drag-capable list adapter that binds each item into its row through data binding and can
 * show an inflated empty view when the list has no items.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseDragAndSwipRecyclerAdapter<T> extends BaseItemDraggableAdapter<T, BaseViewHolder> {
    public BaseDragAndSwipRecyclerAdapter(Context context, int layoutId, int emptyViewId, @Nullable List<T> data) {
        super(layoutId, data);
        // Only positive layout ids inflate an empty view, so -1 or 0 leaves none.
        if (emptyViewId > 0)
            setEmptyView(View.inflate(context, emptyViewId, null));
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(3, item);
        // Applies the new item at once rather than on the next frame, so a recycled row does not
        // show its old item.
        binding.executePendingBindings();
    }
}
