/*
 * Declares the typed binding for layout_bottombar. It holds eight final view fields (record,
 * snapshot, sound, split, talk and device icons plus two LinearLayouts), a @Bindable LiveViewModel
 * in mViewmodel, and static inflate and bind factories. The implementing class supplies
 * setViewmodel. The factories pass R.layout.layout_bottombar to inflateInternal or bind and fall
 * back to DataBindingUtil's default component.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;

public abstract class LayoutBottombarBinding extends ViewDataBinding {

    /**
     * Assigned through setViewmodel in the implementing class; getViewmodel returns null until
     * that has happened.
     */
    @Bindable
    protected LiveViewModel mViewmodel;
    @Nullable
    public final ImageView ivDeviceLand;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final ImageView ivSnapshot;
    @Nullable
    public final ImageView ivSound;
    @Nullable
    public final ImageView ivSplit;
    @Nullable
    public final ImageView ivTalk;
    @Nullable
    public final LinearLayout ll;
    @Nullable
    public final LinearLayout llLiveTool;

    /**
     * Stores each view exactly as passed; nothing here checks the nullable ones, so a null simply
     * stays null in the field.
     */
    protected LayoutBottombarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDeviceLand, ImageView ivRecord, ImageView ivSnapshot, ImageView ivSound
        , ImageView ivSplit, ImageView ivTalk, LinearLayout ll, LinearLayout llLiveTool) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeviceLand = ivDeviceLand;
        this.ivRecord = ivRecord;
        this.ivSnapshot = ivSnapshot;
        this.ivSound = ivSound;
        this.ivSplit = ivSplit;
        this.ivTalk = ivTalk;
        this.ll = ll;
        this.llLiveTool = llLiveTool;
    }

    public abstract void setViewmodel(@Nullable LiveViewModel Viewmodel);

    @Nullable
    public LiveViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static LayoutBottombarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static LayoutBottombarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBottombarBinding>inflateInternal(inflater, R.layout.layout_bottombar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBottombarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static LayoutBottombarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutBottombarBinding>inflateInternal(inflater, R.layout.layout_bottombar, null, false, component);
    }

    /**
     * The view passed in should already be inflated from layout_bottombar; this overload uses the
     * default component.
     */
    public static LayoutBottombarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutBottombarBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, hence the cast to this type.
        return (LayoutBottombarBinding)bind(component, view, R.layout.layout_bottombar);
    }
}
