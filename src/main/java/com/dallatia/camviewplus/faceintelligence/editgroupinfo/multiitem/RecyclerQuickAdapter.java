package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;

import java.util.List;

/**
 * A one-layout list of row view models bound through data binding; each row gets its position
 * and the click callback, so its taps reach the owning view model.
 */
public class RecyclerQuickAdapter<T extends BaseMultiItemViewModel> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final OnItemClickCallback mItemClickCallback;

    /**
     * @param emptyViewId layout shown when the list is empty; 0 or less for none
     */
    public RecyclerQuickAdapter(Context context, @LayoutRes int layoutId, int emptyViewId, @Nullable List<T> data,
                                OnItemClickCallback itemClickCallback) {
        super(layoutId, data);
        mItemClickCallback = itemClickCallback;
        if (emptyViewId > 0) {
            setEmptyView(View.inflate(context, emptyViewId, null));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The load-more row lies past the data and has no view model.
        if (getData() != null && position >= 0 && position < getData().size() && getData().get(position) != null) {
            getData().get(position).setPosition(position);
            getData().get(position).setItemClickCallback(mItemClickCallback);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(3, item);
        binding.executePendingBindings();
    }
}
