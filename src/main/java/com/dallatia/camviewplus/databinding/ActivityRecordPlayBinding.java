/*
 * Gives typed access to the views of the activity_record_play layout and to the
 * RecordPlayViewModel bound to it. Concrete fields are filled once by the constructor, which a
 * subclass calls with views found in the inflated layout. Every static factory funnels into
 * ViewDataBinding, either inflating the layout or binding an already inflated view, with the
 * default component unless one is passed in. The subclass supplies setViewmodel, while
 * getViewmodel reads the shared mViewmodel field.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayViewModel;

public abstract class ActivityRecordPlayBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView fast;

    @NonNull
    public final FrameLayout frameRecord;

    @NonNull
    public final FrameLayout frameThumb;

    @NonNull
    public final RelativeLayout llRecordPlay;

    @NonNull
    public final LinearLayout localplaybackPlaybar;

    @NonNull
    public final ImageView nextFrame;

    @NonNull
    public final ImageView playOrPause;

    @NonNull
    public final SeekBar sbPlay;

    @NonNull
    public final ImageView slow;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView tvPlayCurrentTime;

    /**
     * Holds the bound model; it stays null until setViewmodel stores one, so getViewmodel can
     * return null.
     */
    @Bindable
    protected RecordPlayViewModel mViewmodel;

    protected ActivityRecordPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomBar, ImageView fast, FrameLayout frameRecord,
        FrameLayout frameThumb, RelativeLayout llRecordPlay, LinearLayout localplaybackPlaybar,
        ImageView nextFrame, ImageView playOrPause, SeekBar sbPlay, ImageView slow,
        ImageView thumbnail, ToolbarLayoutBinding toolbarLayout, TextView tvPlayCurrentTime) {
        // Java requires the superclass call first, and the local field count tells the base class
        // how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.fast = fast;
        this.frameRecord = frameRecord;
        this.frameThumb = frameThumb;
        this.llRecordPlay = llRecordPlay;
        this.localplaybackPlaybar = localplaybackPlaybar;
        this.nextFrame = nextFrame;
        this.playOrPause = playOrPause;
        this.sbPlay = sbPlay;
        this.slow = slow;
        this.thumbnail = thumbnail;
        this.toolbarLayout = toolbarLayout;
        // Links the included toolbar binding to this one as its container; it reads
        // this.toolbarLayout, so it has to follow the assignment above.
        setContainedBinding(this.toolbarLayout);
        this.tvPlayCurrentTime = tvPlayCurrentTime;
    }

    /**
     * A subclass provides this; passing null is allowed by the annotation and clears the model
     * reference for later reads.
     */
    public abstract void setViewmodel(@Nullable RecordPlayViewModel viewmodel);

    @Nullable
    public RecordPlayViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form but with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityRecordPlayBinding>inflateInternal(inflater, R.layout.activity_record_play, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is given, so the layout is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<ActivityRecordPlayBinding>inflateInternal(inflater, R.layout.activity_record_play, null, false, bindingComponent);
    }
    public static ActivityRecordPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordPlayBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id lets the lookup build the binding for this layout; the cast assumes the
        // view's root came from activity_record_play.
        return (ActivityRecordPlayBinding)bind(bindingComponent, view, R.layout.activity_record_play);
    }
}
