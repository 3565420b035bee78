/*
 * Abstract binding for the face-detection layout, holding the SurfaceView and the three ImageViews
 * found in it, plus the bindable FaceDetectionViewModel. The static inflate overloads create
 * R.layout.layout_facedetectionview, with or without a parent, and fall back to DataBindingUtil's
 * default component when none is given. The bind overloads attach to a view that is already
 * inflated. Subclasses supply setViewModel, which is why the class is abstract.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel;

public abstract class LayoutFacedetectionviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView facedetectionviewChangeface;

    @NonNull
    public final ImageView facedetectionviewLight;

    @NonNull
    public final SurfaceView facedetectionviewSurface;

    @NonNull
    public final ImageView facedetectionviewTakephoto;

    @Bindable
    protected FaceDetectionViewModel mViewModel;

    /**
     * The views arrive already located; _localFieldCount is the number of observable slots the
     * concrete subclass tracks.
     */
    protected LayoutFacedetectionviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView facedetectionviewChangeface, ImageView facedetectionviewLight, SurfaceView facedetectionviewSurface, ImageView facedetectionviewTakephoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facedetectionviewChangeface = facedetectionviewChangeface;
        this.facedetectionviewLight = facedetectionviewLight;
        this.facedetectionviewSurface = facedetectionviewSurface;
        this.facedetectionviewTakephoto = facedetectionviewTakephoto;
    }

    public abstract void setViewModel(@Nullable FaceDetectionViewModel viewModel);

    @Nullable
    public FaceDetectionViewModel getViewModel() {
        // Returns whatever is stored in mViewModel, which is null if nothing has been stored.
        return mViewModel;
    }

    @NonNull
    public static LayoutFacedetectionviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload, using the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFacedetectionviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<LayoutFacedetectionviewBinding>inflateInternal(inflater, R.layout.layout_facedetectionview, parent, attachToParent, component);
    }

    @NonNull
    public static LayoutFacedetectionviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFacedetectionviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so LayoutInflater ignores the root's
        // layout params until the caller adds the view to a parent.
        return ViewDataBinding.<LayoutFacedetectionviewBinding>inflateInternal(inflater, R.layout.layout_facedetectionview, null, false, component);
    }

    public static LayoutFacedetectionviewBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFacedetectionviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutFacedetectionviewBinding)bind(component, view, R.layout.layout_facedetectionview);
    }
}
