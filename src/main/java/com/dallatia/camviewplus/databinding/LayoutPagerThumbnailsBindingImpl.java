/*
 * Binds a face-thumbnail pager item to a FaceThumbnailsPagerViewModel: a bitmap image, a play
 * image whose click calls onPlay, and a time label. Setting the view model, or a change in its
 * obserTime or obserBitmap, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits, re-reads only the affected fields, re-registers them in slots 0 and 1
 * and writes the matching views.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class LayoutPagerThumbnailsBindingImpl extends LayoutPagerThumbnailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback210;

    public LayoutPagerThumbnailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, indices 0 to 3; index 0 is the CardView root that becomes
        // itemParent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPagerThumbnailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: obserTime uses slot 0 and obserBitmap uses slot 1.
        super(bindingComponent, root, 2
            , (CardView) bindings[0]
            );
        this.itemParent.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, present in every mask, and the only bit that
                // attaches the play click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the pagerViewModel variable; any other id returns false.
        if (5 == variableId) {
            setPagerViewModel((FaceThumbnailsPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerViewModel(@Nullable FaceThumbnailsPagerViewModel PagerViewModel) {
        this.mPagerViewModel = PagerViewModel;
        synchronized(this) {
            // 0x4 marks a new view model and sits in both field masks, so the time and the bitmap
            // are both re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePagerViewModelObserTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePagerViewModelObserBitmap((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerViewModelObserTime(ObservableField<String> PagerViewModelObserTime, int fieldId) {
        // Only field id 0 marks the time dirty with bit 0x1; other ids return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the bitmap, using bit 0x2.
     */
    private boolean onChangePagerViewModelObserBitmap(ObservableField<Bitmap> PagerViewModelObserBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass leaves fresh
            // bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap pagerViewModelObserBitmapGet = null;
        ObservableField<String> pagerViewModelObserTime = null;
        String pagerViewModelObserTimeGet = null;
        ObservableField<Bitmap> pagerViewModelObserBitmap = null;
        FaceThumbnailsPagerViewModel pagerViewModel = mPagerViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8|0x4|0x1 for the time and 0xe = 0x8|0x4|0x2 for the bitmap, so a time
            // change alone (0x1) skips the bitmap read and write.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (pagerViewModel != null) {
                        // read pagerViewModel.obserTime
                        pagerViewModelObserTime = pagerViewModel.obserTime;
                    }
                    // Registering the field just read, null included, keeps slot 0 tied to the
                    // current view model's field.
                    updateRegistration(0, pagerViewModelObserTime);


                    if (pagerViewModelObserTime != null) {
                        // read pagerViewModel.obserTime.get()
                        pagerViewModelObserTimeGet = pagerViewModelObserTime.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (pagerViewModel != null) {
                        // read pagerViewModel.obserBitmap
                        pagerViewModelObserBitmap = pagerViewModel.obserBitmap;
                    }
                    updateRegistration(1, pagerViewModelObserBitmap);


                    // The bitmap stays null when the view model or its field is missing.
                    if (pagerViewModelObserBitmap != null) {
                        // read pagerViewModel.obserBitmap.get()
                        pagerViewModelObserBitmapGet = pagerViewModelObserBitmap.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The bitmap, possibly null, is handed to BindingCustomAttrs.setImageBitmap rather
            // than set on the view directly.
            BindingCustomAttrs.setImageBitmap(this.mboundView1, pagerViewModelObserBitmapGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback210 never changes, so it is attached only on a full refresh.
            this.mboundView2.setOnClickListener(mCallback210);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The label gets null when the view model or its time field is missing.
            TextViewBindingAdapter.setText(this.mboundView3, pagerViewModelObserTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // pagerViewModel
        FaceThumbnailsPagerViewModel pagerViewModel = mPagerViewModel;
        // pagerViewModel != null
        boolean pagerViewModelJavaLangObjectNull = false;



        pagerViewModelJavaLangObjectNull = (pagerViewModel) != (null);
        // With no view model the click is ignored; sourceId needs no check because 1 is the only
        // callback id.
        if (pagerViewModelJavaLangObjectNull) {

            pagerViewModel.onPlay();
        }
    }
	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
