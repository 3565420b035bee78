/*
 * Declares the binding for the live_channel_group_item layout: it holds the five views of that
 * layout and the bound LiveChannelGroupItemViewModel, while a subclass supplies setViewModel and
 * the binding work. The static inflate and bind methods are the entry points; each passes the
 * layout id to ViewDataBinding.inflateInternal or bind and casts the result to this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout;
import com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel;

public abstract class LiveChannelGroupItemBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout content;
	@NonNull
	public final ImageView ivEdit;
	@NonNull
	public final LinearLayout right;
	@NonNull
	public final EasySwipeMenuLayout swipeMenu;
	@NonNull
	public final TextView tvLiveGroup;
	/**
	 * Stored by the subclass's setViewModel and returned unchanged by getViewModel; it is null
	 * until a model is set.
	 */
	@Bindable
	protected LiveChannelGroupItemViewModel mViewModel;

	protected LiveChannelGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		, LinearLayout content
		, ImageView ivEdit
		, LinearLayout right
		, EasySwipeMenuLayout swipeMenu
		, TextView tvLiveGroup
		) {
		// _localFieldCount tells the base class how many observable slots the subclass may
		// register.
		super(_bindingComponent, _root, _localFieldCount);
		this.content = content;
		this.ivEdit = ivEdit;
		this.right = right;
		this.swipeMenu = swipeMenu;
		this.tvLiveGroup = tvLiveGroup;
	}

	public abstract void setViewModel(@Nullable LiveChannelGroupItemViewModel ViewModel);

	@Nullable
	public LiveChannelGroupItemViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static LiveChannelGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static LiveChannelGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// attachToRoot decides whether the inflated view is added to root; when not attaching,
		// root only supplies layout params.
		return (LiveChannelGroupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_channel_group_item, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static LiveChannelGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static LiveChannelGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// With no parent and attachToRoot false, the view comes back detached and without parent
		// layout params.
		return (LiveChannelGroupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_channel_group_item, null, false, bindingComponent);
	}
	/**
	 * Wraps a view already inflated from live_channel_group_item instead of inflating a new one,
	 * using DataBindingUtil's default component.
	 */
	public static LiveChannelGroupItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static LiveChannelGroupItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (LiveChannelGroupItemBinding)bind(bindingComponent, view, R.layout.live_channel_group_item);
	}
}
