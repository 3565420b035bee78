/*
 * RecyclerView adapter for PtzPresetPointModel rows whose layout uses data binding. getItemView
 * inflates each row through DataBindingUtil and keeps the binding in a keyed tag, and
 * PresetViewHolder.getBinding returns it. convert sets the shared view model and the row's preset
 * on that binding and applies them immediately.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PresetCallback;
import com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

import java.util.List;

public class PtzPresetRecyclerAdapter extends BaseQuickAdapter<PtzPresetPointModel, PtzPresetRecyclerAdapter.PresetViewHolder> {

    private Context context;
    private PresetItemViewModel viewModel;

    public PtzPresetRecyclerAdapter(int layoutId, Context context, List<PtzPresetPointModel> presetList, PresetCallback callback) {
        super(layoutId, presetList);
        this.context = context;
        // A single PresetItemViewModel, holding this adapter and the callback, serves every row.
        viewModel = new PresetItemViewModel(context, this, callback);
    }

    @Override
    protected void convert(PresetViewHolder helper, PtzPresetPointModel item) {
        ViewDataBinding binding = helper.getBinding();
        // binding variable ids of the view model and the item
        binding.setVariable(2, viewModel);
        binding.setVariable(15, item);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A null binding means the layout has no data-binding form, so the base class's plain
        // inflation is used and no binding tag is stored.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // The keyed tag is where getBinding looks, so the two must use the same id.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    /**
     * BaseQuickAdapter builds holders of this type from the generic argument, so it stays public
     * and static with a View constructor.
     */
    public static class PresetViewHolder extends BaseViewHolder {

        public PresetViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }

    }
}
