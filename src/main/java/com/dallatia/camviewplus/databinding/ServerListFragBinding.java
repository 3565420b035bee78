/*
 * Typed binding for the server_list_frag layout, exposing the included toolbar as a nested
 * ToolbarLayoutBinding in include and the list as recycler. It declares no variables. The inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.server_list_frag, and bind wraps a
 * view that was inflated elsewhere, using the default component from DataBindingUtil when none is
 * given.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

public abstract class ServerListFragBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding include;
    @NonNull
    public final RecyclerView recycler;

    protected ServerListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ToolbarLayoutBinding include, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Registers the toolbar binding as contained in this one, so a rebind it requests runs as
        // part of this binding's pass.
        setContainedBinding(this.include);
        this.recycler = recycler;
    }
    @NonNull
    public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ServerListFragBinding>inflateInternal(inflater, R.layout.server_list_frag, root, attachToRoot, component);
    }
    @NonNull
    public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ServerListFragBinding>inflateInternal(inflater, R.layout.server_list_frag, null, false, component);
    }
    public static ServerListFragBinding bind(@NonNull View view) {
        // The two-argument form casts the result, so view must come from server_list_frag.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ServerListFragBinding bind(@NonNull View view, @Nullable Object component) {
        return (ServerListFragBinding)bind(component, view, R.layout.server_list_frag);
    }
}
