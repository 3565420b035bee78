/*
 * Gives typed entry points for the videoview_item layout. Each inflate overload creates the tree
 * from R.layout.videoview_item, and each bind overload attaches to an existing root; both cast the
 * result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which do the actual work. The
 * layout exposes no views or variables, so the constructor only forwards its arguments to
 * ViewDataBinding.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

public abstract class VideoviewItemBinding extends ViewDataBinding {
    @NonNull
    public static VideoviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout params and the tree stays detached.
        return (VideoviewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.videoview_item, root, attachToRoot, component);
    }
    @NonNull
    public static VideoviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached tree whose root gets no
        // parent-derived layout params.
        return (VideoviewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.videoview_item, null, false, component);
    }
    public static VideoviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoviewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a videoview_item tree for the cast to this type to hold.
        return (VideoviewItemBinding)bind(component, view, R.layout.videoview_item);
    }

    protected VideoviewItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
