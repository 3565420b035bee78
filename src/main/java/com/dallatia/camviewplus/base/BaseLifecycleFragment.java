/*
 * Fragment base that inflates a data-bound layout inside its own FrameLayout and creates an
 * optional view model. When the view model is not null, it is added as a lifecycle observer and
 * bound. On a configuration change handled in place, the layout is inflated again into the same
 * frame and the same view model is bound to the new binding. handleIntent runs once the host
 * activity has been created.
 */
package com.dallatia.camviewplus.base;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLifecycleFragment<DB extends ViewDataBinding, VM extends LifecycleViewModel> extends BaseFragment {

    /**
     * A fixed root that is returned from onCreateView. The layout inside it can be swapped without
     * changing the fragment's root view.
     */
    private FrameLayout parentView;

    protected DB mDataBinding;
    protected VM mViewModel;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleIntent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = new FrameLayout(getContext());

        // Uses the container's context, so the fragment must be added into a container view.
        // attachToRoot true places the binding root inside parentView.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                getLayoutResId(), parentView, true);
        this.mViewModel = creatViewModel();
        if (mViewModel != null) {
            getLifecycle().addObserver(mViewModel);
            bindViewModel();
        }
        return parentView;
    }

    @Override
    @CallSuper
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This is called only when the activity handles the change itself. The old views are
        // cleared and the layout is inflated again so that resources for the new configuration
        // apply.
        parentView.removeAllViews();
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutResId(),
                this.parentView, true);

        // The existing view model is kept, so its state carries over to the new binding.
        if (mViewModel != null) {
            bindViewModel();
        }
    }

    /**
     * There is no isRegistered check, so calling this twice without unRegistEventbus makes
     * EventBus throw.
     */
    protected void registEventbus(){
        //注册事件接受者
        EventBus.getDefault().register(this);
    }

    protected void unRegistEventbus(){
        EventBus.getDefault().unregister(this);
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void bindViewModel();

    protected abstract VM creatViewModel();

    protected void handleIntent() {

    }

}
