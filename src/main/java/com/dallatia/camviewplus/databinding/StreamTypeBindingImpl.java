/*
 * Keeps a stream-type picker layout in step with a StreamTypeViewModel and sends its clicks back
 * to that model. Setting the model, or changing any of its twelve observable flags and colors,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under a lock, reads only the model values whose bits are set, and pushes visibility,
 * background and text color onto the four stream buttons, the recycler and the confirm button.
 * Each read also renews the listener registration on that observable, so a replaced or null model
 * drops its old subscriptions. Clicks go through five numbered listeners into
 * _internalCallbackOnClick, which calls the matching model method.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;

/**
 * Binds one layout rooted at a ConstraintLayout. It is also the target of the click listeners it
 * creates, and each listener carries a source id that _internalCallbackOnClick switches on.
 */
public class StreamTypeBindingImpl extends StreamTypeBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, which tells mapBindings there are no included layouts and no extra views
     * mapped by id alone, so only the bound views are collected.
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
    /**
     * Pending-change bits. Bits 0x1 through 0x800 match observable slots 0 to 11 in onFieldChange,
     * 0x1000 means a new view model was set and 0x2000 means everything is invalid. The -1 start
     * value marks every bit until the constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Seven is the number of bound views, the root plus six children, which come back at indices 0
     * to 6 of the array passed to the private constructor.
     */
    public StreamTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StreamTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 reserves observable slots 0 to 11, the ones used by updateRegistration and
        // onFieldChange. The casts must stay in the parameter order of the StreamTypeBinding
        // constructor, because the array indices follow the layout and not that order.
        super(bindingComponent, root, 12
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view, so no view keeps a leftover
        // binding marker.
        this.mboundView0.setTag(null);
        this.recyclerStream.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvCustomStream.setTag(null);
        this.tvMainStream.setTag(null);
        this.tvMobileStream.setTag(null);
        this.tvSubStream.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback120 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback121 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback122 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback123 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback119 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind, which is also the pass that attaches the click listeners,
        // because those depend only on bit 0x2000.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so the -1 start value is dropped. 0x2000 falls inside every mask
     * that guards a view update in executeBindings, so each value is read again and each setter
     * runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True as long as any bit in mDirtyFlags is set; only executeBindings resets it to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the only one this binding accepts. Any other id leaves the binding
     * unchanged and returns false, so the caller knows the variable did not apply. A value of the
     * wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.customwidget.StreamTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1000 lies in every value mask, so the next executeBindings reads all twelve
     * observables from the new model and moves the listener registrations to them. Null is
     * accepted: the next pass then unregisters every observable and falls back to false and 0.
     * notifyPropertyChanged(2) tells observers of this binding that the variable changed.
     */
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.StreamTypeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId changes. The switch must use the
     * same slot numbers that executeBindings passes to updateRegistration, and each cast must
     * match the type registered in that slot. A true result asks for a rebind, false ignores the
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsShowMain((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelIsShowCustomBtn((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelTextMobileColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelTextSubColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsCheckSub((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelIsShowSub((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelIsCheckMobile((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelTextMainColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewmodelIsCheckMain((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelIsShowCustomView((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewmodelCustomStreamColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewmodelIsShowMobile((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableBoolean and ObservableField report from
     * set, and any other id is ignored. Every handler below has this shape and differs only in its
     * bit; here 0x1 reruns main-stream visibility.
     */
    private boolean onChangeViewmodelIsShowMain(android.databinding.ObservableBoolean ViewmodelIsShowMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the custom-stream button's visibility.
     */
    private boolean onChangeViewmodelIsShowCustomBtn(android.databinding.ObservableBoolean ViewmodelIsShowCustomBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the mobile-stream text color.
     */
    private boolean onChangeViewmodelTextMobileColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelTextMobileColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the sub-stream text color.
     */
    private boolean onChangeViewmodelTextSubColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelTextSubColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the sub-stream choice between selected and white background.
     */
    private boolean onChangeViewmodelIsCheckSub(android.databinding.ObservableBoolean ViewmodelIsCheckSub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns only the sub-stream visibility.
     */
    private boolean onChangeViewmodelIsShowSub(android.databinding.ObservableBoolean ViewmodelIsShowSub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the mobile-stream background choice.
     */
    private boolean onChangeViewmodelIsCheckMobile(android.databinding.ObservableBoolean ViewmodelIsCheckMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns only the main-stream text color.
     */
    private boolean onChangeViewmodelTextMainColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelTextMainColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the main-stream background choice.
     */
    private boolean onChangeViewmodelIsCheckMain(android.databinding.ObservableBoolean ViewmodelIsCheckMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reaches further than the other bits: it is in the masks for all four stream-button
     * visibilities as well as the recycler and confirm button, because isShowCustomView hides the
     * stream buttons while it is true.
     */
    private boolean onChangeViewmodelIsShowCustomView(android.databinding.ObservableBoolean ViewmodelIsShowCustomView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reruns only the custom-stream text color.
     */
    private boolean onChangeViewmodelCustomStreamColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelCustomStreamColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reruns only the mobile-stream visibility.
     */
    private boolean onChangeViewmodelIsShowMobile(android.databinding.ObservableBoolean ViewmodelIsShowMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a snapshot of the pending bits. Bits above 0x3fff are added only to this local
     * copy to record which side of each condition was taken; they never reach mDirtyFlags and
     * serve to decide whether isShowCustomView must be read for the visibility rules further down.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and brings another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a concurrent setViewmodel cannot swap the model partway through the pass.
        StreamTypeViewModel viewmodel = mViewmodel;
        // These defaults are what the views get when the model or an observable is null: a false
        // show flag gives GONE, a false check flag picks the white background, and 0 is passed as
        // the text color.
        boolean viewmodelIsShowMainGet = false;
        boolean viewmodelIsShowCustomBtnGet = false;
        boolean viewmodelIsShowSubGet = false;
        boolean viewmodelIsShowMobileGet = false;
        boolean viewmodelIsShowCustomViewGet = false;
        boolean viewmodelIsCheckSubGet = false;
        boolean viewmodelIsCheckMobileGet = false;
        boolean viewmodelIsCheckMainGet = false;
        boolean notViewmodelIsShowCustomViewGet = false;
        int viewmodelTextMobileColorGet = 0;
        int viewmodelTextSubColorGet = 0;
        int viewmodelTextMainColorGet = 0;
        int viewmodelCustomStreamColorGet = 0;
        int viewmodelIsShowCustomViewGetAndroidViewVISIBLEViewGONE = 0;
        int tvCustomStreamVisibility = 0;
        int tvSubStreamVisibility = 0;
        int tvMainStreamVisibility = 0;
        int tvMobileStreamVisibility = 0;
        ObservableBoolean viewmodelIsShowMain = null;
        ObservableBoolean viewmodelIsShowCustomBtn = null;
        ObservableField<Integer> viewmodelTextMobileColor = null;
        ObservableField<Integer> viewmodelTextSubColor = null;
        ObservableBoolean viewmodelIsCheckSub = null;
        ObservableBoolean viewmodelIsShowSub = null;
        ObservableBoolean viewmodelIsCheckMobile = null;
        ObservableField<Integer> viewmodelTextMainColor = null;
        ObservableBoolean viewmodelIsCheckMain = null;
        ObservableBoolean viewmodelIsShowCustomView = null;
        ObservableField<Integer> viewmodelCustomStreamColor = null;
        ObservableBoolean viewmodelIsShowMobile = null;
        Drawable tvSubStreamBackground = null;
        Drawable tvMobileStreamBackground = null;
        Drawable tvMainStreamBackground = null;

        // Skips every model read when none of the fourteen low bits, 0x1 to 0x2000, is set.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Mask 0x3201 combines full invalidate, new model, isShowCustomView and isShowMain,
            // because main-stream visibility depends on both flags.
            if ((dirtyFlags & 0x3201L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isShowMain
                        viewmodelIsShowMain = viewmodel.isShowMain;
                    }
                    // Subscribes slot 0 to the current observable and replaces any earlier one;
                    // with a null model it passes null and so drops the subscription.
                    updateRegistration(0, viewmodelIsShowMain);

                    if (viewmodelIsShowMain != null) {
                        // read viewmodel.isShowMain.get()
                        viewmodelIsShowMainGet = viewmodelIsShowMain.get();
                    }
                    // 0x800000000 records that isShowMain is true, which later lets the
                    // 0x2820020000 check read isShowCustomView.
                    if(viewmodelIsShowMainGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
            }
            // The custom-stream button's visibility needs isShowCustomBtn and isShowCustomView,
            // hence 0x200 in this mask.
            if ((dirtyFlags & 0x3202L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isShowCustomBtn
                        viewmodelIsShowCustomBtn = viewmodel.isShowCustomBtn;
                    }
                    updateRegistration(1, viewmodelIsShowCustomBtn);

                    if (viewmodelIsShowCustomBtn != null) {
                        // read viewmodel.isShowCustomBtn.get()
                        viewmodelIsShowCustomBtnGet = viewmodelIsShowCustomBtn.get();
                    }
                    if(viewmodelIsShowCustomBtnGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
            }
            // Color blocks carry only their own bit plus 0x3000. safeUnbox turns a null Integer,
            // or the null passed for a missing observable, into 0.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.textMobileColor
                        viewmodelTextMobileColor = viewmodel.textMobileColor;
                    }
                    updateRegistration(2, viewmodelTextMobileColor);

                    // read viewmodel.textMobileColor.get()
                    viewmodelTextMobileColorGet = ViewDataBinding.safeUnbox(viewmodelTextMobileColor != null ? viewmodelTextMobileColor.get() : null);
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.textSubColor
                        viewmodelTextSubColor = viewmodel.textSubColor;
                    }
                    updateRegistration(3, viewmodelTextSubColor);

                    // read viewmodel.textSubColor.get()
                    viewmodelTextSubColorGet = ViewDataBinding.safeUnbox(viewmodelTextSubColor != null ? viewmodelTextSubColor.get() : null);
            }

                // The check flag picks between two drawables, loaded from resources each time this
                // block runs: isCheckSub true gives shape_stream_type_sel_bg, false gives
                // shape_stream_type_white_bg.
                if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isCheckSub
                        viewmodelIsCheckSub = viewmodel.isCheckSub;
                    }
                    updateRegistration(4, viewmodelIsCheckSub);

                    if (viewmodelIsCheckSub != null) {
                        // read viewmodel.isCheckSub.get()
                        viewmodelIsCheckSubGet = viewmodelIsCheckSub.get();
                    }
                    if(viewmodelIsCheckSubGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                    // read viewmodel.isCheckSub.get() ? @drawable/shape_stream_type_sel_bg : @drawable/shape_stream_type_white_bg
                    tvSubStreamBackground = ((viewmodelIsCheckSubGet) ? (getDrawableFromResource(tvSubStream, R.drawable.shape_stream_type_sel_bg)) : (getDrawableFromResource(tvSubStream, R.drawable.shape_stream_type_white_bg)));
                }
            // Sub-stream visibility depends on isShowSub and isShowCustomView, hence 0x220 in the
            // mask.
            if ((dirtyFlags & 0x3220L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowSub
                        viewmodelIsShowSub = viewmodel.isShowSub;
                    }
                    updateRegistration(5, viewmodelIsShowSub);

                    if (viewmodelIsShowSub != null) {
                        // read viewmodel.isShowSub.get()
                        viewmodelIsShowSubGet = viewmodelIsShowSub.get();
                    }
                    if(viewmodelIsShowSubGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
            }
            // Same background rule for the mobile stream, driven by isCheckMobile in slot 6.
            if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isCheckMobile
                        viewmodelIsCheckMobile = viewmodel.isCheckMobile;
                    }
                    updateRegistration(6, viewmodelIsCheckMobile);

                    if (viewmodelIsCheckMobile != null) {
                        // read viewmodel.isCheckMobile.get()
                        viewmodelIsCheckMobileGet = viewmodelIsCheckMobile.get();
                    }
                    if(viewmodelIsCheckMobileGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                    // read viewmodel.isCheckMobile.get() ? @drawable/shape_stream_type_sel_bg : @drawable/shape_stream_type_white_bg
                    tvMobileStreamBackground = ((viewmodelIsCheckMobileGet) ? (getDrawableFromResource(tvMobileStream, R.drawable.shape_stream_type_sel_bg)) : (getDrawableFromResource(tvMobileStream, R.drawable.shape_stream_type_white_bg)));
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.textMainColor
                        viewmodelTextMainColor = viewmodel.textMainColor;
                    }
                    updateRegistration(7, viewmodelTextMainColor);

                    // read viewmodel.textMainColor.get()
                    viewmodelTextMainColorGet = ViewDataBinding.safeUnbox(viewmodelTextMainColor != null ? viewmodelTextMainColor.get() : null);
            }

                // Same background rule for the main stream, driven by isCheckMain in slot 8.
                if ((dirtyFlags & 0x3100L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isCheckMain
                        viewmodelIsCheckMain = viewmodel.isCheckMain;
                    }
                    updateRegistration(8, viewmodelIsCheckMain);

                    if (viewmodelIsCheckMain != null) {
                        // read viewmodel.isCheckMain.get()
                        viewmodelIsCheckMainGet = viewmodelIsCheckMain.get();
                    }
                    if(viewmodelIsCheckMainGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                    // read viewmodel.isCheckMain.get() ? @drawable/shape_stream_type_sel_bg : @drawable/shape_stream_type_white_bg
                    tvMainStreamBackground = ((viewmodelIsCheckMainGet) ? (getDrawableFromResource(tvMainStream, R.drawable.shape_stream_type_sel_bg)) : (getDrawableFromResource(tvMainStream, R.drawable.shape_stream_type_white_bg)));
                }

                // Turns isShowCustomView into VISIBLE or GONE for the recycler and confirm button;
                // the stream buttons get the opposite rule, since they show only while this flag
                // is false.
                if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowCustomView
                        viewmodelIsShowCustomView = viewmodel.isShowCustomView;
                    }
                    updateRegistration(9, viewmodelIsShowCustomView);

                    if (viewmodelIsShowCustomView != null) {
                        // read viewmodel.isShowCustomView.get()
                        viewmodelIsShowCustomViewGet = viewmodelIsShowCustomView.get();
                    }
                    if(viewmodelIsShowCustomViewGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    // read viewmodel.isShowCustomView.get() ? View.VISIBLE : View.GONE
                    viewmodelIsShowCustomViewGetAndroidViewVISIBLEViewGONE = ((viewmodelIsShowCustomViewGet) ? (View.VISIBLE) : (View.GONE));
                }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.customStreamColor
                        viewmodelCustomStreamColor = viewmodel.customStreamColor;
                    }
                    updateRegistration(10, viewmodelCustomStreamColor);

                    // read viewmodel.customStreamColor.get()
                    viewmodelCustomStreamColorGet = ViewDataBinding.safeUnbox(viewmodelCustomStreamColor != null ? viewmodelCustomStreamColor.get() : null);
                }

                // 0x3a00 is 0x2000, 0x1000, 0x800 and 0x200: the mobile button depends on
                // isShowMobile and isShowCustomView.
                if ((dirtyFlags & 0x3a00L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isShowMobile
                        viewmodelIsShowMobile = viewmodel.isShowMobile;
                    }
                    updateRegistration(11, viewmodelIsShowMobile);

                    if (viewmodelIsShowMobile != null) {
                        // read viewmodel.isShowMobile.get()
                        viewmodelIsShowMobileGet = viewmodelIsShowMobile.get();
                    }
                    if(viewmodelIsShowMobileGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
        }

        // !viewmodel.isShowCustomView.get() is only needed when one of the stream buttons is shown
        if ((dirtyFlags & 0x2820020000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isShowCustomView
                    viewmodelIsShowCustomView = viewmodel.isShowCustomView;
                }
                // Registering slot 9 here as well keeps the subscription in place when only a show
                // flag changed and the 0x3200 block above did not run.
                updateRegistration(9, viewmodelIsShowCustomView);

                if (viewmodelIsShowCustomView != null) {
                    // read viewmodel.isShowCustomView.get()
                    viewmodelIsShowCustomViewGet = viewmodelIsShowCustomView.get();
                }
                // Records the branch of isShowCustomView only when that flag's own block is dirty,
                // matching the markers set in the 0x3200 block.
                if ((dirtyFlags & 0x3200L) != 0) {
                    if(viewmodelIsShowCustomViewGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read !viewmodel.isShowCustomView.get()
                notViewmodelIsShowCustomViewGet = !viewmodelIsShowCustomViewGet;
        }
        // Example: isShowCustomBtn true and isShowCustomView false give true and so VISIBLE; with
        // isShowCustomView true the button is GONE whatever isShowCustomBtn says.
        if ((dirtyFlags & 0x3202L) != 0) {

                // read viewmodel.isShowCustomBtn.get() ? !viewmodel.isShowCustomView.get() : false
                boolean tvCustomStreamShown = ((viewmodelIsShowCustomBtnGet) ? (notViewmodelIsShowCustomViewGet) : (false));
                if(tvCustomStreamShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                tvCustomStreamVisibility = ((tvCustomStreamShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Same rule for the sub stream: shown only when isShowSub is true and the custom view is
        // hidden.
        if ((dirtyFlags & 0x3220L) != 0) {

                // read viewmodel.isShowSub.get() ? !viewmodel.isShowCustomView.get() : false
                boolean tvSubStreamShown = ((viewmodelIsShowSubGet) ? (notViewmodelIsShowCustomViewGet) : (false));
                if(tvSubStreamShown) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
                tvSubStreamVisibility = ((tvSubStreamShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Same rule for the main stream, with isShowMain as the first condition.
        if ((dirtyFlags & 0x3201L) != 0) {

                // read viewmodel.isShowMain.get() ? !viewmodel.isShowCustomView.get() : false
                boolean tvMainStreamShown = ((viewmodelIsShowMainGet) ? (notViewmodelIsShowCustomViewGet) : (false));
                if(tvMainStreamShown) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                tvMainStreamVisibility = ((tvMainStreamShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Same rule for the mobile stream, with isShowMobile as the first condition.
        if ((dirtyFlags & 0x3a00L) != 0) {

                // read viewmodel.isShowMobile.get() ? !viewmodel.isShowCustomView.get() : false
                boolean tvMobileStreamShown = ((viewmodelIsShowMobileGet) ? (notViewmodelIsShowCustomViewGet) : (false));
                if(tvMobileStreamShown) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                tvMobileStreamVisibility = ((tvMobileStreamShown) ? (View.VISIBLE) : (View.GONE));
        }

        // The recycler and confirm button share one visibility value, so they always appear and
        // disappear together.
        if ((dirtyFlags & 0x3200L) != 0) {

            this.recyclerStream.setVisibility(viewmodelIsShowCustomViewGetAndroidViewVISIBLEViewGONE);
            this.tvConfirm.setVisibility(viewmodelIsShowCustomViewGetAndroidViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate. They read mViewmodel at click time, so
        // a new model needs no re-attachment.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.tvConfirm.setOnClickListener(mCallback123);
            this.tvCustomStream.setOnClickListener(mCallback122);
            this.tvMainStream.setOnClickListener(mCallback119);
            this.tvMobileStream.setOnClickListener(mCallback121);
            this.tvSubStream.setOnClickListener(mCallback120);
        }
        // Applies the visibility worked out from isShowCustomBtn and isShowCustomView.
        if ((dirtyFlags & 0x3202L) != 0) {

            this.tvCustomStream.setVisibility(tvCustomStreamVisibility);
        }
        // BindingCustomAttrs.setTextColor gets the unboxed color, which is 0 when the observable
        // or its value is null.
        if ((dirtyFlags & 0x3400L) != 0) {

            BindingCustomAttrs.setTextColor(this.tvCustomStream, viewmodelCustomStreamColorGet);
        }
        if ((dirtyFlags & 0x3201L) != 0) {

            this.tvMainStream.setVisibility(tvMainStreamVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            BindingCustomAttrs.setTextColor(this.tvMainStream, viewmodelTextMainColorGet);
        }
        // Applies the drawable chosen in the isCheckMain block.
        if ((dirtyFlags & 0x3100L) != 0) {

            ViewBindingAdapter.setBackground(this.tvMainStream, tvMainStreamBackground);
        }
        // Applies the visibility worked out from isShowMobile and isShowCustomView.
        if ((dirtyFlags & 0x3a00L) != 0) {

            this.tvMobileStream.setVisibility(tvMobileStreamVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            BindingCustomAttrs.setTextColor(this.tvMobileStream, viewmodelTextMobileColorGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            ViewBindingAdapter.setBackground(this.tvMobileStream, tvMobileStreamBackground);
        }
        // Applies the visibility worked out from isShowSub and isShowCustomView.
        if ((dirtyFlags & 0x3220L) != 0) {

            this.tvSubStream.setVisibility(tvSubStreamVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            BindingCustomAttrs.setTextColor(this.tvSubStream, viewmodelTextSubColorGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            ViewBindingAdapter.setBackground(this.tvSubStream, tvSubStreamBackground);
        }
    }
    /**
     * Receives every click from the five listeners, with sourceId naming the view that was tapped.
     * A click while no model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dallatia.camviewplus.customwidget.StreamTypeViewModel viewmodel = mViewmodel;



        switch(sourceId) {
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.clickSubStream()
                    viewmodel.clickSubStream();
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.clickMobileStream()
                    viewmodel.clickMobileStream();
                }
                break;
            }
            case 4: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.clickCustom()
                    viewmodel.clickCustom();
                }
                break;
            }
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.clickMainStream()
                    viewmodel.clickMainStream();
                }
                break;
            }
            // Id 5 belongs to the listener on tvConfirm, so the confirm button calls save.
            case 5: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.save()
                    viewmodel.save();
                }
                break;
            }
        }
        return;
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    /**
     * These listeners are final, created once in the constructor, one for each clickable view, and
     * never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
}
