/*
 * Declares the typed binding for the landscape playback toolbar layout. It keeps the nine views of
 * layout_faceplay_tool_land, which are eight image buttons and their parent ConstraintLayout,
 * along with a bindable FaceThumbnailsPlayViewModel. Static inflate and bind factories create the
 * binding or attach it to an existing view. Those without a component argument forward to their
 * deprecated twins with DataBindingUtil's default component, and the twins cast the result to this
 * type. Storing the model and updating views is left to a subclass through setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LayoutFaceplayToolLandBinding extends android.databinding.ViewDataBinding {

    /**
     * Each view field is final and assigned once, from the constructor arguments.
     */
    @NonNull
    public final android.widget.ImageView faceplaythumbnailsThumbnails;
    @NonNull
    public final android.widget.ImageView facethumbnailsplayAudio;
    @NonNull
    public final android.widget.ImageView facethumbnailsplayFast;
    @NonNull
    public final android.widget.ImageView facethumbnailsplayFrame;
    @NonNull
    public final android.widget.ImageView facethumbnailsplayPause;
    @NonNull
    public final android.widget.ImageView facethumbnailsplayRecord;
    @NonNull
    public final android.widget.ImageView facethumbnailsplayRewind;
    @NonNull
    public final android.widget.ImageView facethumbnailsplaySnap;
    @NonNull
    public final android.support.constraint.ConstraintLayout toolbarParent;
    /**
     * Written through the subclass's setViewModel. It stays null until a model is set.
     */
    @Bindable
    protected com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and fixes how many observable slots the subclass
     * may register. The nine views follow in a fixed order.
     */
    protected LayoutFaceplayToolLandBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView faceplaythumbnailsThumbnails
        , android.widget.ImageView facethumbnailsplayAudio
        , android.widget.ImageView facethumbnailsplayFast
        , android.widget.ImageView facethumbnailsplayFrame
        , android.widget.ImageView facethumbnailsplayPause
        , android.widget.ImageView facethumbnailsplayRecord
        , android.widget.ImageView facethumbnailsplayRewind
        , android.widget.ImageView facethumbnailsplaySnap
        , android.support.constraint.ConstraintLayout toolbarParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faceplaythumbnailsThumbnails = faceplaythumbnailsThumbnails;
        this.facethumbnailsplayAudio = facethumbnailsplayAudio;
        this.facethumbnailsplayFast = facethumbnailsplayFast;
        this.facethumbnailsplayFrame = facethumbnailsplayFrame;
        this.facethumbnailsplayPause = facethumbnailsplayPause;
        this.facethumbnailsplayRecord = facethumbnailsplayRecord;
        this.facethumbnailsplayRewind = facethumbnailsplayRewind;
        this.facethumbnailsplaySnap = facethumbnailsplaySnap;
        this.toolbarParent = toolbarParent;
    }
    /**
     * Subclasses store the model here and arrange for the views to be refreshed.
     */
    public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel);
    @Nullable
    public com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel getViewModel() {
        // Returns the stored model as is, possibly null.
        return mViewModel;
    }
    @NonNull
    public static LayoutFaceplayToolLandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are handed through unchanged to the inflater call.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFaceplayToolLandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because layout_faceplay_tool_land is mapped to a binding of this
        // type.
        return (LayoutFaceplayToolLandBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.dallatia.camviewplus.R.layout.layout_faceplay_tool_land, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFaceplayToolLandBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFaceplayToolLandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new toolbar is never attached anywhere.
        return (LayoutFaceplayToolLandBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.dallatia.camviewplus.R.layout.layout_faceplay_tool_land, null, false, component);
    }
    public static LayoutFaceplayToolLandBinding bind(@NonNull android.view.View view) {
        // Wraps a toolbar view that has already been inflated, instead of creating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFaceplayToolLandBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutFaceplayToolLandBinding)bind(component, view, com.dallatia.camviewplus.R.layout.layout_faceplay_tool_land);
    }
}
