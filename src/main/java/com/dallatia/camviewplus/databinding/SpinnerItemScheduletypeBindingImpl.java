/*
 * Binds a schedule-type spinner row to a ChannelScheduleItemViewModel: obserContent becomes the
 * TextView's text, obserSelected makes an ImageView VISIBLE or GONE, and obserColorIcon becomes
 * the background of viewColor. setData, invalidateAll and changes of the three observable fields
 * set bits in mDirtyFlags under the object's lock. executeBindings then copies and clears those
 * bits, re-registers listener slots 0 to 2 on the current fields and rewrites only the views whose
 * inputs are marked; the slot numbers in onFieldChange match those given to updateRegistration.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SpinnerItemScheduletypeBindingImpl extends SpinnerItemScheduletypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public SpinnerItemScheduletypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views: index 0 the root, 1 viewColor, 2 the TextView and 3 the
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpinnerItemScheduletypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per watched observable; bindings[1] goes up to the parent as
        // viewColor.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // viewColor is set by the parent constructor, so its tag is cleared here along with the
        // private views.
        this.viewColor.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // fill of all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three masks, 0x1a, 0x19 and 0x1c, so a full invalidate rewrites
                // every view.
                mDirtyFlags = 0x10L;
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
        // Only variable id 3 is taken; other ids return false, and a value of the wrong type for
        // id 3 fails the cast.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.remotesetting.itemmodel.ChannelScheduleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.remotesetting.itemmodel.ChannelScheduleItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 is in every mask, so a new model, or null, refreshes all three views and moves
            // every listener slot to the new fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is obserSelected (an ObservableBoolean), slot 1 obserColorIcon and slot 2
        // obserContent; a true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataObserColorIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeDataObserContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(android.databinding.ObservableBoolean DataObserSelected, int fieldId) {
        // Only fieldId 0, the whole-value change reported when the observable is set, marks a bit;
        // other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataObserColorIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> DataObserColorIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataObserContent(android.databinding.ObservableField<java.lang.String> DataObserContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.itemmodel.ChannelScheduleItemViewModel Data = mData;
        android.databinding.ObservableBoolean DataObserSelected = null;
        int dataObserSelectedViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> DataObserColorIcon = null;
        android.graphics.drawable.Drawable DataObserColorIconGet = null;
        android.databinding.ObservableField<java.lang.String> DataObserContent = null;
        java.lang.String DataObserContentGet = null;
        boolean dataObserSelectedViewSelectedGet = false;

        // 0x1f covers every bit any view depends on; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a is obserColorIcon (0x2) plus data (0x8) plus invalidate (0x10); a lone icon
            // change gives 0x2, which passes 0x1a but fails 0x19 and 0x1c, so only the background
            // is reset.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Data != null) {
                        // read data.obserColorIcon
                        DataObserColorIcon = Data.obserColorIcon;
                    }
                    // Moves slot 1 to the current field, or to null without a model, so the old
                    // model's icon no longer marks this binding.
                    updateRegistration(1, DataObserColorIcon);


                    if (DataObserColorIcon != null) {
                        // read data.obserColorIcon.get()
                        DataObserColorIconGet = DataObserColorIcon.get();
                    }
            }
            // 0x19 is obserSelected (0x1) plus data and invalidate; selected true gives
            // View.VISIBLE, and false gives View.GONE.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Data != null) {
                        // read data.obserSelected
                        DataObserSelected = Data.obserSelected;
                    }
                    updateRegistration(0, DataObserSelected);


                    // get() returns a primitive here, so a missing model or field leaves the
                    // default false and the image ends up GONE.
                    if (DataObserSelected != null) {
                        // read data.obserSelected.get()
                        dataObserSelectedViewSelectedGet = DataObserSelected.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataObserSelectedViewSelectedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read data.obserSelected.get() ? VISIBLE : GONE
                    dataObserSelectedViewVISIBLEViewGONE = ((dataObserSelectedViewSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is obserContent (0x4) plus data and invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Data != null) {
                        // read data.obserContent
                        DataObserContent = Data.obserContent;
                    }
                    updateRegistration(2, DataObserContent);


                    if (DataObserContent != null) {
                        // read data.obserContent.get()
                        DataObserContentGet = DataObserContent.get();
                    }
            }
        }
        // Writes use the same masks as the reads, so each view is only written when a value it
        // depends on was read in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, DataObserContentGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // GONE also frees the image's space in the layout, not just hides it.
            this.mboundView3.setVisibility(dataObserSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A missing model, field or icon passes null, which leaves viewColor without a
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.viewColor, DataObserColorIconGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserSelected
        flag 1 (0x2L): data.obserColorIcon
        flag 2 (0x4L): data.obserContent
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 5 (0x20L): !data.obserSelected.get()
        flag 6 (0x40L): data.obserSelected.get()
    flag mapping end*/
}
