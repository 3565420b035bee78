/*
 * Holds typed references to the toolbar and schedule grid of the
 * activity_channel_deterence_schedule layout, plus a nullable view model slot that a concrete
 * subclass fills through setViewModel. The static inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those go through
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this type, so
 * callers get the concrete binding without naming it.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public abstract class ChannelDeterenceScheduleBinding extends ViewDataBinding {
    @NonNull
    public final RSToolbar channeldeterencescheduleToolbar;
    @NonNull
    public final ScheduleExcelView channeldeterencescheduleView;
    /**
     * Only subclasses write this field, through setViewModel; it stays null until one is set, and
     * getViewModel returns it as is.
     */
    @Bindable
    protected RemoteSettingChannelDeterenceSchduleViewModel mViewModel;

    /**
     * The two view references are final, so they point to the same views for the whole life of the
     * binding; _localFieldCount is handed on to ViewDataBinding unchanged.
     */
    protected ChannelDeterenceScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, RSToolbar channeldeterencescheduleToolbar, ScheduleExcelView channeldeterencescheduleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channeldeterencescheduleToolbar = channeldeterencescheduleToolbar;
        this.channeldeterencescheduleView = channeldeterencescheduleView;
    }

    /**
     * Abstract so the concrete binding decides what, if anything, a new view model triggers beyond
     * storing it.
     */
    public abstract void setViewModel(@Nullable RemoteSettingChannelDeterenceSchduleViewModel viewModel);

    @Nullable
    public RemoteSettingChannelDeterenceSchduleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChannelDeterenceScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return ChannelDeterenceScheduleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelDeterenceScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while this layout id maps to a subclass of this type; any other
        // mapping fails here with a ClassCastException.
        return ((ChannelDeterenceScheduleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_deterence_schedule, root, attachToRoot, component));
    }

    @NonNull
    public static ChannelDeterenceScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return ChannelDeterenceScheduleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelDeterenceScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated tree is detached and gets no parent
        // layout parameters.
        return ((ChannelDeterenceScheduleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_deterence_schedule, null, false, component));
    }

    /**
     * Use on a view tree already inflated from this layout; its root must be the layout's root
     * view.
     */
    public static ChannelDeterenceScheduleBinding bind(@NonNull View view) {
        return ChannelDeterenceScheduleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelDeterenceScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // The unqualified bind resolves to ViewDataBinding's bind(Object, View, int), not to this
        // class's overloads, because the argument order differs.
        return ((ChannelDeterenceScheduleBinding) bind(component, view, R.layout.activity_channel_deterence_schedule));
    }
}
