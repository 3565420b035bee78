/*
 * Declares the view references and the bound OnlineSearchDeviceItemViewModel for the online_item
 * layout, plus static factories that either inflate that layout or bind an already inflated view
 * to it. The concrete subclass supplies setOnlineModel and all binding logic.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.OnlineSearchDeviceItemViewModel;

public abstract class OnlineItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout onlineTab;
    @NonNull
    public final TextView tvAddDevice;
    @NonNull
    public final TextView tvDevId;
    @NonNull
    public final TextView tvDevIpPort;
    @NonNull
    public final TextView tvDevName;
    @NonNull
    public final TextView tvDevType;
    @NonNull
    public final TextView tvTitleDevId;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final TextView tvTitleType;
    /**
     * Holds the current item model so getOnlineModel can return it; the subclass setter stores it
     * here and also schedules a rebind.
     */
    @Bindable
    protected OnlineSearchDeviceItemViewModel mOnlineModel;

    /**
     * The views are stored as final fields in the order given; _localFieldCount is the number of
     * observable slots the subclass registers.
     */
    protected OnlineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout onlineTab, TextView tvAddDevice, TextView tvDevId, TextView tvDevIpPort,
            TextView tvDevName, TextView tvDevType, TextView tvTitleDevId, TextView tvTitleName,
            TextView tvTitleType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineTab = onlineTab;
        this.tvAddDevice = tvAddDevice;
        this.tvDevId = tvDevId;
        this.tvDevIpPort = tvDevIpPort;
        this.tvDevName = tvDevName;
        this.tvDevType = tvDevType;
        this.tvTitleDevId = tvTitleDevId;
        this.tvTitleName = tvTitleName;
        this.tvTitleType = tvTitleType;
    }

    public abstract void setOnlineModel(@Nullable OnlineSearchDeviceItemViewModel onlineModel);

    @Nullable
    public OnlineSearchDeviceItemViewModel getOnlineModel() {
        return mOnlineModel;
    }

    @NonNull
    public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.online_item under root; with attachToRoot false the view takes layout
        // params from root but is not added to it.
        return ViewDataBinding.<OnlineItemBinding>inflateInternal(inflater, R.layout.online_item, root, attachToRoot, component);
    }

    @NonNull
    public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is inflated detached and without layout params from a container.
        return ViewDataBinding.<OnlineItemBinding>inflateInternal(inflater, R.layout.online_item, null, false, component);
    }

    public static OnlineItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnlineItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast expects that view to come from online_item.
        return (OnlineItemBinding)bind(component, view, R.layout.online_item);
    }
}
