/*
 * Binds a SelectionItemViewModel to one swipeable list row: a center text, a left and a right
 * icon, a right checkbox, a right delete menu and the root layout's left-swipe switch. Setting
 * data, or a change in any of ten observable fields, raises a bit in one shared dirty mask and
 * asks for a rebind. executeBindings later takes and clears that mask under a lock, re-reads only
 * the fields whose bits are set, re-attaches change listeners to them, and pushes the values into
 * the views. The checkbox also works in reverse, writing the user's tick back into
 * data.viewStatus.obserCheckboxRightChecked. The constructor's invalidateAll is what installs that
 * reverse listener.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;

public class LayoutSelectionitemBindingImpl extends LayoutSelectionitemBinding  {

    /**
     * No layouts are included into this one, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 11 of the bindings array; these views are looked up by id
        // only and carry no bound values, and each slot matches the cast at the same index in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentview, 6);
        sViewsWithIds.put(R.id.guideline_vertical_marginleft_12, 7);
        sViewsWithIds.put(R.id.guideline_vertical_marginright_12, 8);
        sViewsWithIds.put(R.id.guideline_vertical_percent_1, 9);
        sViewsWithIds.put(R.id.guideline_vertical_percent_9, 10);
        sViewsWithIds.put(R.id.swip_delete, 11);
    }
    // views
    @NonNull
    private final com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener checkboxRightIconandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires when the checkbox's checked state changes; it follows data, then viewStatus, then
        // the field, checking each for null, and drops the tick silently if any link is missing. A
        // successful set makes the field report fieldId 0, which sets bit 0x2 and schedules a
        // rebind that redraws the on/off icon to match.
        @Override
        public void onChange() {
            // Inverse of data.viewStatus.obserCheckboxRightChecked.get()
            //         is data.viewStatus.obserCheckboxRightChecked.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkboxRightIcon.isChecked();
            // localize variables for thread safety
            // data
            com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.viewStatus != null
            boolean dataViewStatusJavaLangObjectNull = false;
            // data.viewStatus.obserCheckboxRightChecked != null
            boolean dataViewStatusObserCheckboxRightCheckedJavaLangObjectNull = false;
            // data.viewStatus
            com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel.ViewStatus dataViewStatus = null;
            // data.viewStatus.obserCheckboxRightChecked
            android.databinding.ObservableField<java.lang.Boolean> dataViewStatusObserCheckboxRightChecked = null;



            // Reads mData once into a local so a concurrent setData cannot swap it between the
            // null check and the use.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataViewStatusJavaLangObjectNull = (data.viewStatus) != (null);
                if (dataViewStatusJavaLangObjectNull) {


                    dataViewStatus = data.viewStatus;

                    dataViewStatusObserCheckboxRightCheckedJavaLangObjectNull = (dataViewStatus.obserCheckboxRightChecked) != (null);
                    if (dataViewStatusObserCheckboxRightCheckedJavaLangObjectNull) {




                        dataViewStatus.obserCheckboxRightChecked.set(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * All bits set until the constructor's invalidateAll replaces the mask with 0x800; bit
     * meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    public LayoutSelectionitemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 view slots: 0 to 5 are the bound views found by their layout tags, 6 to 11
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutSelectionitemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable-field slots the base tracks, matching localFieldId 0
        // to 9 in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.CheckBox) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find the bound views, leaving each view's tag free
        // again.
        this.checkboxRightIcon.setTag(null);
        this.ivLeftIcon.setTag(null);
        this.ivRightIcon.setTag(null);
        this.mboundView0 = (com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightMenu.setTag(null);
        this.tvCenterContent.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the checkbox would never get its reverse
        // listener, since only bit 0x800 installs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because every mask tested in executeBindings contains
                // 0x800, e.g. 0xc01 = 0x800 | 0x400 | 0x1 and 0xe00 = 0x800 | 0x400 | 0x200, so
                // this single bit makes every block run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one raised by a field change after the last pass,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the data variable, the same id announced at the end of setData; any other
        // id leaves the binding untouched and returns false.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, in which case every read in executeBindings falls back to null, false or 0.
     */
    public void setData(@Nullable SelectionItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x400 is in every mask except the listener one, so new data re-reads all ten
            // fields but does not reinstall the checkbox listener.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that property 3 changed before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each handler raises bit
        // 1 << localFieldId; e.g. slot 4, the right icon resource, raises 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserTvCenterContent((android.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusObserCheckboxRightChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusObserIvLeftIconVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusObserTvCenterContentVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDataObserIvRightIconRes((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeDataObserIvLeftIconRes((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeDataViewStatusObserCheckboxRightIconVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeDataViewStatusObserIvRightIconVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDataViewStatusObserVisiblitySwipDeleted((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeDataViewStatusObserCanLeftSwip((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField reports on set, marks the text
     * dirty; any other id returns false and causes no rebind.
     */
    private boolean onChangeDataObserTvCenterContent(android.databinding.ObservableField<android.text.SpannableStringBuilder> DataObserTvCenterContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both the checkbox's checked state and its on/off button drawable.
     */
    private boolean onChangeDataViewStatusObserCheckboxRightChecked(android.databinding.ObservableField<java.lang.Boolean> DataViewStatusObserCheckboxRightChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the left icon's visibility.
     */
    private boolean onChangeDataViewStatusObserIvLeftIconVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserIvLeftIconVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the center text's visibility.
     */
    private boolean onChangeDataViewStatusObserTvCenterContentVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserTvCenterContentVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the right icon's image resource.
     */
    private boolean onChangeDataObserIvRightIconRes(android.databinding.ObservableField<java.lang.Integer> DataObserIvRightIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the left icon's image resource.
     */
    private boolean onChangeDataObserIvLeftIconRes(android.databinding.ObservableField<java.lang.Integer> DataObserIvLeftIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the checkbox's visibility, separate from its checked state.
     */
    private boolean onChangeDataViewStatusObserCheckboxRightIconVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserCheckboxRightIconVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the right icon's visibility.
     */
    private boolean onChangeDataViewStatusObserIvRightIconVisiblity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserIvRightIconVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the visibility of the right menu container.
     */
    private boolean onChangeDataViewStatusObserVisiblitySwipDeleted(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserVisiblitySwipDeleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives whether the root layout allows swiping to the left.
     */
    private boolean onChangeDataViewStatusObserCanLeftSwip(android.databinding.ObservableField<java.lang.Boolean> DataViewStatusObserCanLeftSwip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the mask and zeroing it under the same lock means a field that changes while
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataObserIvRightIconResGetValue = 0;
        android.text.SpannableStringBuilder dataObserTvCenterContentGet = null;
        boolean dataViewStatusObserCheckboxRightCheckedGet = false;
        android.databinding.ObservableField<java.lang.Boolean> dataViewStatusObserCheckboxRightChecked1 = null;
        android.databinding.ObservableField<android.text.SpannableStringBuilder> dataObserTvCenterContent = null;
        boolean dataViewStatusObserCanLeftSwipGetValue = false;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserVisiblitySwipDeleted = null;
        android.graphics.drawable.Drawable dataViewStatusObserCheckboxRightCheckedJavaLangObjectNullCheckboxRightIconAndroidDrawableDrawableIcOnCheckboxRightIconAndroidDrawableDrawableIcOff = null;
        int dataObserIvLeftIconResGetValue = 0;
        com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel data = mData;
        int dataViewStatusObserIvLeftIconVisiblityGetValue = 0;
        android.databinding.ObservableField<java.lang.Boolean> dataViewStatusObserCanLeftSwip = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserCheckboxRightIconVisiblity = null;
        int dataViewStatusObserTvCenterContentVisiblityGetValue = 0;
        android.databinding.ObservableField<java.lang.Integer> dataObserIvLeftIconRes = null;
        int dataViewStatusObserVisiblitySwipDeletedGetValue = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserIvLeftIconVisiblity = null;
        int dataViewStatusObserIvRightIconVisiblityGetValue = 0;
        android.databinding.ObservableField<java.lang.Integer> dataObserIvRightIconRes = null;
        int dataViewStatusObserCheckboxRightIconVisiblityGetValue = 0;
        com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserIvRightIconVisiblity = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserTvCenterContentVisiblity1 = null;
        int dataViewStatusObserIvLeftIconVisiblityIntGetValue = 0;

        // 0xfff covers bits 0 to 11, every bit a caller can raise, so this skips all reads only
        // when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Re-reads the center text when it changed (0x1), data was replaced (0x400) or all was
            // invalidated (0x800).
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (data != null) {
                        // read data.obserTvCenterContent
                        dataObserTvCenterContent = data.obserTvCenterContent;
                    }
                    // Moves slot 0's listener to the current field object, or to none when it is
                    // null, so a replaced data object no longer drives this row.
                    updateRegistration(0, dataObserTvCenterContent);


                    if (dataObserTvCenterContent != null) {
                        // read data.obserTvCenterContent.get()
                        dataObserTvCenterContentGet = dataObserTvCenterContent.get();
                    }
            }
            // 0xfce gathers every bit whose field lives under viewStatus (0x2, 0x4, 0x8, 0x40,
            // 0x80, 0x100, 0x200) plus 0x400 and 0x800, so viewStatus is read once and shared by
            // the blocks below.
            if ((dirtyFlags & 0xfceL) != 0) {


                    if (data != null) {
                        // read data.viewStatus
                        dataViewStatus = data.viewStatus;
                    }


                    // The same mask as the checkbox drawing block, so the value and its drawable
                    // are always computed together.
                    if ((dirtyFlags & 0xc02L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserCheckboxRightChecked
                                dataViewStatusObserCheckboxRightChecked1 = dataViewStatus.obserCheckboxRightChecked;
                            }
                            updateRegistration(1, dataViewStatusObserCheckboxRightChecked1);


                            if (dataViewStatusObserCheckboxRightChecked1 != null) {
                                // read data.viewStatus.obserCheckboxRightChecked.get()
                                dataViewStatusObserCheckboxRightCheckedGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserCheckboxRightChecked1.get());
                            }


                        if((dirtyFlags & 0xc02L) != 0) {
                            if(dataViewStatusObserCheckboxRightCheckedGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                            // read data.viewStatus.obserCheckboxRightChecked.get() ? @drawable/ic_select_on : @drawable/ic_select_off
                            dataViewStatusObserCheckboxRightCheckedJavaLangObjectNullCheckboxRightIconAndroidDrawableDrawableIcOnCheckboxRightIconAndroidDrawableDrawableIcOff = ((dataViewStatusObserCheckboxRightCheckedGet) ? (getDrawableFromResource(checkboxRightIcon, R.drawable.ic_select_on)) : (getDrawableFromResource(checkboxRightIcon, R.drawable.ic_select_off)));
                    }
                    // Left icon visibility; the value is copied unchanged into the variable used
                    // when applying it.
                    if ((dirtyFlags & 0xc04L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserIvLeftIconVisiblity
                                dataViewStatusObserIvLeftIconVisiblity = dataViewStatus.obserIvLeftIconVisiblity;
                            }
                            updateRegistration(2, dataViewStatusObserIvLeftIconVisiblity);


                            if (dataViewStatusObserIvLeftIconVisiblity != null) {
                                // read data.viewStatus.obserIvLeftIconVisiblity.get()
                                dataViewStatusObserIvLeftIconVisiblityGetValue = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserIvLeftIconVisiblity.get());
                            }


                            dataViewStatusObserIvLeftIconVisiblityIntGetValue = (dataViewStatusObserIvLeftIconVisiblityGetValue);
                    }
                    // Center text visibility, also 0 (visible) when the field or viewStatus is
                    // null.
                    if ((dirtyFlags & 0xc08L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserTvCenterContentVisiblity
                                dataViewStatusObserTvCenterContentVisiblity1 = dataViewStatus.obserTvCenterContentVisiblity;
                            }
                            updateRegistration(3, dataViewStatusObserTvCenterContentVisiblity1);


                            if (dataViewStatusObserTvCenterContentVisiblity1 != null) {
                                // read data.viewStatus.obserTvCenterContentVisiblity.get()
                                dataViewStatusObserTvCenterContentVisiblityGetValue = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserTvCenterContentVisiblity1.get());
                            }
                    }
                    // Checkbox visibility uses slot 6, kept apart from the checked state in slot
                    // 1.
                    if ((dirtyFlags & 0xc40L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserCheckboxRightIconVisiblity
                                dataViewStatusObserCheckboxRightIconVisiblity = dataViewStatus.obserCheckboxRightIconVisiblity;
                            }
                            updateRegistration(6, dataViewStatusObserCheckboxRightIconVisiblity);


                            if (dataViewStatusObserCheckboxRightIconVisiblity != null) {
                                // read data.viewStatus.obserCheckboxRightIconVisiblity.get()
                                dataViewStatusObserCheckboxRightIconVisiblityGetValue = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserCheckboxRightIconVisiblity.get());
                            }
                    }
                    // Right icon visibility, slot 7.
                    if ((dirtyFlags & 0xc80L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserIvRightIconVisiblity
                                dataViewStatusObserIvRightIconVisiblity = dataViewStatus.obserIvRightIconVisiblity;
                            }
                            updateRegistration(7, dataViewStatusObserIvRightIconVisiblity);


                            if (dataViewStatusObserIvRightIconVisiblity != null) {
                                // read data.viewStatus.obserIvRightIconVisiblity.get()
                                dataViewStatusObserIvRightIconVisiblityGetValue = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserIvRightIconVisiblity.get());
                            }
                    }
                    // 0xd00 is the swipe-delete field bit 0x100 plus 0x400 and 0x800.
                    if ((dirtyFlags & 0xd00L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserVisiblitySwipDeleted
                                dataViewStatusObserVisiblitySwipDeleted = dataViewStatus.obserVisiblitySwipDeleted;
                            }
                            updateRegistration(8, dataViewStatusObserVisiblitySwipDeleted);


                            if (dataViewStatusObserVisiblitySwipDeleted != null) {
                                // read data.viewStatus.obserVisiblitySwipDeleted.get()
                                dataViewStatusObserVisiblitySwipDeletedGetValue = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserVisiblitySwipDeleted.get());
                            }
                    }
                    // 0xe00 is the left-swipe bit 0x200 plus 0x400 and 0x800; a null field gives
                    // false.
                    if ((dirtyFlags & 0xe00L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserCanLeftSwip
                                dataViewStatusObserCanLeftSwip = dataViewStatus.obserCanLeftSwip;
                            }
                            updateRegistration(9, dataViewStatusObserCanLeftSwip);


                            if (dataViewStatusObserCanLeftSwip != null) {
                                // read data.viewStatus.obserCanLeftSwip.get()
                                dataViewStatusObserCanLeftSwipGetValue = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserCanLeftSwip.get());
                            }
                    }
            }
            // Right icon resource id, read straight from data rather than viewStatus; it stays 0
            // when data or the field is null.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (data != null) {
                        // read data.obserIvRightIconRes
                        dataObserIvRightIconRes = data.obserIvRightIconRes;
                    }
                    updateRegistration(4, dataObserIvRightIconRes);


                    if (dataObserIvRightIconRes != null) {
                        // read data.obserIvRightIconRes.get()
                        dataObserIvRightIconResGetValue = android.databinding.ViewDataBinding.safeUnbox(dataObserIvRightIconRes.get());
                    }
            }
            // Left icon resource id, with the same fallback to 0.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (data != null) {
                        // read data.obserIvLeftIconRes
                        dataObserIvLeftIconRes = data.obserIvLeftIconRes;
                    }
                    updateRegistration(5, dataObserIvLeftIconRes);


                    if (dataObserIvLeftIconRes != null) {
                        // read data.obserIvLeftIconRes.get()
                        dataObserIvLeftIconResGetValue = android.databinding.ViewDataBinding.safeUnbox(dataObserIvLeftIconRes.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc02L) != 0) {

            // The button drawable is set before the checked state, both from the one value read
            // above.
            this.checkboxRightIcon.setButtonDrawable(dataViewStatusObserCheckboxRightCheckedJavaLangObjectNullCheckboxRightIconAndroidDrawableDrawableIcOnCheckboxRightIconAndroidDrawableDrawableIcOff);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxRightIcon, dataViewStatusObserCheckboxRightCheckedGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.checkboxRightIcon.setVisibility(dataViewStatusObserCheckboxRightIconVisiblityGetValue);
        }
        // Only a full invalidation reaches this, so the reverse listener is attached once, at
        // construction, with no ordinary check-change listener alongside it.
        if ((dirtyFlags & 0x800L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxRightIcon, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxRightIconandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Hands the left icon and its resource id to a static helper; with no data the id
            // passed is 0.
            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivLeftIcon, dataObserIvLeftIconResGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.ivLeftIcon.setVisibility(dataViewStatusObserIvLeftIconVisiblityIntGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivRightIcon, dataObserIvRightIconResGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.ivRightIcon.setVisibility(dataViewStatusObserIvRightIconVisiblityGetValue);
        }
        // A false value, including the null fallback, turns off left swiping on the root layout.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.mboundView0.setCanLeftSwipe(dataViewStatusObserCanLeftSwipGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The right menu's visibility comes from the swipe-delete field, 0 (visible) when that
            // field is missing.
            this.rightMenu.setVisibility(dataViewStatusObserVisiblitySwipDeletedGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Passes null text when data or the text field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCenterContent, dataObserTvCenterContentGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Visibility is applied after the text, under its own bit 0x8.
            this.tvCenterContent.setVisibility(dataViewStatusObserTvCenterContentVisiblityGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.obserTvCenterContent
        flag 1 (0x2L): data.viewStatus.obserCheckboxRightChecked
        flag 2 (0x4L): data.viewStatus.obserIvLeftIconVisiblity
        flag 3 (0x8L): data.viewStatus.obserTvCenterContentVisiblity
        flag 4 (0x10L): data.obserIvRightIconRes
        flag 5 (0x20L): data.obserIvLeftIconRes
        flag 6 (0x40L): data.viewStatus.obserCheckboxRightIconVisiblity
        flag 7 (0x80L): data.viewStatus.obserIvRightIconVisiblity
        flag 8 (0x100L): data.viewStatus.obserVisiblitySwipDeleted
        flag 9 (0x200L): data.viewStatus.obserCanLeftSwip
        flag 10 (0x400L): data
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): data.viewStatus.obserCheckboxRightChecked.get() is false
        flag 13 (0x2000L): data.viewStatus.obserCheckboxRightChecked.get() is true
    flag mapping end*/
}
