/*
 * Fills one alarm row from an AlarmItemViewModel held in mData: event time, alarm type, two
 * content lines, the second line's visibility, a shared selected state and a text color list.
 * Seven observable fields of the model each have their own observation slot; a change in one of
 * them, a new model or a full invalidation sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes those bits, re-reads only the fields they cover and updates the matching
 * views. Taps on the content area and on the delete icon come back as callbacks 1 and 2 and are
 * passed to the model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.dallatia.camviewplus.R;

public class RvItemAlarmBindingImpl extends RvItemAlarmBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_alarm_right has an id but no bound value, so it is found by id at index 7 instead of
        // by tag, which is also why its tag is not cleared below.
        sViewsWithIds.put(R.id.rl_alarm_right, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RvItemAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of views found in the layout, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvItemAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observation slots, one per watched field (0 to 6); the model
        // itself has none. Indices: 0 swipe layout (root), 1 content area, 2 type, 3 and 4 the two
        // content lines, 5 event time, 6 delete icon, 7 right-side container.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[1]
            , (com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.clAlarmContent.setTag(null);
        this.easylayoutAlarm.setTag(null);
        this.ivAlarmDeleted.setTag(null);
        this.tvAlarmContent.setTag(null);
        this.tvAlarmContent2.setTag(null);
        this.tvAlarmEventtime.setTag(null);
        this.tvAlarmType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Both click callbacks are built first because the full pass scheduled here is what
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bits are 0x1 time format, 0x2 second content text, 0x4 its visibility, 0x8 type, 0x10
        // selected, 0x20 color list, 0x40 first content text, 0x80 data and 0x100 full pass; 0x100
        // is part of every mask used in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so this is true from construction until the first executeBindings.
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
        // 3 is the id of the data variable
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.notification.itemmodel.AlarmItemViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, so false tells the caller it was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.itemmodel.AlarmItemViewModel Data) {
        // The model is stored without an observation slot, so only setData reacts to replacing it;
        // bit 0x80 is in every field mask, so all seven fields are re-read and re-registered on
        // the next pass.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its data variable (id 3) changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot map: 0 time format, 1 second content, 2 its visibility, 3 type, 4 selected, 5 color
        // list, 6 first content; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserAlarmTimeFormat((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataObserContentInfo2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataObserContentInfo2Visiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataObserAlarmType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataItemSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDataTextColorStateList((android.databinding.ObservableField<android.content.res.ColorStateList>) object, fieldId);
            case 6 :
                return onChangeDataObserContentInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeDataObserAlarmTimeFormat(android.databinding.ObservableField<java.lang.String> DataObserAlarmTimeFormat, int fieldId) {
        // Only a whole-value change (fieldId 0) sets a bit; a notice for one specific property
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserContentInfo2(android.databinding.ObservableField<java.lang.String> DataObserContentInfo2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserContentInfo2Visiblity(android.databinding.ObservableField<java.lang.Integer> DataObserContentInfo2Visiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserAlarmType(android.databinding.ObservableField<java.lang.String> DataObserAlarmType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataItemSelected(android.databinding.ObservableField<java.lang.Boolean> DataItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTextColorStateList(android.databinding.ObservableField<android.content.res.ColorStateList> DataTextColorStateList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserContentInfo(android.databinding.ObservableField<java.lang.String> DataObserContentInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.notification.itemmodel.AlarmItemViewModel data = mData;
        java.lang.String dataObserContentInfo2Get = null;
        android.databinding.ObservableField<java.lang.String> dataObserAlarmTimeFormat = null;
        android.databinding.ObservableField<java.lang.String> dataObserContentInfo2 = null;
        android.databinding.ObservableField<java.lang.Integer> dataObserContentInfo2Visiblity = null;
        java.lang.Integer dataObserContentInfo2VisiblityGet = null;
        int dataObserContentInfo2VisiblityValue = 0;
        android.databinding.ObservableField<java.lang.String> dataObserAlarmType = null;
        android.databinding.ObservableField<java.lang.Boolean> dataItemSelected = null;
        boolean dataItemSelectedGet = false;
        android.databinding.ObservableField<android.content.res.ColorStateList> dataTextColorStateList = null;
        android.content.res.ColorStateList dataTextColorStateListGet = null;
        java.lang.String dataObserAlarmTimeFormatGet = null;
        java.lang.Boolean dataItemSelectedBoolean = null;
        java.lang.String dataObserAlarmTypeGet = null;
        java.lang.String dataObserContentInfoGet = null;
        android.databinding.ObservableField<java.lang.String> dataObserContentInfo = null;

        // 0x1ff covers all nine bits, so any pending change reads all seven field references from
        // the current model.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // With null data every field reference stays null, so texts are cleared, selection
                // becomes false and the visibility value becomes 0.
                if (data != null) {
                    // read data.obserAlarmTimeFormat
                    dataObserAlarmTimeFormat = data.obserAlarmTimeFormat;
                    // read data.obserContentInfo2
                    dataObserContentInfo2 = data.obserContentInfo2;
                    // read data.obserContentInfo2Visiblity
                    dataObserContentInfo2Visiblity = data.obserContentInfo2Visiblity;
                    // read data.obserAlarmType
                    dataObserAlarmType = data.obserAlarmType;
                    // read data.itemSelected
                    dataItemSelected = data.itemSelected;
                    // read data.textColorStateList
                    dataTextColorStateList = data.textColorStateList;
                    // read data.obserContentInfo
                    dataObserContentInfo = data.obserContentInfo;
                }


                // Each block uses 0x180 plus its own bit; 0x181 means a full pass, new data or a
                // time format change, and re-registering slot 0 moves observation to the current
                // model's field.
                if ((dirtyFlags & 0x181L) != 0) {
                        updateRegistration(0, dataObserAlarmTimeFormat);

                        if (dataObserAlarmTimeFormat != null) {
                            // read data.obserAlarmTimeFormat.get()
                            dataObserAlarmTimeFormatGet = dataObserAlarmTimeFormat.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        updateRegistration(1, dataObserContentInfo2);

                        if (dataObserContentInfo2 != null) {
                            // read data.obserContentInfo2.get()
                            dataObserContentInfo2Get = dataObserContentInfo2.get();
                        }
                }
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing value
                // leaves the second content line shown.
                if ((dirtyFlags & 0x184L) != 0) {
                        updateRegistration(2, dataObserContentInfo2Visiblity);

                        if (dataObserContentInfo2Visiblity != null) {
                            // read data.obserContentInfo2Visiblity.get()
                            dataObserContentInfo2VisiblityGet = dataObserContentInfo2Visiblity.get();
                        }


                        // read safeUnbox(data.obserContentInfo2Visiblity.get())
                        dataObserContentInfo2VisiblityValue = ViewDataBinding.safeUnbox(dataObserContentInfo2VisiblityGet);
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        updateRegistration(3, dataObserAlarmType);

                        if (dataObserAlarmType != null) {
                            // read data.obserAlarmType.get()
                            dataObserAlarmTypeGet = dataObserAlarmType.get();
                        }
                }
                // safeUnbox turns a null Boolean into false, so a missing value leaves the row
                // unselected.
                if ((dirtyFlags & 0x190L) != 0) {
                        updateRegistration(4, dataItemSelected);

                        if (dataItemSelected != null) {
                            // read data.itemSelected.get()
                            dataItemSelectedBoolean = dataItemSelected.get();
                        }


                        // read safeUnbox(data.itemSelected.get())
                        dataItemSelectedGet = ViewDataBinding.safeUnbox(dataItemSelectedBoolean);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        updateRegistration(5, dataTextColorStateList);

                        if (dataTextColorStateList != null) {
                            // read data.textColorStateList.get()
                            dataTextColorStateListGet = dataTextColorStateList.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        updateRegistration(6, dataObserContentInfo);

                        if (dataObserContentInfo != null) {
                            // read data.obserContentInfo.get()
                            dataObserContentInfoGet = dataObserContentInfo.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners are attached only on a full pass, such as the one set up in the
            // constructor.
            this.clAlarmContent.setOnClickListener(mCallback1);
            this.ivAlarmDeleted.setOnClickListener(mCallback2);
        }
        // Example: a selection change gives 0x10; 0x10 & 0x190 is non-zero, so all four text views
        // change selected state together, while 0x10 & 0x1a0 is 0, so the color list is not
        // reapplied.
        if ((dirtyFlags & 0x190L) != 0) {

            this.tvAlarmContent.setSelected(dataItemSelectedGet);
            this.tvAlarmContent2.setSelected(dataItemSelectedGet);
            this.tvAlarmEventtime.setSelected(dataItemSelectedGet);
            this.tvAlarmType.setSelected(dataItemSelectedGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmContent, dataObserContentInfoGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // A ColorStateList lets each text view choose its color from its own state, such as
            // the selected state set above.
            this.tvAlarmContent.setTextColor(dataTextColorStateListGet);
            this.tvAlarmContent2.setTextColor(dataTextColorStateListGet);
            this.tvAlarmEventtime.setTextColor(dataTextColorStateListGet);
            this.tvAlarmType.setTextColor(dataTextColorStateListGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmContent2, dataObserContentInfo2Get);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The integer goes straight to setVisibility, so the field is expected to hold one of
            // the View visibility constants.
            this.tvAlarmContent2.setVisibility(dataObserContentInfo2VisiblityValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmEventtime, dataObserAlarmTimeFormatGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmType, dataObserAlarmTypeGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the content area's callback and 2 the delete icon's, matching the ids
        // given when the callbacks were built.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.dallatia.camviewplus.notification.itemmodel.AlarmItemViewModel data = mData;



                // mData is read once into a local; with no model the tap does nothing.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.onItemClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull1 = false;
                // data
                com.dallatia.camviewplus.notification.itemmodel.AlarmItemViewModel data1 = mData;



                dataJavaLangObjectNull1 = (data1) != (null);
                if (dataJavaLangObjectNull1) {

                    // Passes the tap on the delete icon to the model; with no model it is ignored.
                    data1.onSwipDelete();
                }
                break;
            }
        }
    }
}
