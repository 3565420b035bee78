/*
 * A RecyclerView holder that keeps the row's data binding and uses the binding's root as the item
 * view, so subclasses reach views through mBinding.
 */
package com.dallatia.camviewplus.customwidget.expandview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public abstract class BaseExpandViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final VB mBinding;

    public BaseExpandViewHolder(VB itemBinding) {
        super(itemBinding.getRoot());
        mBinding = itemBinding;
    }

}
