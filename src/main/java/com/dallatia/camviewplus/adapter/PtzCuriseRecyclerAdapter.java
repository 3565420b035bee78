/*
 * RecyclerView adapter for PtzCuriseModel rows whose layout uses data binding. getItemView
 * inflates each row through DataBindingUtil and stores the binding in a tag on the view, and
 * CuriseViewHolder.getBinding reads it back. convert then sets the shared view model and the row's
 * item on that binding and applies them at once.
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
import com.dallatia.camviewplus.customwidget.ptz.CuriseCallback;
import com.dallatia.camviewplus.customwidget.ptz.CuriseItemViewModel;
import com.dallatia.camviewplus.model.PtzCuriseModel;

import java.util.List;

public class PtzCuriseRecyclerAdapter extends BaseQuickAdapter<PtzCuriseModel, PtzCuriseRecyclerAdapter.CuriseViewHolder> {

    private Context context;
    private CuriseItemViewModel viewModel;

    public PtzCuriseRecyclerAdapter(int layoutId, Context context, List<PtzCuriseModel> curiseList, CuriseCallback callback) {
        super(layoutId, curiseList);
        this.context = context;
        // A single CuriseItemViewModel, built with this adapter and the callback, is shared by
        // every row.
        viewModel = new CuriseItemViewModel(context, this, callback);
    }

    @Override
    protected void convert(PtzCuriseRecyclerAdapter.CuriseViewHolder helper, PtzCuriseModel item) {
        ViewDataBinding binding = helper.getBinding();
        // binding variable ids of the view model and the item
        binding.setVariable(2, viewModel);
        binding.setVariable(15, item);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A null binding means the layout is not a data-binding layout, so the base class inflates
        // the row plainly and the row carries no binding tag.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // Stored under a dedicated key, so the view's plain tag stays free for other uses.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    /**
     * BaseQuickAdapter creates holders of this type from the generic argument, so it stays a
     * public static class with a View constructor.
     */
    public static class CuriseViewHolder extends BaseViewHolder {

        public CuriseViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
