/*
 * Provides static factories that produce the data binding for the set-up screen's layout resource,
 * either by inflating that layout or by attaching to a view already inflated from it. Each
 * overload without a component argument supplies DataBindingUtil's default component and forwards
 * to the deprecated overload that takes one. That overload passes the layout id to
 * ViewDataBinding's internal inflate or bind helper. The abstract type declares no variables or
 * views of its own.
 */
package com.bradalor.cirrus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradalor.cirrus.R;

public abstract class ActivitySetUpAmazonBinding extends ViewDataBinding {
    protected ActivitySetUpAmazonBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount) {
        // The last argument is the number of observable local fields the subclass watches; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySetUpAmazonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetUpAmazonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetUpAmazonBinding>inflateInternal(inflater,R.layout.activity_set_up_amazon, root, attachToRoot,component);
    }

    @NonNull
    public static ActivitySetUpAmazonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetUpAmazonBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // A null root and attachToRoot false inflate the view detached, with no parent layout
        // parameters.
        return ViewDataBinding.<ActivitySetUpAmazonBinding>inflateInternal(inflater,R.layout.activity_set_up_amazon,null,false,component);
    }

    public static ActivitySetUpAmazonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetUpAmazonBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind looks the binding up by layout id, so this cast relies on view having
        // been inflated from this layout.
        return (ActivitySetUpAmazonBinding)bind(component,view, R.layout.activity_set_up_amazon);
    }

}
