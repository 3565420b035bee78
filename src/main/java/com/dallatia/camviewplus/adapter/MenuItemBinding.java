/*
 * Abstract binding type for the menu_item layout. It holds the three views taken from that layout
 * and the MenuItem they show, and leaves setData and the view updates to a subclass. The static
 * inflate and bind helpers create an instance or attach one to a view. The non-deprecated
 * overloads pass the default binding component to the deprecated ones, which do the work.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.MenuItem;

public abstract class MenuItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView alarmCountTv;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView titleTv;

    /**
     * Written by the subclass's setData and returned by getData; the subclass reads it again each
     * time it refreshes the views.
     */
    @Bindable
    protected MenuItem mData;

    /**
     * The three views arrive already resolved from the inflated layout, so they are final and are
     * never looked up again.
     */
    protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView alarmCountTv, ImageView img,
                              TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmCountTv = alarmCountTv;
        this.img = img;
        this.titleTv = titleTv;
    }

    public abstract void setData(@Nullable MenuItem data);

    @Nullable
    public MenuItem getData() {
        return mData;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates menu_item and returns its binding; when attachToRoot is true the new view is
        // also added to root.
        return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, root, attachToRoot, component);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, null, false, component);
    }

    public static MenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from menu_item; the cast relies on the
        // view coming from that layout.
        return (MenuItemBinding)bind(component, view, R.layout.menu_item);
    }
}
