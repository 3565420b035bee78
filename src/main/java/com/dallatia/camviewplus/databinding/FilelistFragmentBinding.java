/*
 * Declares the typed view fields and the view-model slot for the filelist_fragment layout, plus
 * static entry points that either inflate a new view tree or bind to an existing one. Each
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload, which does the work through ViewDataBinding.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileListViewModel;

public abstract class FilelistFragmentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewmodel, which then notifies property id 2.
   */
  @Bindable
  protected FileListViewModel mViewmodel;
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout topBar;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The four views are
   * the ones exposed as public fields.
   */
  protected FilelistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView fileList, RelativeLayout rootView, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.fileList = fileList;
    this.rootView = rootView;
    this.topBar = topBar;
  }

  public abstract void setViewmodel(@Nullable FileListViewModel viewmodel);

  @Nullable
  public FileListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot is passed through: when true the new tree is added to root.
   */
  @NonNull
  public static FilelistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilelistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FilelistFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filelist_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the new tree.
   */
  @NonNull
  public static FilelistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilelistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FilelistFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filelist_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from filelist_fragment, using the layout id to pick the binding
   * type.
   */
  public static FilelistFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilelistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilelistFragmentBinding)bind(component, view, R.layout.filelist_fragment);
  }
}
