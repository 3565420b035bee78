/*
 * Feeds a Spinner from a list of items and binds each item as the layout's data variable. getView
 * uses the closed-state layout and getDropDownView the list layout, and both go through one
 * bindView helper. A null list is replaced by an empty one in the constructor and in setNewDatas,
 * so datas is never null.
 */
package com.dallatia.camviewplus.adapter.spinneradapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallatia.camviewplus.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner over a list of item view models. The chosen item shows in the view layout, the list
 * in the drop down layout; both bind the item as data.
 */
public class ListSpinnerAdapter<T> extends BaseAdapter {

    private final int viewLayoutId;
    private final int dropDownLayoutId;
    private List<T> datas;

    public ListSpinnerAdapter(@LayoutRes int viewLayoutId, @LayoutRes int dropDownLayoutId, @Nullable List<T> datas) {
        this.viewLayoutId = viewLayoutId;
        this.dropDownLayoutId = dropDownLayoutId;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /** The caller notifies the change. */
    public void setNewDatas(@Nullable List<T> datas) {
        // Only swaps the list; the spinner redraws after the caller calls notifyDataSetChanged.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position yields null instead of throwing, and bindView then binds null
        // as the data.
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(viewLayoutId, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(dropDownLayoutId, position, convertView, parent);
    }

    private View bindView(int layoutId, int position, View convertView, ViewGroup parent) {
        // A recycled view is rebound through its existing binding; a new row is inflated only when
        // convertView is null or gives no binding.
        ViewDataBinding binding = convertView == null ? null : DataBindingUtil.bind(convertView);
        if (binding == null) {
            // attachToRoot is false because the adapter returns the row and the parent adds it
            // itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        }
        binding.setVariable(BR.data, getItem(position));
        // Runs the binding now, so the returned view already shows this item when it is measured
        // rather than after the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
