/*
 * Abstract data-binding type for the fragment_devicewelcome layout. Its static factories either
 * inflate that layout or wrap a view that was already inflated. The short overloads pass
 * DataBindingUtil's default component to the deprecated overloads that take an explicit component.
 * Those overloads then hand off to ViewDataBinding, which builds the concrete binding.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

public abstract class DeviceWelcomeBinding extends ViewDataBinding {
  protected DeviceWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_devicewelcome and returns the binding created for its root
    // view.
    return ViewDataBinding.<DeviceWelcomeBinding>inflateInternal(inflater, R.layout.fragment_devicewelcome, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the layout's root layout parameters are not
    // applied until a container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceWelcomeBinding>inflateInternal(inflater, R.layout.fragment_devicewelcome, null, false, component);
  }

  public static DeviceWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_devicewelcome layout for the cast to this type to
    // succeed.
    return (DeviceWelcomeBinding)bind(component, view, R.layout.fragment_devicewelcome);
  }
}
