/*
 * Typed binding for the record_type_item layout, exposing the rlChannel container and the
 * tvChannel label and holding a RecordTypeItemViewModel. Callers get an instance from inflate or
 * bind, which resolve R.layout.record_type_item through ViewDataBinding, and then call
 * setViewModel. The concrete subclass fills the label and wires clicks from that model.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RecordTypeItemViewModel;

public abstract class RecordTypeItemBinding extends ViewDataBinding {
    /**
     * Holds the model last passed to setViewModel and is null until then; while it is null the
     * label gets null text and clicks are ignored.
     */
    @Bindable
    protected RecordTypeItemViewModel mViewModel;
    @NonNull
    public final LinearLayout rlChannel;
    @NonNull
    public final TextView tvChannel;
    protected RecordTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rlChannel, TextView tvChannel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlChannel = rlChannel;
        this.tvChannel = tvChannel;
    }
    public abstract void setViewModel(@Nullable RecordTypeItemViewModel viewModel);
    @Nullable
    public RecordTypeItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static RecordTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecordTypeItemBinding>inflateInternal(inflater, R.layout.record_type_item, root, attachToRoot, component);
    }
    @NonNull
    public static RecordTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecordTypeItemBinding>inflateInternal(inflater, R.layout.record_type_item, null, false, component);
    }
    /**
     * Binds an existing record_type_item view instead of inflating one.
     */
    public static RecordTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecordTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecordTypeItemBinding)bind(component, view, R.layout.record_type_item);
    }
}
