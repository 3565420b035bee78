/*
 * Connects the smart-home content screen to a SmartHomeContentViewModel, recomputing button
 * colours, view visibility and an email text from three view-model observables: isCheckedMain,
 * isBind and bindEmail. Change callbacks and setViewModel only set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock and touches only the
 * views whose inputs changed. Clicks on five views arrive through shared callback objects tagged
 * with ids 1 to 5, and _internalCallbackOnClick forwards each to a view-model method. The
 * constructor ends with invalidateAll, so the first pass binds every view and attaches the
 * listeners.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class ActivitySmarthomeContentBindingImpl extends ActivitySmarthomeContentBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Root slot 0 includes toolbar_layout, and its binding is placed at index 8 of the 11-entry
     * bindings array that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {8},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        // Views that have ids but no expressions get fixed array indices, 9 and 10, so mapBindings
        // can still hand them to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_smarthome_content, 9);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.frame_bind, 10);
    }
    /**
     * Bits: 0x1 include, 0x2 isCheckedMain, 0x4 isBind, 0x8 bindEmail, 0x10 view model replaced,
     * 0x20 full rebind; starting at -1 sets every bit, so everything counts as pending until the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback wraps this binding with a fixed source id that _internalCallbackOnClick
     * switches on; they are created once and attached only when executeBindings sees bit 0x20.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view tree and fills an 11-entry array using the view tags,
     * sIncludes and sViewsWithIds; the private constructor then casts each entry.
     */
    public ActivitySmarthomeContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySmarthomeContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the observed-field slots: 0 is the include and 1 to 3 are the three
        // observables, matching the ids used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btSmarthomeMain.setTag(null);
        this.btSmarthomeSettting.setTag(null);
        this.btSmarthomeSub.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmail.setTag(null);
        this.tvEmailText.setTag(null);
        this.tvSmarthomeBind.setTag(null);
        this.tvSmarthomeUnbind.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules a pass, so the listeners and all values are
        // applied before the screen is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because every mask tested in executeBindings (0x3e,
                // 0x32, 0x34, 0x38, 0x20) contains 0x20, so this one bit forces every group to
                // recompute.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty state, so it is invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or the include still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.serverlist.smarthome.SmartHomeContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.serverlist.smarthome.SmartHomeContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside masks 0x32, 0x34 and 0x38, so a new model makes all three observables
            // be read again and re-registered on the new object.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners observing the binding itself that property 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or linked by setContainedBinding;
        // a true return means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsCheckedMain((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsBind((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBindEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding Include, int fieldId) {
        // Only fieldId 0, the whole-object change the observable types report, marks the include
        // dirty; any other id returns false. The three handlers below follow the same rule for
        // bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckedMain(android.databinding.ObservableBoolean ViewModelIsCheckedMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBind(android.databinding.ObservableBoolean ViewModelIsBind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindEmail(android.databinding.ObservableField<java.lang.String> ViewModelBindEmail, int fieldId) {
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBindEmailGet = null;
        android.databinding.ObservableBoolean viewModelIsCheckedMain = null;
        android.databinding.ObservableBoolean viewModelIsBind = null;
        android.databinding.ObservableField<java.lang.String> viewModelBindEmail = null;
        // The model is read once into a local, so the whole pass works on one reference even if
        // setViewModel runs meanwhile.
        com.dallatia.camviewplus.serverlist.smarthome.SmartHomeContentViewModel viewModel = mViewModel;
        int textColorStringVmCheckedViewBtMainColorColorWhiteViewBtMainColorColorBlackInt0xffffffffIntViewBtMainColorColorBlack = 0;
        int textColorStringVmCheckedViewBtSubColorColorBlackViewBtSubColorColorWhiteInt0xffffffffIntViewBtSubColorColorWhite = 0;
        int backGgroundRIdDrawableBindBtColorStringVmCheckedViewBtMainColorColorColorGrayViewBtMainColorColorBindBgInt0xffffffffIntViewBtMainColorColorBindBg = 0;
        int visibilityVmIsBindVISIBLEGONE = 0;
        boolean vmIsChecked = false;
        int backGgroundRIdDrawableBindBtColorStringVmCheckedViewBtSubColorColorGrayViewBtSubColorColorBindBgInt0xffffffffIntViewBtSubColorColorBindBg = 0;
        boolean vmIsBind = false;
        int visibilityVmIsBindGONEVISIBLE = 0;

        // 0x3e is any observable, the model or a full rebind; when only the include changed (0x1),
        // all view-model reads are skipped.
        if ((dirtyFlags & 0x3eL) != 0) {
                // For example, when checked, the main button gets white text on bind_bg and the
                // sub button black text on color_gray; when unchecked, the pair swaps.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isCheckedMain
                            viewModelIsCheckedMain = viewModel.isCheckedMain;
                        }
                        // Points slot 1 at the current isCheckedMain, so its later changes come
                        // back through onFieldChange as local field 1.
                        updateRegistration(1, viewModelIsCheckedMain);


                        // A null model or field leaves vmIsChecked false, which gives the
                        // unchecked colours.
                        if (viewModelIsCheckedMain != null) {
                            // read viewModel.isCheckedMain.get()
                            vmIsChecked = viewModelIsCheckedMain.get();
                        }
                    // Bits 0x40 to 0x20000 record which colour each ternary picks; they are set
                    // only on the local copy, never on mDirtyFlags.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(vmIsChecked) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewModel.isCheckedMain.get() ? @color/white : @color/black
                        textColorStringVmCheckedViewBtMainColorColorWhiteViewBtMainColorColorBlackInt0xffffffffIntViewBtMainColorColorBlack = ((vmIsChecked) ? (getColorFromResource(btSmarthomeMain, R.color.white)) : (getColorFromResource(btSmarthomeMain, R.color.black)));
                        // read viewModel.isCheckedMain.get() ? @color/black : @color/white
                        textColorStringVmCheckedViewBtSubColorColorBlackViewBtSubColorColorWhiteInt0xffffffffIntViewBtSubColorColorWhite = ((vmIsChecked) ? (getColorFromResource(btSmarthomeSub, R.color.black)) : (getColorFromResource(btSmarthomeSub, R.color.white)));
                        // read viewModel.isCheckedMain.get() ? @color/bind_bg : @color/color_gray
                        backGgroundRIdDrawableBindBtColorStringVmCheckedViewBtMainColorColorColorGrayViewBtMainColorColorBindBgInt0xffffffffIntViewBtMainColorColorBindBg = ((vmIsChecked) ? (getColorFromResource(btSmarthomeMain, R.color.bind_bg)) : (getColorFromResource(btSmarthomeMain, R.color.color_gray)));
                        // read viewModel.isCheckedMain.get() ? @color/color_gray : @color/bind_bg
                        backGgroundRIdDrawableBindBtColorStringVmCheckedViewBtSubColorColorGrayViewBtSubColorColorBindBgInt0xffffffffIntViewBtSubColorColorBindBg = ((vmIsChecked) ? (getColorFromResource(btSmarthomeSub, R.color.color_gray)) : (getColorFromResource(btSmarthomeSub, R.color.bind_bg)));
                }
                // For example, with isBind true both email views and tvSmarthomeUnbind show and
                // tvSmarthomeBind is GONE; with false, or a null model, only tvSmarthomeBind
                // shows.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isBind
                            viewModelIsBind = viewModel.isBind;
                        }
                        // Registers isBind as slot 2 so its changes set bit 0x4.
                        updateRegistration(2, viewModelIsBind);


                        if (viewModelIsBind != null) {
                            // read viewModel.isBind.get()
                            vmIsBind = viewModelIsBind.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(vmIsBind) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.isBind.get() ? VISIBLE : GONE
                        visibilityVmIsBindVISIBLEGONE = ((vmIsBind) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isBind.get() ? GONE : VISIBLE
                        visibilityVmIsBindGONEVISIBLE = ((vmIsBind) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            // This block sits inside the 0x3e check; a null model or field leaves the text null.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bindEmail
                        viewModelBindEmail = viewModel.bindEmail;
                    }
                    // Registers bindEmail as slot 3 so its changes set bit 0x8.
                    updateRegistration(3, viewModelBindEmail);


                    if (viewModelBindEmail != null) {
                        // read viewModel.bindEmail.get()
                        viewModelBindEmailGet = viewModelBindEmail.get();
                    }
            }
        }
        // Colours are applied as a group; each background int is wrapped in a drawable by
        // convertColorToDrawable before setBackground.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btSmarthomeMain, android.databinding.adapters.Converters.convertColorToDrawable(backGgroundRIdDrawableBindBtColorStringVmCheckedViewBtMainColorColorColorGrayViewBtMainColorColorBindBgInt0xffffffffIntViewBtMainColorColorBindBg));
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.btSmarthomeMain, textColorStringVmCheckedViewBtMainColorColorWhiteViewBtMainColorColorBlackInt0xffffffffIntViewBtMainColorColorBlack);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btSmarthomeSub, android.databinding.adapters.Converters.convertColorToDrawable(backGgroundRIdDrawableBindBtColorStringVmCheckedViewBtSubColorColorGrayViewBtSubColorColorBindBgInt0xffffffffIntViewBtSubColorColorBindBg));
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.btSmarthomeSub, textColorStringVmCheckedViewBtSubColorColorBlackViewBtSubColorColorWhiteInt0xffffffffIntViewBtSubColorColorWhite);
        }
        // The callbacks never change, so listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btSmarthomeMain.setOnClickListener(mCallback1);
            // The settings button uses id 3 (save) and the sub button uses id 2; the ids do not
            // follow the view order.
            this.btSmarthomeSettting.setOnClickListener(mCallback3);
            this.btSmarthomeSub.setOnClickListener(mCallback2);
            this.tvSmarthomeBind.setOnClickListener(mCallback4);
            this.tvSmarthomeUnbind.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, viewModelBindEmailGet);
        }
        // tvSmarthomeUnbind shares the email views' visibility, while tvSmarthomeBind always gets
        // the opposite value.
        if ((dirtyFlags & 0x34L) != 0) {

            this.tvEmail.setVisibility(visibilityVmIsBindVISIBLEGONE);
            this.tvEmailText.setVisibility(visibilityVmIsBindVISIBLEGONE);
            this.tvSmarthomeBind.setVisibility(visibilityVmIsBindGONEVISIBLE);
            this.tvSmarthomeUnbind.setVisibility(visibilityVmIsBindVISIBLEGONE);
        }
        // Runs the include's own pending bindings on every pass, after this layout's views.
        executeBindingsOn(include);
    }
    /**
     * Mapping: 1 main calls onCheckMainStream, 2 sub calls onCheckSubStream, 3 settings calls
     * save, 4 bind calls bind, and 5 unbind calls unBind. The clicked View is not used. mViewModel
     * is read once per click, and a click with no model set does nothing. Case order in the switch
     * has no effect.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.smarthome.SmartHomeContentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCheckMainStream();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.smarthome.SmartHomeContentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.save();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.smarthome.SmartHomeContentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCheckSubStream();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.smarthome.SmartHomeContentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.bind();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.smarthome.SmartHomeContentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.unBind();
                }
                break;
            }
        }
    }
}
