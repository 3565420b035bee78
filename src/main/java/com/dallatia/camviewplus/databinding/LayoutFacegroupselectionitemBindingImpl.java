/*
 * Binds a FaceGroupSelectionItemViewModel to a list-item layout whose root is an
 * EasySwipeMenuLayout holding a left icon, a center text, a right icon and a checkbox. setData and
 * invalidateAll set high dirty bits and request a rebind. Each ObservableField that
 * executeBindings registers reports its changes through onFieldChange, which sets one low bit per
 * field. executeBindings takes and clears the bits under the object lock, rereads only the fields
 * whose bit (or the data or invalidateAll bit) is set, refreshes the listener registrations, then
 * writes the values to the views. After construction, each read and write of mDirtyFlags happens
 * inside synchronized(this).
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class LayoutFacegroupselectionitemBindingImpl extends LayoutFacegroupselectionitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id. The value is their slot in the
        // bindings array, after the tagged slots 0–4: root, left icon, center text, right icon and
        // checkbox, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentview, 5);
        sViewsWithIds.put(R.id.guideline_vertical_marginleft_12, 6);
        sViewsWithIds.put(R.id.guideline_vertical_marginright_12, 7);
        sViewsWithIds.put(R.id.guideline_vertical_percent_1, 8);
        sViewsWithIds.put(R.id.guideline_vertical_percent_9, 9);
    }
    @NonNull
    private final com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout mboundView0;

    public LayoutFacegroupselectionitemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array (slots 0 through 9), one more than the highest slot
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutFacegroupselectionitemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observed local fields, matching ids 0–7 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.CheckBox) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are
        // captured.
        this.checkboxRightIcon.setTag(null);
        this.ivLeftIcon.setTag(null);
        this.ivRightIcon.setTag(null);
        this.mboundView0 = (com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCenterContent.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view, even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 9 (0x200) is part of every mask in
                // executeBindings and makes the other bits redundant. This also replaces the
                // all-ones start value of the field.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a pass has run, and again after any setData, invalidateAll
        // or observed field change.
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
        // 3 is the id of the data variable, the same id sent by notifyPropertyChanged in setData.
        // Any other id is rejected with false and nothing changes.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in bit 8 (0x100) so pending field bits survive. Every read mask in
            // executeBindings includes 0x100, so a new model, or null, causes all eight fields to
            // be reread and rebound.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for that field, so case N here and
        // updateRegistration(N, ...) must stay paired; each case sets bit 1 << N. Ids outside 0–7
        // return false and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserTvCenterContent((android.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 1 :
                return onChangeDataObserIvRightIconRes((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataObserIvLeftIconRes((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusObserCheckboxRightChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDataViewStatusObserCheckboxRightIconVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeDataViewStatusObserIvRightIconVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeDataViewStatusObserIvLeftIconVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeDataViewStatusObserTvCenterContentVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserTvCenterContent(android.databinding.ObservableField<android.text.SpannableStringBuilder> Data, int fieldId) {
        // Only fieldId 0, the id ObservableField.set sends for a whole-value change, marks bit 0x1
        // and returns true so a rebind is scheduled. The seven handlers below follow the same
        // pattern with bits 0x2 through 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserIvRightIconRes(android.databinding.ObservableField<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserIvLeftIconRes(android.databinding.ObservableField<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the checkbox drawable and its checked state; see mask 0x308 in
     * executeBindings.
     */
    private boolean onChangeDataViewStatusObserCheckboxRightChecked(android.databinding.ObservableField<java.lang.Boolean> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserCheckboxRightIconVisiblity(android.databinding.ObservableField<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserIvRightIconVisiblity(android.databinding.ObservableField<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserIvLeftIconVisiblity(android.databinding.ObservableField<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserTvCenterContentVisiblity(android.databinding.ObservableField<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits inside the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model, even if setData runs meanwhile.
        com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel data = mData;
        android.databinding.ObservableField<android.text.SpannableStringBuilder> dataObserTvCenterContent = null;
        android.text.SpannableStringBuilder dataObserTvCenterContentGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataObserIvRightIconRes = null;
        java.lang.Integer dataObserIvRightIconResGet = null;
        int dataObserIvRightIconResUnboxed = 0;
        android.databinding.ObservableField<java.lang.Integer> dataObserIvLeftIconRes = null;
        java.lang.Integer dataObserIvLeftIconResGet = null;
        int dataObserIvLeftIconResUnboxed = 0;
        com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel.ViewStatus viewStatus = null;
        android.databinding.ObservableField<java.lang.Boolean> viewStatusObserCheckboxRightChecked = null;
        java.lang.Boolean viewStatusObserCheckboxRightCheckedGet = null;
        boolean viewStatusObserCheckboxRightCheckedUnboxed = false;
        android.graphics.drawable.Drawable checkboxRightIconDrawable = null;
        android.databinding.ObservableField<java.lang.Integer> viewStatusObserCheckboxRightIconVisiblity = null;
        java.lang.Integer viewStatusObserCheckboxRightIconVisiblityGet = null;
        int viewStatusObserCheckboxRightIconVisiblityUnboxed = 0;
        android.databinding.ObservableField<java.lang.Integer> viewStatusObserIvRightIconVisiblity = null;
        java.lang.Integer viewStatusObserIvRightIconVisiblityGet = null;
        int viewStatusObserIvRightIconVisiblityUnboxed = 0;
        android.databinding.ObservableField<java.lang.Integer> viewStatusObserIvLeftIconVisiblity = null;
        java.lang.Integer viewStatusObserIvLeftIconVisiblityGet = null;
        int viewStatusObserIvLeftIconVisiblityUnboxed = 0;
        android.databinding.ObservableField<java.lang.Integer> viewStatusObserTvCenterContentVisiblity = null;
        java.lang.Integer viewStatusObserTvCenterContentVisiblityGet = null;
        int viewStatusObserTvCenterContentVisiblityUnboxed = 0;

        // 0x3ff covers bits 0–9. Bits 10 and 11 only ever appear in the local copy, set further
        // down.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is bit 0 plus the data and invalidateAll bits. Example: after setData the bits
            // are 0x100, and 0x100 & 0x301 = 0x100, so the text field is reread. After only a
            // set() on obserTvCenterContent the bits are 0x1, and just this block and the text
            // write run.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (data != null) {
                        // read data.obserTvCenterContent
                        dataObserTvCenterContent = data.obserTvCenterContent;
                    }
                    // Runs even when data or the field is null, so a listener left on a field of a
                    // previous model is replaced or dropped, and later set() calls on the current
                    // field reach case 0 of onFieldChange.
                    updateRegistration(0, dataObserTvCenterContent);


                    if (dataObserTvCenterContent != null) {
                        // read data.obserTvCenterContent.get()
                        dataObserTvCenterContentGet = dataObserTvCenterContent.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    if (data != null) {
                        // read data.obserIvRightIconRes
                        dataObserIvRightIconRes = data.obserIvRightIconRes;
                    }
                    updateRegistration(1, dataObserIvRightIconRes);


                    if (dataObserIvRightIconRes != null) {
                        // read data.obserIvRightIconRes.get()
                        dataObserIvRightIconResGet = dataObserIvRightIconRes.get();
                    }
                    // read android.databinding.ViewDataBinding.safeUnbox(data.obserIvRightIconRes.get())
                    dataObserIvRightIconResUnboxed = android.databinding.ViewDataBinding.safeUnbox(dataObserIvRightIconResGet);
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (data != null) {
                        // read data.obserIvLeftIconRes
                        dataObserIvLeftIconRes = data.obserIvLeftIconRes;
                    }
                    updateRegistration(2, dataObserIvLeftIconRes);


                    if (dataObserIvLeftIconRes != null) {
                        // read data.obserIvLeftIconRes.get()
                        dataObserIvLeftIconResGet = dataObserIvLeftIconRes.get();
                    }
                    // read android.databinding.ViewDataBinding.safeUnbox(data.obserIvLeftIconRes.get())
                    dataObserIvLeftIconResUnboxed = android.databinding.ViewDataBinding.safeUnbox(dataObserIvLeftIconResGet);
            }
            // 0x3f8 is bits 3–9: the five viewStatus fields plus data and invalidateAll. The
            // viewStatus object itself is not observed; it is reread only when one of these bits
            // is set.
            if ((dirtyFlags & 0x3f8L) != 0) {


                    if (data != null) {
                        // read data.viewStatus
                        viewStatus = data.viewStatus;
                    }


                    // A null viewStatus leaves the field null, so checked unboxes to false and the
                    // ic_select_off drawable is chosen.
                    if ((dirtyFlags & 0x308L) != 0) {

                            if (viewStatus != null) {
                                // read data.viewStatus.obserCheckboxRightChecked
                                viewStatusObserCheckboxRightChecked = viewStatus.obserCheckboxRightChecked;
                            }
                            updateRegistration(3, viewStatusObserCheckboxRightChecked);


                            if (viewStatusObserCheckboxRightChecked != null) {
                                // read data.viewStatus.obserCheckboxRightChecked.get()
                                viewStatusObserCheckboxRightCheckedGet = viewStatusObserCheckboxRightChecked.get();
                            }
                            // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.obserCheckboxRightChecked.get())
                            viewStatusObserCheckboxRightCheckedUnboxed = android.databinding.ViewDataBinding.safeUnbox(viewStatusObserCheckboxRightCheckedGet);
                        // Records the chosen branch in the local copy only, bit 11 (0x800) when
                        // checked and bit 10 (0x400) when not. mDirtyFlags is not changed, and the
                        // write masks below do not test these bits.
                        if((dirtyFlags & 0x308L) != 0) {
                            if(viewStatusObserCheckboxRightCheckedUnboxed) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                            // read data.viewStatus.obserCheckboxRightChecked.get() ? ic_select_on : ic_select_off
                            checkboxRightIconDrawable = viewStatusObserCheckboxRightCheckedUnboxed ? getDrawableFromResource(checkboxRightIcon, R.drawable.ic_select_on) : getDrawableFromResource(checkboxRightIcon, R.drawable.ic_select_off);
                    }
                    // Bit 4 plus data and invalidateAll. A null field unboxes to 0, which is
                    // View.VISIBLE.
                    if ((dirtyFlags & 0x310L) != 0) {

                            if (viewStatus != null) {
                                // read data.viewStatus.obserCheckboxRightIconVisiblity
                                viewStatusObserCheckboxRightIconVisiblity = viewStatus.obserCheckboxRightIconVisiblity;
                            }
                            updateRegistration(4, viewStatusObserCheckboxRightIconVisiblity);


                            if (viewStatusObserCheckboxRightIconVisiblity != null) {
                                // read data.viewStatus.obserCheckboxRightIconVisiblity.get()
                                viewStatusObserCheckboxRightIconVisiblityGet = viewStatusObserCheckboxRightIconVisiblity.get();
                            }
                            // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.obserCheckboxRightIconVisiblity.get())
                            viewStatusObserCheckboxRightIconVisiblityUnboxed = android.databinding.ViewDataBinding.safeUnbox(viewStatusObserCheckboxRightIconVisiblityGet);
                    }
                    // Same pattern for the right icon's visibility on bit 5 (0x20).
                    if ((dirtyFlags & 0x320L) != 0) {

                            if (viewStatus != null) {
                                // read data.viewStatus.obserIvRightIconVisiblity
                                viewStatusObserIvRightIconVisiblity = viewStatus.obserIvRightIconVisiblity;
                            }
                            updateRegistration(5, viewStatusObserIvRightIconVisiblity);


                            if (viewStatusObserIvRightIconVisiblity != null) {
                                // read data.viewStatus.obserIvRightIconVisiblity.get()
                                viewStatusObserIvRightIconVisiblityGet = viewStatusObserIvRightIconVisiblity.get();
                            }
                            // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.obserIvRightIconVisiblity.get())
                            viewStatusObserIvRightIconVisiblityUnboxed = android.databinding.ViewDataBinding.safeUnbox(viewStatusObserIvRightIconVisiblityGet);
                    }
                    // Same pattern for the left icon's visibility on bit 6 (0x40).
                    if ((dirtyFlags & 0x340L) != 0) {

                            if (viewStatus != null) {
                                // read data.viewStatus.obserIvLeftIconVisiblity
                                viewStatusObserIvLeftIconVisiblity = viewStatus.obserIvLeftIconVisiblity;
                            }
                            updateRegistration(6, viewStatusObserIvLeftIconVisiblity);


                            if (viewStatusObserIvLeftIconVisiblity != null) {
                                // read data.viewStatus.obserIvLeftIconVisiblity.get()
                                viewStatusObserIvLeftIconVisiblityGet = viewStatusObserIvLeftIconVisiblity.get();
                            }
                            // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.obserIvLeftIconVisiblity.get())
                            viewStatusObserIvLeftIconVisiblityUnboxed = android.databinding.ViewDataBinding.safeUnbox(viewStatusObserIvLeftIconVisiblityGet);
                    }
                    // Same pattern for the center text's visibility on bit 7 (0x80).
                    if ((dirtyFlags & 0x380L) != 0) {

                            if (viewStatus != null) {
                                // read data.viewStatus.obserTvCenterContentVisiblity
                                viewStatusObserTvCenterContentVisiblity = viewStatus.obserTvCenterContentVisiblity;
                            }
                            updateRegistration(7, viewStatusObserTvCenterContentVisiblity);


                            if (viewStatusObserTvCenterContentVisiblity != null) {
                                // read data.viewStatus.obserTvCenterContentVisiblity.get()
                                viewStatusObserTvCenterContentVisiblityGet = viewStatusObserTvCenterContentVisiblity.get();
                            }
                            // read android.databinding.ViewDataBinding.safeUnbox(data.viewStatus.obserTvCenterContentVisiblity.get())
                            viewStatusObserTvCenterContentVisiblityUnboxed = android.databinding.ViewDataBinding.safeUnbox(viewStatusObserTvCenterContentVisiblityGet);
                    }
            }
        }
        // Write phase. Each view property is set only when its mask matched above, so views whose
        // bits were clear keep their current values. With a null model every matched view gets the
        // defaults: text null, icon resource 0, visibility 0, and unchecked with ic_select_off.
        if ((dirtyFlags & 0x308L) != 0) {

            // The drawable and the checked state come from the same unboxed value, so the icon
            // matches the checked state written next.
            this.checkboxRightIcon.setButtonDrawable(checkboxRightIconDrawable);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxRightIcon, viewStatusObserCheckboxRightCheckedUnboxed);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.checkboxRightIcon.setVisibility(viewStatusObserCheckboxRightIconVisiblityUnboxed);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The left icon resource goes through the static helper on
            // RemotePlaybackChannelItemViewModel, as does the right icon below.
            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivLeftIcon, dataObserIvLeftIconResUnboxed);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.ivLeftIcon.setVisibility(viewStatusObserIvLeftIconVisiblityUnboxed);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivRightIcon, dataObserIvRightIconResUnboxed);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.ivRightIcon.setVisibility(viewStatusObserIvRightIconVisiblityUnboxed);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Passes null when the model or its field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCenterContent, dataObserTvCenterContentGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.tvCenterContent.setVisibility(viewStatusObserTvCenterContentVisiblityUnboxed);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserTvCenterContent
        flag 1 (0x2L): data.obserIvRightIconRes
        flag 2 (0x4L): data.obserIvLeftIconRes
        flag 3 (0x8L): data.viewStatus.obserCheckboxRightChecked
        flag 4 (0x10L): data.viewStatus.obserCheckboxRightIconVisiblity
        flag 5 (0x20L): data.viewStatus.obserIvRightIconVisiblity
        flag 6 (0x40L): data.viewStatus.obserIvLeftIconVisiblity
        flag 7 (0x80L): data.viewStatus.obserTvCenterContentVisiblity
        flag 8 (0x100L): data
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): data.viewStatus.obserCheckboxRightChecked.get() is false
        flag 11 (0x800L): data.viewStatus.obserCheckboxRightChecked.get() is true
    flag mapping end*/
}
