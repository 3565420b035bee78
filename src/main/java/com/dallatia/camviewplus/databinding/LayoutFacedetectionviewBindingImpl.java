/*
 * Binds a FaceDetectionViewModel to the face-detection layout: three image buttons get click
 * listeners that forward to the model's onPhoto, onLight and onChangeFace, the light button's
 * selected state follows obserLightSelected, and a text view shows obserNoticeText with visibility
 * from obserNoticeVisibility. Each change sets a bit in mDirtyFlags and then requests a rebind:
 * setViewModel sets 0x8, the three observable fields set 0x1, 0x2 and 0x4 through onFieldChange,
 * and invalidateAll sets 0x10. executeBindings then takes and clears the bits under the lock and
 * updates only the views whose bits are set.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;

import com.dallatia.camviewplus.R;

public class LayoutFacedetectionviewBindingImpl extends LayoutFacedetectionviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The surface view has no binding expressions but still needs a slot in the bindings
        // array, so its id is mapped to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.facedetectionview_surface, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    private LayoutFacedetectionviewBindingImpl.OnClickListenerImpl mViewModelOnPhotoAndroidViewViewOnClickListener;
    private LayoutFacedetectionviewBindingImpl.OnClickListenerImpl1 mViewModelOnLightAndroidViewViewOnClickListener;
    private LayoutFacedetectionviewBindingImpl.OnClickListenerImpl2 mViewModelOnChangeFaceAndroidViewViewOnClickListener;

    public LayoutFacedetectionviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root and fills a 6-slot array (indices 0 to 5) with the bound
        // views, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFacedetectionviewBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks, matching the registration
        // ids 0, 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.SurfaceView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags removes the lookup markers the views carried while the layout was
        // mapped.
        this.facedetectionviewChangeface.setTag(null);
        this.facedetectionviewLight.setTag(null);
        this.facedetectionviewTakephoto.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, since nothing has been pushed to the views yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 is contained in every mask executeBindings
                // tests (0x1f, 0x19, 0x1a, 0x1c, 0x18), so this alone refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the view model variable, the same id setViewModel reports through
        // notifyPropertyChanged; any other id is refused with false.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel ViewModel) {
        // The field is stored before the bit is set so the next rebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in every narrower mask (0x19, 0x1a, 0x1c, 0x18), so a new model
            // refreshes the text, the visibility, the light state and all three listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the notice text, 1 for light
        // selected, 2 for notice visibility; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusObserNoticeText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusObserLightSelected((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelViewStatusObserNoticeVisibility((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserNoticeText(ObservableField<java.lang.String> ViewModelViewStatusObserNoticeText, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is set; returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserLightSelected(ObservableField<java.lang.Boolean> ViewModelViewStatusObserLightSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserNoticeVisibility(ObservableField<java.lang.Integer> ViewModelViewStatusObserNoticeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewStatusObserNoticeTextGet = null;
        com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel viewModel = mViewModel;
        boolean viewModelViewStatusObserLightSelectedGet = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelViewStatusObserNoticeVisibility = null;
        android.databinding.ObservableField<java.lang.String> viewModelViewStatusObserNoticeText = null;
        int viewModelViewStatusObserNoticeVisibilityGet = 0;
        com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel.ViewStatus viewModelViewStatus = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelViewStatusObserLightSelected = null;
        LayoutFacedetectionviewBindingImpl.OnClickListenerImpl viewModelOnPhotoAndroidViewViewOnClickListener = null;
        LayoutFacedetectionviewBindingImpl.OnClickListenerImpl1 viewModelOnLightAndroidViewViewOnClickListener = null;
        LayoutFacedetectionviewBindingImpl.OnClickListenerImpl2 viewModelOnChangeFaceAndroidViewViewOnClickListener = null;

        // 0x1f covers all five bits, so any pending change re-reads viewStatus.
        if ((dirtyFlags & 0x1fL) != 0) {



                // With a null model, viewStatus stays null, and every read below falls back to
                // null, false or 0.
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }


                // 0x19 is text bit 0x1 plus model bit 0x8 plus full bit 0x10; for example, flags
                // of 0x2 (only the light changed) give 0x2 & 0x19 = 0, so the text is not re-read.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.obserNoticeText
                            viewModelViewStatusObserNoticeText = viewModelViewStatus.obserNoticeText;
                        }
                        // Re-registers slot 0 on the current field object, so a viewStatus that
                        // swaps in a new ObservableField is still observed; a null field leaves
                        // the slot unobserved.
                        updateRegistration(0, viewModelViewStatusObserNoticeText);


                        if (viewModelViewStatusObserNoticeText != null) {
                            // read viewModel.viewStatus.obserNoticeText.get()
                            viewModelViewStatusObserNoticeTextGet = viewModelViewStatusObserNoticeText.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.obserLightSelected
                            viewModelViewStatusObserLightSelected = viewModelViewStatus.obserLightSelected;
                        }
                        updateRegistration(1, viewModelViewStatusObserLightSelected);


                        // read viewModel.viewStatus.obserLightSelected.get()
                        viewModelViewStatusObserLightSelectedGet = ViewDataBinding.safeUnbox(viewModelViewStatusObserLightSelected != null ? viewModelViewStatusObserLightSelected.get() : null);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.obserNoticeVisibility
                            viewModelViewStatusObserNoticeVisibility = viewModelViewStatus.obserNoticeVisibility;
                        }
                        updateRegistration(2, viewModelViewStatusObserNoticeVisibility);


                        // read viewModel.viewStatus.obserNoticeVisibility.get()
                        viewModelViewStatusObserNoticeVisibilityGet = ViewDataBinding.safeUnbox(viewModelViewStatusObserNoticeVisibility != null ? viewModelViewStatusObserNoticeVisibility.get() : null);
                }
        }
        // Listeners depend only on the model itself, so they are rebuilt only for bits 0x8 or
        // 0x10, not for field changes.
        if ((dirtyFlags & 0x18L) != 0) {

            if (viewModel != null) {
                // Listener objects are created once and reused; setValue points them at the
                // current model.
                if (mViewModelOnPhotoAndroidViewViewOnClickListener == null) {
                    mViewModelOnPhotoAndroidViewViewOnClickListener = new LayoutFacedetectionviewBindingImpl.OnClickListenerImpl();
                }
                viewModelOnPhotoAndroidViewViewOnClickListener = mViewModelOnPhotoAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if (viewModel != null) {
                if (mViewModelOnLightAndroidViewViewOnClickListener == null) {
                    mViewModelOnLightAndroidViewViewOnClickListener = new LayoutFacedetectionviewBindingImpl.OnClickListenerImpl1();
                }
                viewModelOnLightAndroidViewViewOnClickListener = mViewModelOnLightAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if (viewModel != null) {
                if (mViewModelOnChangeFaceAndroidViewViewOnClickListener == null) {
                    mViewModelOnChangeFaceAndroidViewViewOnClickListener = new LayoutFacedetectionviewBindingImpl.OnClickListenerImpl2();
                }
                viewModelOnChangeFaceAndroidViewViewOnClickListener = mViewModelOnChangeFaceAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model the locals stay null, so the three buttons lose their click
            // listeners.
            this.facedetectionviewChangeface.setOnClickListener(viewModelOnChangeFaceAndroidViewViewOnClickListener);
            this.facedetectionviewLight.setOnClickListener(viewModelOnLightAndroidViewViewOnClickListener);
            this.facedetectionviewTakephoto.setOnClickListener(viewModelOnPhotoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.facedetectionviewLight.setSelected(viewModelViewStatusObserLightSelectedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView4.setVisibility(viewModelViewStatusObserNoticeVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text is set through the binding adapter rather than directly on the TextView.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelViewStatusObserNoticeTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to; it can be null after setValue(null).
         */
        private com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel value;
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener rather than one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Only reached when setValue returned this, so value is non-null here unless it was
            // reset afterwards.
            this.value.onPhoto(view); 
        }
    }
    /**
     * Same pattern as the photo listener, but forwards clicks to onLight.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel value;
        public OnClickListenerImpl1 setValue(com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLight(view); 
        }
    }
    /**
     * Same pattern again, forwarding clicks to onChangeFace.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel value;
        public OnClickListenerImpl2 setValue(com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.FaceDetectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onChangeFace(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus.obserNoticeText
        flag 1 (0x2L): viewModel.viewStatus.obserLightSelected
        flag 2 (0x4L): viewModel.viewStatus.obserNoticeVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
