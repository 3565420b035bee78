/*
 * Writes a FaceIntelligenceItemViewModel into the layout_faceintelligence views: its left and
 * right icon resources into the two ImageViews, and its text resource id into the TextView.
 * setData and invalidateAll each set one dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the lock and, if either bit is set, reads the three values through getters
 * and applies them. No field of the model is observed, so a change inside the model shows only
 * after setData or invalidateAll is called again.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutFaceintelligenceBindingImpl extends LayoutFaceintelligenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so every slot is filled from tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutFaceintelligenceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root ConstraintLayout at 0, the left icon at 1, the text at 2 and the arrow
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFaceintelligenceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, matching onFieldChange returning false for every id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivArrowRight.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2). It is assigned rather than ORed because mask 0x3 treats both bits
                // alike, and this also replaces the all-ones start value.
                mDirtyFlags = 0x2L;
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
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0 (0x1), ORed so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel data = mData;
        // Defaults used when data is null: resource 0 for both icons and text id 0.
        int dataTextId = 0;
        int dataLeftIconRes = 0;
        int dataRightIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.leftIconRes
                    dataLeftIconRes = data.getLeftIconRes();
                    // read data.rightIconRes
                    dataRightIconRes = data.getRightIconRes();
                    // read data.textId
                    dataTextId = data.getTextId();
                }
        }
        // Same mask as the read block, so the three views are written together whenever data or
        // invalidateAll is dirty.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivArrowRight, dataRightIconRes);
            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivIcon, dataLeftIconRes);
            // textId goes to setText(int), so it is treated as a string resource id.
            this.tvText.setText(dataTextId);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
