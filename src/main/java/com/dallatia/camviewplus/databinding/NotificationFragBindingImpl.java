/*
 * Keeps the notification screen's views in step with a NotificationViewModel. Four observable
 * Boolean fields of the model decide the visibility of the progress bar, the list, a plain View
 * and the two icon buttons, and the drawables of the all-check and clear-all icons. Setters and
 * field-change callbacks only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the fields whose bits are set and
 * writes only the views they feed. Clicks on the two icons come back through
 * _internalCallbackOnClick, and the included toolbar binding is invalidated, queried and executed
 * together with this one.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so both click listeners built in the constructor report back
 * here with their source id (1 or 2) instead of holding their own logic.
 */
public class NotificationFragBindingImpl extends NotificationFragBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills an array of 7 slots; this include entry says the root (slot 0)
        // contains toolbar_layout, whose binding lands in slot 6 and becomes notificationToolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {6},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        // No views are looked up by id alone, so every bound view is reached through the include
        // table and the view tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Progress bar from slot 1, VISIBLE while obserDataFinish is false and GONE once it is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * Plain View from slot 3, hidden together with the clear-all icon when obserNoAlarmData is
     * true.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Source id 1; attached to the clear-all icon and routed to onClearAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback211;
    /**
     * Source id 2; attached to the all-check icon and routed to onAllChecked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback212;

    /**
     * Collects the views under root into a 7-slot array and hands it to the private constructor.
     */
    public NotificationFragBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationFragBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldIds 0 to 4 in onFieldChange;
        // slots 5, 4, 2 and 6 become the all-check icon, the clear-all icon, the list and the
        // included toolbar binding held by the parent class.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[6]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once the view sits in its field, and setRootTag links
        // the root view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.notificaitonIvAllcheck.setTag(null);
        this.notificaitonIvClearall.setTag(null);
        this.notificaitonRecyclerview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback211 = new OnClickListener(this, 1);
        mCallback212 = new OnClickListener(this, 2);
        // Starts with the full-pass flag so the first executeBindings reads every field and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 is inside every mask tested in executeBindings (0x7e,
        // 0x62, 0x74, 0x68, 0x70, 0x64 and the listener mask), so this alone forces a complete
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately; its bindings run
        // at the end of executeBindings.
        notificationToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any own bit is set, even the toolbar-only bit, or when the toolbar binding
        // itself still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notificationToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.notification.NotificationViewModel ViewModel) {
        // Bit 0x20 is in all four read masks, so a new model, or null, makes every field be
        // re-read and every listener slot re-pointed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the toolbar binding observes under the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        notificationToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the toolbar binding, 1 to 4
        // are the model's Boolean fields; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObserAllChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelObserDataFinish((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelObserClearAll((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelObserNoAlarmData((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding NotificationToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets the toolbar bit 0x1; that bit lies outside
        // mask 0x7e, so it skips every model read and only leads to executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableField change notifies with BR._all, which sets this field's bit; any other
     * field id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelObserAllChecked(android.databinding.ObservableField<java.lang.Boolean> ViewModelObserAllChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the progress bar, the list and the all-check visibility.
     */
    private boolean onChangeViewModelObserDataFinish(android.databinding.ObservableField<java.lang.Boolean> ViewModelObserDataFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the clear-all drawable.
     */
    private boolean onChangeViewModelObserClearAll(android.databinding.ObservableField<java.lang.Boolean> ViewModelObserClearAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the visibility of mboundView3, the clear-all icon and the all-check icon.
     */
    private boolean onChangeViewModelObserNoAlarmData(android.databinding.ObservableField<java.lang.Boolean> ViewModelObserNoAlarmData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass works on one reference even if
        // setViewModel runs meanwhile.
        com.dallatia.camviewplus.notification.NotificationViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelObserAllChecked = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelObserDataFinish = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelObserClearAll = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelObserNoAlarmData = null;
        // Results start as false, 0 or null; with a null model safeUnbox gets null and yields
        // false, so the progress bar is VISIBLE, the list GONE, mboundView3 and clear-all VISIBLE
        // and all-check GONE.
        boolean androidDatabindingViewModelObserAllCheckedGet = false;
        boolean androidDatabindingViewModelObserDataFinishGet = false;
        boolean notAndroidDatabindingViewModelObserDataFinishGet = false;
        boolean androidDatabindingViewModelObserClearAllGet = false;
        boolean androidDatabindingViewModelObserNoAlarmDataGet = false;
        boolean notAndroidDatabindingViewModelObserDataFinishGetViewModelObserNoAlarmDataGet = false;
        android.graphics.drawable.Drawable androidDatabindingViewModelObserAllCheckedGetViewIcAllcheckedOnViewIcAllchecked = null;
        android.graphics.drawable.Drawable androidDatabindingViewModelObserClearAllGetViewIcClearallOnViewIcClearall = null;
        int androidDatabindingViewModelObserDataFinishGetViewGONEViewVISIBLE = 0;
        int androidDatabindingViewModelObserDataFinishGetViewVISIBLEViewGONE = 0;
        int viewModelObserNoAlarmDataGetViewGONEViewVISIBLE = 0;
        int viewModelObserDataFinishGetViewModelObserNoAlarmDataGetViewGONEViewVISIBLE = 0;

        // 0x7e covers bits 1 to 6, everything but the toolbar bit; for example dirty 0x8
        // (obserClearAll) passes here, then only the 0x68 block matches, so only the clear-all
        // drawable is rebuilt.
        if (((0x7eL & dirtyFlags) != 0)) {

                // 0x62 is the full pass (0x40), a new model (0x20) or obserAllChecked (0x2).
                if (((dirtyFlags & 0x62L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.obserAllChecked
                            viewModelObserAllChecked = viewModel.obserAllChecked;
                        }
                        // Registration runs even when the field is null, which moves slot 1 off
                        // any field of a previous model.
                        updateRegistration(1, viewModelObserAllChecked);


                        // read ViewDataBinding.safeUnbox(viewModel.obserAllChecked.get())
                        androidDatabindingViewModelObserAllCheckedGet = ViewDataBinding.safeUnbox(viewModelObserAllChecked != null ? viewModelObserAllChecked.get() : null);
                    // Bits ORed into the local dirtyFlags here and below record which side of each
                    // condition was taken; they are never written back to mDirtyFlags.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(androidDatabindingViewModelObserAllCheckedGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.obserAllChecked.get()) ? @drawable/ic_allchecked_on : @drawable/ic_allchecked
                    androidDatabindingViewModelObserAllCheckedGetViewIcAllcheckedOnViewIcAllchecked = androidDatabindingViewModelObserAllCheckedGet ? getDrawableFromResource(notificaitonIvAllcheck, R.drawable.ic_allchecked_on) : getDrawableFromResource(notificaitonIvAllcheck, R.drawable.ic_allchecked);
                }
                // 0x74 also includes obserNoAlarmData (0x10) because the all-check visibility
                // combines both fields; the inner 0x64 test drops 0x10 since the progress bar and
                // list depend on obserDataFinish alone.
                if (((dirtyFlags & 0x74L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.obserDataFinish
                            viewModelObserDataFinish = viewModel.obserDataFinish;
                        }
                        updateRegistration(2, viewModelObserDataFinish);



                        // read ViewDataBinding.safeUnbox(viewModel.obserDataFinish.get())
                        androidDatabindingViewModelObserDataFinishGet = ViewDataBinding.safeUnbox(viewModelObserDataFinish != null ? viewModelObserDataFinish.get() : null);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(androidDatabindingViewModelObserDataFinishGet) {
                                dirtyFlags |= 0x1000L;
                                        dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                        dirtyFlags |= 0x2000L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.obserDataFinish.get()) ? View.GONE : View.VISIBLE
                    androidDatabindingViewModelObserDataFinishGetViewGONEViewVISIBLE = ((androidDatabindingViewModelObserDataFinishGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewDataBinding.safeUnbox(viewModel.obserDataFinish.get()) ? View.VISIBLE : View.GONE
                    androidDatabindingViewModelObserDataFinishGetViewVISIBLEViewGONE = ((androidDatabindingViewModelObserDataFinishGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !ViewDataBinding.safeUnbox(viewModel.obserDataFinish.get())
                    notAndroidDatabindingViewModelObserDataFinishGet = !androidDatabindingViewModelObserDataFinishGet;
                    // A true obserDataFinish leaves the negation false and sets 0x8000, which
                    // triggers the obserNoAlarmData read below; e.g. dirty 0x4 alone never enters
                    // the 0x70 block, so that read is otherwise missing.
                    if((dirtyFlags & 0x74L) != 0) {
                        if(notAndroidDatabindingViewModelObserDataFinishGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
                // 0x68 is the full pass, a new model or obserClearAll.
                if (((dirtyFlags & 0x68L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.obserClearAll
                            viewModelObserClearAll = viewModel.obserClearAll;
                        }
                        updateRegistration(3, viewModelObserClearAll);


                        // read ViewDataBinding.safeUnbox(viewModel.obserClearAll.get())
                        androidDatabindingViewModelObserClearAllGet = ViewDataBinding.safeUnbox(viewModelObserClearAll != null ? viewModelObserClearAll.get() : null);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(androidDatabindingViewModelObserClearAllGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.obserClearAll.get()) ? @drawable/ic_clearall_on : @drawable/ic_clearall
                    androidDatabindingViewModelObserClearAllGetViewIcClearallOnViewIcClearall = androidDatabindingViewModelObserClearAllGet ? getDrawableFromResource(notificaitonIvClearall, R.drawable.ic_clearall_on) : getDrawableFromResource(notificaitonIvClearall, R.drawable.ic_clearall);
                }
                // 0x70 is the full pass, a new model or obserNoAlarmData; the resulting
                // GONE/VISIBLE value is shared by mboundView3 and the clear-all icon.
                if (((dirtyFlags & 0x70L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.obserNoAlarmData
                            viewModelObserNoAlarmData = viewModel.obserNoAlarmData;
                        }
                        updateRegistration(4, viewModelObserNoAlarmData);



                        // read ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData.get())
                        androidDatabindingViewModelObserNoAlarmDataGet = ViewDataBinding.safeUnbox(viewModelObserNoAlarmData != null ? viewModelObserNoAlarmData.get() : null);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(androidDatabindingViewModelObserNoAlarmDataGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData.get()) ? View.GONE : View.VISIBLE
                    viewModelObserNoAlarmDataGetViewGONEViewVISIBLE = ((androidDatabindingViewModelObserNoAlarmDataGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // obserNoAlarmData is only needed for the allcheck visibility when obserDataFinish is true
        if(((dirtyFlags & 0x8000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.obserNoAlarmData
                    viewModelObserNoAlarmData = viewModel.obserNoAlarmData;
                }
                updateRegistration(4, viewModelObserNoAlarmData);


                // read ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData.get())
                androidDatabindingViewModelObserNoAlarmDataGet = ViewDataBinding.safeUnbox(viewModelObserNoAlarmData != null ? viewModelObserNoAlarmData.get() : null);
            if((dirtyFlags & 0x70L) != 0) {
                if(androidDatabindingViewModelObserNoAlarmDataGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Worked example: obserDataFinish true and obserNoAlarmData false give !true || false =
        // false, so all-check is VISIBLE; unfinished data or no alarm data makes it GONE.
        if (((dirtyFlags & 0x74L) != 0)) {

                    // read !ViewDataBinding.safeUnbox(viewModel.obserDataFinish.get()) || ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData.get())
                    notAndroidDatabindingViewModelObserDataFinishGetViewModelObserNoAlarmDataGet = notAndroidDatabindingViewModelObserDataFinishGet || androidDatabindingViewModelObserNoAlarmDataGet;
            if((dirtyFlags & 0x74L) != 0) {
                if(notAndroidDatabindingViewModelObserDataFinishGetViewModelObserNoAlarmDataGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                    // read (!ViewDataBinding.safeUnbox(viewModel.obserDataFinish.get()) || ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData.get())) ? View.GONE : View.VISIBLE
                    viewModelObserDataFinishGetViewModelObserNoAlarmDataGetViewGONEViewVISIBLE = ((notAndroidDatabindingViewModelObserDataFinishGetViewModelObserNoAlarmDataGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // The progress bar and list always take opposite values: before data finishes the bar
            // shows and the list is hidden, afterwards the reverse.
            this.mboundView1.setVisibility(androidDatabindingViewModelObserDataFinishGetViewGONEViewVISIBLE);
            this.notificaitonRecyclerview.setVisibility(androidDatabindingViewModelObserDataFinishGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView3.setVisibility(viewModelObserNoAlarmDataGetViewGONEViewVISIBLE);
            this.notificaitonIvClearall.setVisibility(viewModelObserNoAlarmDataGetViewGONEViewVISIBLE);
        }
        // The listeners do not depend on model data, so they are attached only on the full pass
        // that invalidateAll requests.
        if ((dirtyFlags & 0x40L) != 0) {

            // The ids cross over: the all-check icon gets id 2 (onAllChecked), the clear-all icon
            // gets id 1 (onClearAll).
            this.notificaitonIvAllcheck.setOnClickListener(mCallback212);
            this.notificaitonIvClearall.setOnClickListener(mCallback211);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.notificaitonIvAllcheck, androidDatabindingViewModelObserAllCheckedGetViewIcAllcheckedOnViewIcAllchecked);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            this.notificaitonIvAllcheck.setVisibility(viewModelObserDataFinishGetViewModelObserNoAlarmDataGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.notificaitonIvClearall, androidDatabindingViewModelObserClearAllGetViewIcClearallOnViewIcClearall);
        }
        // The included toolbar binding runs last, after this binding's own views are written.
        executeBindingsOn(notificationToolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 calls onClearAll and 2 calls onAllChecked; with
        // no model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dallatia.camviewplus.notification.NotificationViewModel viewModel = mViewModel;
                // viewModel.onClearAll()
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClearAll();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dallatia.camviewplus.notification.NotificationViewModel viewModel = mViewModel;
                // viewModel.onAllChecked()
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAllChecked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationToolbar
        flag 1 (0x2L): viewModel.obserAllChecked
        flag 2 (0x4L): viewModel.obserDataFinish
        flag 3 (0x8L): viewModel.obserClearAll
        flag 4 (0x10L): viewModel.obserNoAlarmData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewDataBinding.safeUnbox(viewModel.obserAllChecked) ? @drawable/ic_allchecked_on : @drawable/ic_allchecked
        flag 8 (0x100L): ViewDataBinding.safeUnbox(viewModel.obserAllChecked) ? @drawable/ic_allchecked_on : @drawable/ic_allchecked
        flag 9 (0x200L): !ViewDataBinding.safeUnbox(viewModel.obserDataFinish) || ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): !ViewDataBinding.safeUnbox(viewModel.obserDataFinish) || ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): ViewDataBinding.safeUnbox(viewModel.obserDataFinish) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): ViewDataBinding.safeUnbox(viewModel.obserDataFinish) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): ViewDataBinding.safeUnbox(viewModel.obserDataFinish) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): ViewDataBinding.safeUnbox(viewModel.obserDataFinish) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): !ViewDataBinding.safeUnbox(viewModel.obserDataFinish) || ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData)
        flag 16 (0x10000L): !ViewDataBinding.safeUnbox(viewModel.obserDataFinish) || ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData)
        flag 17 (0x20000L): ViewDataBinding.safeUnbox(viewModel.obserClearAll) ? @drawable/ic_clearall_on : @drawable/ic_clearall
        flag 18 (0x40000L): ViewDataBinding.safeUnbox(viewModel.obserClearAll) ? @drawable/ic_clearall_on : @drawable/ic_clearall
        flag 19 (0x80000L): ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData) ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): ViewDataBinding.safeUnbox(viewModel.obserNoAlarmData) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
