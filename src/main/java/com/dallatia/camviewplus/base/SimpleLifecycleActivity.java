/*
 * Concrete BaseLifecycleActivity whose hooks return layout id 0 and a null view model, and whose
 * bindViewModel does nothing.
 */
package com.dallatia.camviewplus.base;

import android.databinding.ViewDataBinding;

public class SimpleLifecycleActivity<DB extends ViewDataBinding, VM extends LifecycleViewModel> extends BaseLifecycleActivity<DB, VM> {
    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected VM creatViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel() {

    }
}
