/*
 * Binds a Level0ItemViewModel to a row of a parent ConstraintLayout, a right-hand ImageView, a
 * name TextView and a CheckBox. Callers and observable callbacks only set bits in mDirtyFlags: 0x1
 * selected type, 0x2 clickable, 0x4 level name, 0x8 arrow visibility, 0x10 a new model and 0x20 a
 * full refresh. executeBindings then clears them and updates only the views whose mask contains a
 * set bit. The four observables are registered as local fields 0 to 3, so onFieldChange can map a
 * change back to its bit. Check box clicks go through one reused OnClickListenerImpl that forwards
 * to the current model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs;
import com.dallatia.camviewplus.notification.itemmodel.Level0ItemViewModel;

public class LayoutLevel0BindingImpl extends LayoutLevel0Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first bind with a non-null model and then reused; each rebind only repoints
     * its model.
     */
    private OnClickListenerImpl mDataOnCheckBoxClickAndroidViewViewOnClickListener;

    public LayoutLevel0BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the parent layout, 1 the right image, 2 the name text and 3 the check box, as
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLevel0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields match the ids 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (CheckBox) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cbLevel0Check.setTag(null);
        this.clLevel0Parent.setTag(null);
        this.ivLevel0Right.setTag(null);
        this.tvLevel0Name.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x20, which is in every view mask, so the
        // first pass refreshes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Only variable id 3 is recognised; other ids return false without touching the model.
        if (3 == variableId) {
            setData((Level0ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Level0ItemViewModel Data) {
        this.mData = Data;
        // 0x10 marks a new model; it is in every mask, so all views and the click listener are
        // recomputed from it.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit; an unknown id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserLevelSelectedType((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeDataObserClickable((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeDataObserLevelName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDataObservableLevelVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserLevelSelectedType(ObservableField<Integer> DataObserLevelSelectedType, int fieldId) {
        // Only field id 0 counts; returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserClickable(ObservableField<Boolean> DataObserClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserLevelName(ObservableField<String> DataObserLevelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObservableLevelVisibility(ObservableField<Integer> DataObservableLevelVisibility, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Level0ItemViewModel data = mData;
        int dataObserLevelSelectedTypeGet = 0;
        boolean levelSelectedType2 = false;
        Drawable ivLevel0RightDrawable = null;
        OnClickListenerImpl dataOnCheckBoxClickListener = null;
        boolean dataObserClickableGet = false;
        int tvLevel0NameTextColor = 0;
        String dataObserLevelNameGet = null;
        int dataObservableLevelVisibilityGet = 0;

        // 0x3f is the union of the six request bits; bits such as 0x1000 are only added inside
        // this pass.
        if ((dirtyFlags & 0x3fL) != 0) {
                // Selected-type mask 0x31; the value 0 comes from safeUnbox when the model or the
                // field is null.
                if ((dirtyFlags & 0x31L) != 0) {
                        ObservableField<Integer> dataObserLevelSelectedType = null;
                        if (data != null) {
                            // read data.obserLevelSelectedType
                            dataObserLevelSelectedType = data.obserLevelSelectedType;
                        }
                        updateRegistration(0, dataObserLevelSelectedType);

                        // read data.obserLevelSelectedType.get()
                        dataObserLevelSelectedTypeGet = ViewDataBinding.safeUnbox(dataObserLevelSelectedType != null ? dataObserLevelSelectedType.get() : null);

                        // read levelSelectedType == 2
                        levelSelectedType2 = dataObserLevelSelectedTypeGet == 2;
                    // 0x1000 records that the type is not 2, which makes the second stage below
                    // test for type 1.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(levelSelectedType2) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                // isExpanded is a plain getter, not an observable, so the arrow icon changes only
                // with a new model or a full refresh (mask 0x30). A null model reads as collapsed.
                if ((dirtyFlags & 0x30L) != 0) {
                        boolean dataExpanded = false;
                        if (data != null) {
                            // read data.isExpanded()
                            dataExpanded = data.isExpanded();
                        }
                    if((dirtyFlags & 0x30L) != 0) {
                        if(dataExpanded) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read data.isExpanded() ? @drawable/ic_expanded : @drawable/ic_collapsed
                        ivLevel0RightDrawable = ((dataExpanded) ? (getDrawableFromResource(ivLevel0Right, R.drawable.ic_expanded)) : (getDrawableFromResource(ivLevel0Right, R.drawable.ic_collapsed)));
                }
                // Clickable mask 0x32. The listener is only built when the model is non-null;
                // otherwise it stays null and the check box gets no click handler.
                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableField<Boolean> dataObserClickable = null;
                        if (data != null) {
                            // read data.obserClickable
                            dataObserClickable = data.obserClickable;
                            if (mDataOnCheckBoxClickAndroidViewViewOnClickListener == null) {
                                mDataOnCheckBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            dataOnCheckBoxClickListener = mDataOnCheckBoxClickAndroidViewViewOnClickListener.setValue(data);
                        }
                        updateRegistration(1, dataObserClickable);

                        // read data.obserClickable.get()
                        dataObserClickableGet = ViewDataBinding.safeUnbox(dataObserClickable != null ? dataObserClickable.get() : null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(dataObserClickableGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read data.obserClickable.get() ? @color/item_text_color : @color/item_text_disable_color
                        tvLevel0NameTextColor = getColorFromResource(tvLevel0Name, ((dataObserClickableGet) ? (R.color.item_text_color) : (R.color.item_text_disable_color)));
                }
                // Name mask 0x34; a null model or field leaves the text null.
                if ((dirtyFlags & 0x34L) != 0) {
                        ObservableField<String> dataObserLevelName = null;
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
                // Visibility mask 0x38; the unboxed default 0 is View.VISIBLE, so the arrow is
                // shown when no value is available.
                if ((dirtyFlags & 0x38L) != 0) {
                        ObservableField<Integer> dataObservableLevelVisibility = null;
                        if (data != null) {
                            // read data.observableLevelVisibility
                            dataObservableLevelVisibility = data.observableLevelVisibility;
                        }
                        updateRegistration(3, dataObservableLevelVisibility);

                        // read data.observableLevelVisibility.get()
                        dataObservableLevelVisibilityGet = ViewDataBinding.safeUnbox(dataObservableLevelVisibility != null ? dataObservableLevelVisibility.get() : null);
                }
        }
        Drawable cbLevel0CheckOtherDrawable = null;
        // Runs only when the type is not 2. Worked cases: type 1 gives ic_selected, and type 0 or
        // any other value gives ic_unselected.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read levelSelectedType == 1
                boolean levelSelectedType1 = dataObserLevelSelectedTypeGet == 1;
            if((dirtyFlags & 0x1000L) != 0) {
                if(levelSelectedType1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                cbLevel0CheckOtherDrawable = ((levelSelectedType1) ? (getDrawableFromResource(cbLevel0Check, R.drawable.ic_selected)) : (getDrawableFromResource(cbLevel0Check, R.drawable.ic_unselected)));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Type 2 shows ic_selected directly without the second stage, so types 1 and 2 both
            // look selected and everything else unselected.
            this.cbLevel0Check.setButtonDrawable(((levelSelectedType2) ? (getDrawableFromResource(cbLevel0Check, R.drawable.ic_selected)) : (cbLevel0CheckOtherDrawable)));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Applies the listener together with the clickable state to the check box, and the
            // same state to the parent row, so one observable flag enables or disables both.
            ViewBindingAdapter.setOnClick(this.cbLevel0Check, dataOnCheckBoxClickListener, dataObserClickableGet);
            this.clLevel0Parent.setClickable(dataObserClickableGet);
            // The resolved colour is item_text_color when clickable and item_text_disable_color
            // otherwise, passed to the project adapter.
            BindingCustomAttrs.setTextColor(this.tvLevel0Name, tvLevel0NameTextColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivLevel0Right, ivLevel0RightDrawable);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The raw integer from the observable is passed straight to setVisibility, so it must
            // hold a View visibility constant.
            this.ivLevel0Right.setVisibility(dataObservableLevelVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel0Name, dataObserLevelNameGet);
        }
    }
    /**
     * Holds the current model for the check box click; rebinding swaps the model instead of
     * creating a new listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private Level0ItemViewModel value;
        public OnClickListenerImpl setValue(Level0ItemViewModel value) {
            this.value = value;
            // Returns null for a null model so no listener is attached, which means onClick never
            // runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Delegates the click, with the clicked view, to the model.
            this.value.onCheckBoxClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
