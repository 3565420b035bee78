/*
 * Declares the typed binding for the view_processdialog layout and exposes its ProgressBar and
 * status TextView as public final fields. Static inflate overloads create the tree from
 * R.layout.view_processdialog, and bind overloads attach to an existing root; both cast the result
 * to this type. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms that do the work.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

public abstract class ViewProcessdialogBinding extends ViewDataBinding {
    @NonNull
    public static ViewProcessdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewProcessdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only lends layout
        // params.
        return (ViewProcessdialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_processdialog, root, attachToRoot, component);
    }
    @NonNull
    public static ViewProcessdialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewProcessdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached tree with no parent-derived layout
        // params.
        return (ViewProcessdialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_processdialog, null, false, component);
    }
    public static ViewProcessdialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProcessdialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view that is the root of a view_processdialog tree yields a binding that casts to
        // this type.
        return (ViewProcessdialogBinding)bind(component, view, R.layout.view_processdialog);
    }

    protected ViewProcessdialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ProgressBar progressbar, @NonNull TextView tvProcess) {
        // Stores the two views passed by the subclass from its mapped array; both are annotated
        // non-null.
        super(bindingComponent, root, localFieldCount);
        this.progressbar = progressbar;
        this.tvProcess = tvProcess;
    }
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final TextView tvProcess;
}
