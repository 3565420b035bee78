/*
 * Binds a Level0JsonPushItemViewModel to a row made of a check box, a parent ConstraintLayout, a
 * right-hand image and a name label. Two things mark work to do. One is setData. The other is a
 * change reported by one of the model's four observable fields, which reaches onFieldChange.
 * Either one sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the instance lock, reads only the model values the bits call for, and
 * writes them into the views. The constructor ends with invalidateAll, so the first pass fills
 * every view.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.itemmodel.Level0JsonPushItemViewModel;

/**
 * Views reach the superclass constructor in the order check box, parent, image, name, taken from
 * binding slots 3, 0, 1 and 2.
 */
public class LayoutJsonpushLevel0BindingImpl extends LayoutJsonpushLevel0Binding {

    /**
     * Null means the layout has no included layouts to resolve while mapping views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is located by id alone; all four bound views come from the tagged slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutJsonpushLevel0BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the array mapBindings fills, one slot per bound view; the private
        // constructor reads slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutJsonpushLevel0BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the count of observable-field slots, matching the registration ids 0 to 3 used
        // in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is reset to null once mapBindings has located it.
        this.cbLevel0Check.setTag(null);
        this.clLevel0Parent.setTag(null);
        this.ivLevel0Right.setTag(null);
        this.tvLevel0Name.setTag(null);
        setRootTag(root);
        // This runs last, after all view fields are assigned, because the pass it requests writes
        // to every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and every mask tested in executeBindings (0x31, 0x30, 0x32,
                // 0x34, 0x38) contains it, so the next pass recomputes every view. Plain
                // assignment is enough here because this single bit already selects every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags; the initial
            // all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.notification.itemmodel.Level0JsonPushItemViewModel) variable);
        }
        else {
            // Any id other than the data variable is refused with false, so the caller can tell
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Level0JsonPushItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 4 (0x10) appears in every mask in executeBindings, so a new model refreshes
            // every view and re-registers all four observable fields against it.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners that the data property changed before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is obserSelected, 1
        // obserClickable, 2 obserLevelName, 3 obserIsVisibility. An unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataObserClickable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataObserLevelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataObserIsVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(android.databinding.ObservableField<java.lang.Boolean> DataObserSelected, int fieldId) {
        // Only fieldId 0 sets flag 0 and returns true; any other fieldId returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserClickable(android.databinding.ObservableField<java.lang.Boolean> DataObserClickable, int fieldId) {
        // Same rule, for flag 1 (0x2), which drives clickability and the label colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserLevelName(android.databinding.ObservableField<java.lang.String> DataObserLevelName, int fieldId) {
        // Same rule, for flag 2 (0x4), which drives the label text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserIsVisibility(android.databinding.ObservableField<java.lang.Integer> DataObserIsVisibility, int fieldId) {
        // Same rule, for flag 3 (0x8), which drives the image's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being written then sets fresh bits and leads to another pass, instead of being
        // wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when data or a field is null. For example, a
        // null obserSelected gives safeUnbox(null) = false and so the ic_unselected drawable,
        // while a null visibility unboxes to 0.
        android.databinding.ObservableField<java.lang.Boolean> dataObserSelected = null;
        java.lang.Boolean dataObserSelectedGet = null;
        boolean safeUnboxDataObserSelectedGet = false;
        android.graphics.drawable.Drawable dataObserSelectedDrawable = null;
        boolean dataIsExpanded = false;
        android.graphics.drawable.Drawable dataIsExpandedDrawable = null;
        android.databinding.ObservableField<java.lang.Boolean> dataObserClickable = null;
        java.lang.Boolean dataObserClickableGet = null;
        boolean safeUnboxDataObserClickableGet = false;
        int dataObserClickableTextColor = 0;
        android.databinding.ObservableField<java.lang.String> dataObserLevelName = null;
        java.lang.String dataObserLevelNameGet = null;
        android.databinding.ObservableField<java.lang.Integer> dataObserIsVisibility = null;
        java.lang.Integer dataObserIsVisibilityGet = null;
        int safeUnboxDataObserIsVisibilityGet = 0;
        Level0JsonPushItemViewModel data = mData;

        // 0x3f covers flags 0 to 5, every input flag. The branch flags 6 to 11 are only ever set
        // inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is flag 0, 4 or 5. For example, a change in obserClickable alone sets 0x2, and
            // 0x2 & 0x31 is 0, so this branch and the check box drawable are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (data != null) {
                        // read data.obserSelected
                        dataObserSelected = data.obserSelected;
                    }
                    // The listener in slot 0 is re-pointed at the current field, or at nothing
                    // when it is null. A field from a replaced model then no longer triggers this
                    // binding.
                    updateRegistration(0, dataObserSelected);


                    if (dataObserSelected != null) {
                        // read data.obserSelected.get()
                        dataObserSelectedGet = dataObserSelected.get();
                    }


                    // read data.obserSelected.get().booleanValue()
                    safeUnboxDataObserSelectedGet = android.databinding.ViewDataBinding.safeUnbox(dataObserSelectedGet);
                // This records the branch taken (flag 11 for selected, flag 10 for not) in the
                // local copy only; mDirtyFlags is not touched.
                if((dirtyFlags & 0x31L) != 0) {
                    if(safeUnboxDataObserSelectedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read data.obserSelected.get().booleanValue() ? @drawable/ic_selected : @drawable/ic_unselected
                    dataObserSelectedDrawable = getDrawableFromResource(cbLevel0Check, safeUnboxDataObserSelectedGet ? R.drawable.ic_selected : R.drawable.ic_unselected);
            }
            // isExpanded() is a plain method, not an observable field, so only setData or
            // invalidateAll (0x30) recompute the arrow. A change in expansion state inside the
            // same model does not show until one of those runs.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (data != null) {
                        // read data.isExpanded
                        dataIsExpanded = data.isExpanded();
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(dataIsExpanded) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read data.isExpanded ? @drawable/ic_expanded : @drawable/ic_collapsed
                    dataIsExpandedDrawable = getDrawableFromResource(ivLevel0Right, dataIsExpanded ? R.drawable.ic_expanded : R.drawable.ic_collapsed);
            }
            // 0x32 is flag 1, 4 or 5. A false or null obserClickable makes both the check box and
            // the parent unclickable and gives the label item_text_disable_color.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (data != null) {
                        // read data.obserClickable
                        dataObserClickable = data.obserClickable;
                    }
                    updateRegistration(1, dataObserClickable);


                    if (dataObserClickable != null) {
                        // read data.obserClickable.get()
                        dataObserClickableGet = dataObserClickable.get();
                    }


                    // read data.obserClickable.get().booleanValue()
                    safeUnboxDataObserClickableGet = android.databinding.ViewDataBinding.safeUnbox(dataObserClickableGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(safeUnboxDataObserClickableGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read data.obserClickable.get() ? @color/item_text_color : @color/item_text_disable_color
                    dataObserClickableTextColor = getColorFromResource(tvLevel0Name, safeUnboxDataObserClickableGet ? R.color.item_text_color : R.color.item_text_disable_color);
            }
            // 0x34 is flag 2, 4 or 5. A null field leaves the text value null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (data != null) {
                        // read data.obserLevelName
                        dataObserLevelName = data.obserLevelName;
                    }
                    updateRegistration(2, dataObserLevelName);


                    if (dataObserLevelName != null) {
                        // read data.obserLevelName.get()
                        dataObserLevelNameGet = dataObserLevelName.get();
                    }
            }
            // 0x38 is flag 3, 4 or 5. The unboxed Integer goes straight to setVisibility, so a
            // null value becomes 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (data != null) {
                        // read data.obserIsVisibility
                        dataObserIsVisibility = data.obserIsVisibility;
                    }
                    updateRegistration(3, dataObserIsVisibility);


                    if (dataObserIsVisibility != null) {
                        // read data.obserIsVisibility.get()
                        dataObserIsVisibilityGet = dataObserIsVisibility.get();
                    }


                    // read data.obserIsVisibility.get().intValue()
                    safeUnboxDataObserIsVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataObserIsVisibilityGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Each write below is guarded by the same mask as the read that produced its value, so
            // a view is touched only when its inputs were recomputed in this pass.
            this.cbLevel0Check.setButtonDrawable(dataObserSelectedDrawable);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.cbLevel0Check.setClickable(safeUnboxDataObserClickableGet);
            this.clLevel0Parent.setClickable(safeUnboxDataObserClickableGet);
            // The label colour is applied through the project's BindingCustomAttrs helper, not
            // through TextView directly.
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvLevel0Name, dataObserClickableTextColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLevel0Right, dataIsExpandedDrawable);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The raw int from the model is passed through unchanged, so the field must hold one
            // of View's visibility constants.
            this.ivLevel0Right.setVisibility(safeUnboxDataObserIsVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null name passes through the text adapter as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel0Name, dataObserLevelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserSelected
        flag 1 (0x2L): data.obserClickable
        flag 2 (0x4L): data.obserLevelName
        flag 3 (0x8L): data.obserIsVisibility
        flag 4 (0x10L): data
        flag 5 (0x20L): null
        flag 6 (0x40L): !data.isExpanded
        flag 7 (0x80L): data.isExpanded
        flag 8 (0x100L): !data.obserClickable.get()
        flag 9 (0x200L): data.obserClickable.get()
        flag 10 (0x400L): !data.obserSelected.get()
        flag 11 (0x800L): data.obserSelected.get()
    flag mapping end*/
}
