/*
 * Binds a ChannelScheduleItemViewModel to a row made of a ConstraintLayout root, a text view and a
 * colour view. Changes are tracked as bits in mDirtyFlags. setData sets 0x4, a change to the
 * model's icon or text field sets 0x1 or 0x2, and invalidateAll sets 0x8. executeBindings takes
 * and clears those bits, re-reads only the fields the bits touch, and re-registers listeners on
 * them. It then pushes the text into mboundView2 and the drawable into viewColor's background, so
 * the row keeps following the model until it is rebound.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SpinnerViewScheduleBindingImpl extends SpinnerViewScheduleBinding {

    /**
     * Both stay null, so mapBindings has no included layouts or id-only views to resolve and fills
     * only the three tagged views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SpinnerViewScheduleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds three views, which the private constructor reads as index 0 for the
        // root, index 1 for viewColor and index 2 for the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SpinnerViewScheduleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots the binding tracks, which are slot 0 for
        // obserColorIcon and slot 1 for obserContent, as used by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each captured view has its binding tag cleared so the tag is free once the reference is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewColor.setTag(null);
        setRootTag(root);
        // Sets a dirty bit so the first executeBindings fills both the text and the colour, even
        // before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any earlier bits. That is harmless
                // because 0x8 lies in both the icon mask 0xd and the text mask 0xe, so every view
                // refreshes.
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
        // 3 is the generated id of the "data" variable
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
            // 0x4 is in both masks, so a new model makes both of its fields be re-read and
            // re-registered on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId matches the slot passed to updateRegistration, so 0 is the icon field
            // and 1 is the text field, and anything else is ignored.
            case 0 :
                return onChangeDataObserColorIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeDataObserContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserColorIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> DataObserColorIcon, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Other ids leave the
        // flags unchanged and return false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserContent(android.databinding.ObservableField<java.lang.String> DataObserContent, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataObserContentGet = null;
        com.dallatia.camviewplus.remotesetting.itemmodel.ChannelScheduleItemViewModel data = mData;
        android.graphics.drawable.Drawable dataObserColorIconGet = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> dataObserColorIcon = null;
        android.databinding.ObservableField<java.lang.String> dataObserContent = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // For example, only obserContent changing gives dirtyFlags 0x2. Then 0x2 & 0xd is
                // 0, so the icon is skipped, while 0x2 & 0xe is nonzero, so only the text is
                // refreshed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (data != null) {
                            // read data.obserColorIcon
                            dataObserColorIcon = data.obserColorIcon;
                        }
                        // If data is null this passes null, which drops the listener on the old
                        // field, so the view stops tracking a model that is gone.
                        updateRegistration(0, dataObserColorIcon);

                        if (dataObserColorIcon != null) {
                            // read data.obserColorIcon.get()
                            dataObserColorIconGet = dataObserColorIcon.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (data != null) {
                            // read data.obserContent
                            dataObserContent = data.obserContent;
                        }
                        updateRegistration(1, dataObserContent);

                        if (dataObserContent != null) {
                            // read data.obserContent.get()
                            dataObserContentGet = dataObserContent.get();
                        }
                }
        }
        // This uses the same mask as the read above. When data or its field is null,
        // dataObserContentGet stays null and the text is set to null.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataObserContentGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.viewColor, dataObserColorIconGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserColorIcon
        flag 1 (0x2L): data.obserContent
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
