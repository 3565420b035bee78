/*
 * Declares the binding for the channel schedule layout, exposing the ScheduleExcelView and the
 * nested binding of the included toolbar layout. It also holds the bindable view model and offers
 * static inflate and bind factories for activity_channel_schedule. The toolbar field is itself a
 * binding, so the toolbar's own views are reached through it.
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
import com.dallatia.camviewplus.databinding.LayoutScheduleToolbarBinding;

public abstract class ChannelScheduleBinding extends ViewDataBinding {
    @NonNull
    public final ScheduleExcelView channelscheduleExcelview;
    @NonNull
    public final LayoutScheduleToolbarBinding channelscheduleToolbar;
    /**
     * Set by the subclass's setViewModel; getViewModel returns it, or null before it is set.
     */
    @Bindable
    protected RemoteSettingChannelScheduleViewModel mViewModel;

    protected ChannelScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, ScheduleExcelView channelscheduleExcelview, LayoutScheduleToolbarBinding channelscheduleToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelscheduleExcelview = channelscheduleExcelview;
        this.channelscheduleToolbar = channelscheduleToolbar;
        // Registering the toolbar as a contained binding makes a rebind requested by the toolbar
        // go to this binding.
        setContainedBinding(this.channelscheduleToolbar);
    }
    public abstract void setViewModel(@Nullable RemoteSettingChannelScheduleViewModel viewModel);

    @Nullable
    public RemoteSettingChannelScheduleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChannelScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChannelScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChannelScheduleBinding>inflateInternal(inflater, R.layout.activity_channel_schedule, root, attachToRoot, component);
    }
    @NonNull
    public static ChannelScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChannelScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<ChannelScheduleBinding>inflateInternal(inflater, R.layout.activity_channel_schedule, null, false, component);
    }
    public static ChannelScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChannelScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // bind works on a view already inflated from activity_channel_schedule; the cast holds
        // because the binding is looked up by that layout id.
        return (ChannelScheduleBinding)bind(component, view, R.layout.activity_channel_schedule);
    }
}
