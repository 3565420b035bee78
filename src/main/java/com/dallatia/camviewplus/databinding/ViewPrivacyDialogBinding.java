/*
 * Declares the typed binding for the view_privacy_dialog layout and exposes its ImageView and
 * three TextViews as public final fields. Static inflate overloads create the tree from
 * R.layout.view_privacy_dialog, and bind overloads attach to an existing root; both cast the
 * result to this type. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated forms, which do the work. The layout declares no variables, so there is no model
 * field.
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
import android.widget.TextView;

import com.dallatia.camviewplus.R;

public abstract class ViewPrivacyDialogBinding extends ViewDataBinding {
    @NonNull
    public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only lends layout
        // params.
        return (ViewPrivacyDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_privacy_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached tree, which suits a dialog that
        // sets its own content view.
        return (ViewPrivacyDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_privacy_dialog, null, false, component);
    }
    public static ViewPrivacyDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPrivacyDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_privacy_dialog tree for the cast to this type to
        // hold.
        return (ViewPrivacyDialogBinding)bind(component, view, R.layout.view_privacy_dialog);
    }

    protected ViewPrivacyDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView cbUnderstande, @NonNull TextView tvMessage, @NonNull TextView tvNO, @NonNull TextView tvYes) {
        super(bindingComponent, root, localFieldCount);
        this.cbUnderstande = cbUnderstande;
        this.tvMessage = tvMessage;
        this.tvNO = tvNO;
        this.tvYes = tvYes;
    }
    @NonNull
    public final ImageView cbUnderstande;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvNO;
    @NonNull
    public final TextView tvYes;
}
