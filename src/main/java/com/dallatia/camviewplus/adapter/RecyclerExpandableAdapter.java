/*
 * Multi-type RecyclerView adapter whose items are MultiItemEntity objects, with each item type
 * mapped to a layout through addItemType. convert binds the item to its row's data-binding layout
 * and registers click ids for three row levels. notifyItemChanged(T) refreshes a row that it finds
 * from the item itself rather than from a position.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class RecyclerExpandableAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public RecyclerExpandableAdapter(List<T> data) {
        super(data);
    }

    public RecyclerExpandableAdapter(Context context, int emptyViewId, List<T> data) {
        this(data);
        // Only a positive resource id installs an empty view; 0 or less leaves none.
        if (emptyViewId > 0) {
            setEmptyView(View.inflate(context, emptyViewId, null));
        }
    }

    @Override
    public void addItemType(int type, int layoutResId) {
        super.addItemType(type, layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final T item) {

        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        // binding variable id of the item
        binding.setVariable(3, item);

        // Click ids for all three levels are registered on every row, whichever level's layout the
        // row uses.
        helper.addOnClickListener(R.id.cl_level0_parent).addOnClickListener(R.id.cb_level0_check);
        helper.addOnClickListener(R.id.cl_level1_parent).addOnClickListener(R.id.cb_level1_check);
        helper.addOnClickListener(R.id.cb_level2_check);


        binding.executePendingBindings();
    }

    public void notifyItemChanged(T item) {

        if (CollectionUtils.isNotEmpty(getData())) {
            // indexOf compares with equals and takes the first match; an empty list or a missing
            // item changes nothing.
            int position = getData().indexOf(item);
            if (-1 != position) {
                notifyItemChanged(position);
            }
        }

    }


}
