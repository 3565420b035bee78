/*
 * Binds the activity_push_schedule layout: it exposes the schedule grid and the included toolbar
 * binding, plus a bindable PushScheduleViewModel whose setter a concrete subclass supplies. Each
 * inflate and bind overload without a binding component forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). Those then call ViewDataBinding with the fixed layout id.
 */
package com.dallatia.camviewplus.notification;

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

public abstract class PushScheduleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ScheduleExcelView pushscheduleExcelview;
    @NonNull
    public final LayoutScheduleToolbarBinding pushscheduleToolbar;
    @Bindable
    protected PushScheduleViewModel mViewModel;

    protected PushScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScheduleExcelView pushscheduleExcelview, LayoutScheduleToolbarBinding
            pushscheduleToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pushscheduleExcelview = pushscheduleExcelview;
        this.pushscheduleToolbar = pushscheduleToolbar;
        // Registers the included toolbar binding as a child of this binding, so the two are
        // managed together.
        setContainedBinding(this.pushscheduleToolbar);
    }

    @Nullable
    public PushScheduleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Concrete subclasses store the model and refresh the bound views.
     */
    public abstract void setViewModel(@Nullable PushScheduleViewModel viewModel);

    @NonNull
    public static PushScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater,ViewGroup,boolean)} or
     *             {@link #inflate(LayoutInflater,ViewGroup,boolean)}
     */
    @Deprecated
    @NonNull
    public static PushScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout id is fixed, so the result always matches this class.
        return ViewDataBinding.<PushScheduleBinding>inflateInternal(inflater, R.layout
                .activity_push_schedule, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static PushScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static PushScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object _bindingComponent) {
        // With no parent, the inflated root is left unattached.
        return ViewDataBinding.<PushScheduleBinding>inflateInternal(inflater, R.layout
                .activity_push_schedule, null, false, _bindingComponent);
    }

    public static PushScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(android.view.View view)} or {@link #bind(android.view.View
     *             view)}
     */
    @Deprecated
    public static PushScheduleBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast is needed because the library method returns a plain ViewDataBinding; the view
        // must be the root of activity_push_schedule.
        return (PushScheduleBinding) bind(_bindingComponent, view, R.layout.activity_push_schedule);
    }
}
