/*
 * Abstract view binding for the device QR-code screen, exposing the layout's ImageView and its
 * included toolbar binding. Every inflate and bind overload resolves to activity_show_device_qr.
 * The short forms pass DataBindingUtil's default component to the deprecated forms, which take a
 * component explicitly.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;

public abstract class ActivityShowDeviceQrBinding extends ViewDataBinding {
    @NonNull
    public final ImageView devQrCode;
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    protected ActivityShowDeviceQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView devQrCode
        , ToolbarLayoutBinding toolbarLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devQrCode = devQrCode;
        this.toolbarLayout = toolbarLayout;
        // Links the toolbar binding to this binding as its container.
        setContainedBinding(this.toolbarLayout);
    }
    @NonNull
    public static ActivityShowDeviceQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityShowDeviceQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (ActivityShowDeviceQrBinding)inflateInternal(inflater, R.layout.activity_show_device_qr, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShowDeviceQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityShowDeviceQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Root is null and attachToRoot is false, so the caller must place the returned root view
        // itself.
        return (ActivityShowDeviceQrBinding)inflateInternal(inflater, R.layout.activity_show_device_qr, null, false, bindingComponent);
    }
    public static ActivityShowDeviceQrBinding bind(@NonNull  View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShowDeviceQrBinding bind(@NonNull  View view, @Nullable  Object bindingComponent) {
        // Binds a view already inflated from activity_show_device_qr and casts the result to this
        // type.
        return (ActivityShowDeviceQrBinding)bind(bindingComponent, view, R.layout.activity_show_device_qr);
    }
}
