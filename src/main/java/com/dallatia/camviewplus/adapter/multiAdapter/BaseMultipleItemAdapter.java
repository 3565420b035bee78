/*
 * Binds a list of view models into RecyclerView rows through data binding, with up to four row
 * layouts chosen by item type. The constructor registers a layout for types 101, 102, 201 and 301
 * only when its id is positive. On each bind the matching model receives its adapter position and
 * the shared click callback, and convert puts the model into the row's binding.
 */
package com.dallatia.camviewplus.adapter.multiAdapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

import java.util.List;

public class BaseMultipleItemAdapter<T extends BaseMultiItemViewModel> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * This one callback is handed to every item that gets bound.
     */
    private OnItemClickCallback mItemClickCallback;


    public BaseMultipleItemAdapter(@LayoutRes int group, @LayoutRes int child, @LayoutRes int puzzle,@LayoutRes int noSearch,
                                   List<T> data, OnItemClickCallback itemClick) {
        super(data);
        this.mItemClickCallback = itemClick;
        // A layout id of zero or less leaves that item type without a registered layout.
        if (group > 0) {
            addItemType(101, group);
        }
        if (child > 0) {
            addItemType(102, child);
        }
        if (puzzle > 0) {
            addItemType(201, puzzle);
        }
        if(noSearch>0){
            addItemType(301,noSearch);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Positions outside the data list and null entries are skipped rather than throwing.
        if (getData() != null && position >=0 && position < getData().size() && getData().get(position) != null) {
            getData().get(position).setPosition(position);
            getData().get(position).setItemClickCallback(mItemClickCallback);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        // Variable id 3 is the id SpinnerViewBindingImpl maps to its data variable.
        // executePendingBindings applies the values right away, so a recycled row is not drawn
        // with its old content.
        binding.setVariable(3, item);
        binding.executePendingBindings();
    }

}
