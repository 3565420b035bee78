/*
 * Connects a TalkViewModel to the talk_view views: a tip string goes into a text view, an integer
 * image value and a touch listener go onto the talk image, and clicks on the close image call the
 * model's onClose. setViewModel, invalidateAll and the observable-field callbacks record changes
 * as bits in mDirtyFlags under a lock and ask for a rebind. executeBindings then takes and clears
 * all bits in one step. It reapplies only the views whose bits are set and re-registers listeners
 * on the model's observable fields as it reads them.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel;

public class TalkViewBindingImpl extends TalkViewBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Null here tells mapBindings there are no included layouts and no extra views to look up by
     * id.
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
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback118;

    public TalkViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 bound views into an array by index, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TalkViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, 1 the talk image, 2 the tip text view and 3 the close image;
        // the 2 is the count of tracked observable fields, obserTip and talkSrc.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags served only to locate these views during mapBindings and are cleared once the
        // views are held in fields.
        this.constraintFishEye.setTag(null);
        this.ivClose.setTag(null);
        this.ivTalk.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; it replaces the all-ones initial value of mDirtyFlags
        // with bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone reaches every block in executeBindings
                // because each mask there (0xc, 0xd, 0xe, 0xf) contains it, and only 0x8 attaches
                // the close listener.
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
        // 12 is the only variable id this binding accepts; any other id changes nothing and
        // returns false.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.talk.TalkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.talk.TalkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new model and re-reads every model field, since masks 0xc, 0xd and
            // 0xe all contain it, but the close listener bit 0x8 stays clear.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserTip((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTalkSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserTip(android.databinding.ObservableField<java.lang.String> ViewModelObserTip, int fieldId) {
        // Only field id 0 marks the tip dirty with bit 0x1; other ids return false and leave the
        // flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTalkSrc(android.databinding.ObservableField<java.lang.Integer> ViewModelTalkSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches only the talk-image update, through mask 0xe.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change flagged while bindings run sets
            // the flags again and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObserTipGet = null;
        com.dallatia.camviewplus.customwidget.talk.TalkViewModel viewModel = mViewModel;
        int viewModelTalkSrcGetUnboxed = 0;
        java.lang.Integer viewModelTalkSrcGet = null;
        android.view.View.OnTouchListener viewModelOnTouchListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelObserTip = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelTalkSrc = null;

        if ((dirtyFlags & 0xfL) != 0) {



            // Example: after only setViewModel, dirtyFlags is 0x4, and 0x4 ANDed with 0xc, 0xd and
            // 0xe is nonzero each time, so all three model reads run.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onTouchListener
                        viewModelOnTouchListener = viewModel.onTouchListener;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserTip
                        viewModelObserTip = viewModel.obserTip;
                    }
                    // Registering a null field when there is no model drops the listener on the
                    // previous obserTip, so an old model no longer triggers rebinds.
                    updateRegistration(0, viewModelObserTip);


                    if (viewModelObserTip != null) {
                        // read viewModel.obserTip.get()
                        viewModelObserTipGet = viewModelObserTip.get();
                    }
                }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.talkSrc
                        viewModelTalkSrc = viewModel.talkSrc;
                    }
                    // Slot 1 must match case 1 in onFieldChange, which casts the object to an
                    // Integer field.
                    updateRegistration(1, viewModelTalkSrc);


                    if (viewModelTalkSrc != null) {
                        // read viewModel.talkSrc.get()
                        viewModelTalkSrcGet = viewModelTalkSrc.get();
                    }

                    // a missing value unboxes to 0
                    viewModelTalkSrcGetUnboxed = ViewDataBinding.safeUnbox(viewModelTalkSrcGet);
            }
        }
        // Only invalidateAll sets 0x8, so the close listener is attached at construction and kept
        // across model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivClose.setOnClickListener(mCallback118);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The talk image value is passed on as an int to the
            // RemotePlaybackChannelItemViewModel helper.
            RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivTalk, viewModelTalkSrcGetUnboxed);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when no model is set.
            TalkViewModel.setOnTouchListener(this.ivTalk, viewModelOnTouchListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelObserTipGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.customwidget.talk.TalkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model was copied to a local first, so a concurrent setViewModel cannot null it
        // between this check and onClose; with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
