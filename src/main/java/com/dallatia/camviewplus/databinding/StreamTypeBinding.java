/*
 * Declares the binding for the stream_type layout, which exposes a RecyclerView and five TextViews
 * along with a StreamTypeViewModel. The static inflate and bind methods create or attach a binding
 * and cast the result to this type. Without an explicit component, they pass the default component
 * from DataBindingUtil.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;

public abstract class StreamTypeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerStream;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCustomStream;
    @NonNull
    public final TextView tvMainStream;
    @NonNull
    public final TextView tvMobileStream;
    @NonNull
    public final TextView tvSubStream;
    /**
     * Holds the model given to setViewmodel, and getViewmodel returns it as is, null included.
     */
    @Bindable
    protected StreamTypeViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will track.
     */
    protected StreamTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerStream, TextView tvConfirm, TextView tvCustomStream, TextView tvMainStream, TextView tvMobileStream, TextView tvSubStream) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerStream = recyclerStream;
        this.tvConfirm = tvConfirm;
        this.tvCustomStream = tvCustomStream;
        this.tvMainStream = tvMainStream;
        this.tvMobileStream = tvMobileStream;
        this.tvSubStream = tvSubStream;
    }

    /**
     * This is left to the subclass, which must store the model and schedule a rebind.
     */
    public abstract void setViewmodel(@Nullable StreamTypeViewModel viewmodel);

    @Nullable
    public StreamTypeViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static StreamTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StreamTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if R.layout.stream_type is inflated into a subclass of this type.
        return (StreamTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_type, root, attachToRoot, component);
    }

    @NonNull
    public static StreamTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StreamTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view is returned unattached, so any
        // layout params that would come from a parent are not applied.
        return (StreamTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_type, null, false, component);
    }

    public static StreamTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StreamTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // This binds views that already exist instead of inflating new ones, and it expects the
        // view to be the root of R.layout.stream_type.
        return (StreamTypeBinding) bind(component, view, R.layout.stream_type);
    }
}
