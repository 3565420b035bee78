/*
 * Holds typed references to six views of the activity_channel_distance layout: the detection
 * image, a seek bar, the toolbar, a frame container and two text views, plus a nullable view model
 * slot. Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * this layout id, passing DataBindingUtil.getDefaultComponent() when no component is given, and
 * casts the result to this type. The concrete subclass supplies setViewModel, so what a new view
 * model does is decided there.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public abstract class ChannelDistanceBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so the references stay fixed for
     * the binding's life.
     */
    @NonNull
    public final ImageView channeldistancePirdetection;
    @NonNull
    public final SeekBar channeldistanceSeekbar;
    @NonNull
    public final RSToolbar channeldistanceToolbar;
    @NonNull
    public final FrameLayout channelpirVideo;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvProgress;
    /**
     * Null until a subclass's setViewModel stores a value; getViewModel returns whatever is
     * stored.
     */
    @Bindable
    protected RemoteSettingChannelDistanceViewModel mViewModel;

    /**
     * The six views must arrive in this exact order, as the fields are assigned positionally;
     * swapping two arguments of the same type, such as the two TextViews, would compile but attach
     * the wrong views.
     */
    protected ChannelDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView channeldistancePirdetection, SeekBar channeldistanceSeekbar, RSToolbar channeldistanceToolbar, FrameLayout channelpirVideo, TextView tvDistance, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channeldistancePirdetection = channeldistancePirdetection;
        this.channeldistanceSeekbar = channeldistanceSeekbar;
        this.channeldistanceToolbar = channeldistanceToolbar;
        this.channelpirVideo = channelpirVideo;
        this.tvDistance = tvDistance;
        this.tvProgress = tvProgress;
    }

    /**
     * Left abstract so the concrete binding decides whether storing the view model also refreshes
     * the seek bar or text views.
     */
    public abstract void setViewModel(@Nullable RemoteSettingChannelDistanceViewModel viewModel);

    @Nullable
    public RemoteSettingChannelDistanceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChannelDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the inflated view is
        // not added to it.
        return ChannelDistanceBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if this layout id is bound to some other binding
        // type.
        return ((ChannelDistanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_distance, root, attachToRoot, component));
    }

    @NonNull
    public static ChannelDistanceBinding inflate(@NonNull LayoutInflater inflater) {
        return ChannelDistanceBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached tree without parent layout parameters.
        return ((ChannelDistanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_distance, null, false, component));
    }

    /**
     * Expects the root of a view tree already inflated from activity_channel_distance.
     */
    public static ChannelDistanceBinding bind(@NonNull View view) {
        return ChannelDistanceBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelDistanceBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes to ViewDataBinding's own bind(Object, View, int), not to this class's overloads,
        // since the argument order differs.
        return ((ChannelDistanceBinding) bind(component, view, R.layout.activity_channel_distance));
    }
}
