/*
 * Connects an AboutModel to the about_frag views: it shows the model's version string and switches
 * between the list and a progress bar depending on whether data loading has finished. The model
 * setter and the observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those flags atomically, reads only the marked parts of the model,
 * re-registers listeners on the current observables, writes the views and runs the toolbar
 * binding. The constructor maps nine view slots and invalidates everything, so the first pass
 * binds everything.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallatia.camviewplus.BR;

public class AboutFragBindingImpl extends AboutFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; slot 0, the root, includes toolbar_layout, whose binding goes into
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {4},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        // Views with ids but no expressions are mapped to slots 5 to 8, so the constructor can
        // hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.space, 5);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.iv_logo, 6);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.weight_space, 7);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.view, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    /**
     * The bits are 0x1 for a changed version observable, 0x2 for the toolbar, 0x4 for the
     * init-finished observable, 0x8 for a replaced model and 0x10 for a full refresh. The field
     * starts with all bits set until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AboutFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AboutFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange. The
        // casts follow the slot numbers set in the static block.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[3]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (Space) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (Space) bindings[7]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.aboutRecycView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings checks (0x1d, 0x19, 0x1c), so the
                // next pass rewrites all text and visibility bindings.
                mDirtyFlags = 0x10L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled, the same id that setAboutmodel passes to
        // notifyPropertyChanged; any other id returns false.
        if (11 == variableId) {
            setAboutmodel((com.dallatia.camviewplus.about.AboutModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutmodel(@Nullable com.dallatia.camviewplus.about.AboutModel Aboutmodel) {
        this.mAboutmodel = Aboutmodel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1c, so a new model refreshes both the version text and the
            // two visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observable registered through updateRegistration fires; the local field id
        // chooses which dirty bit to set.
        switch (localFieldId) {
            case 0 :
                return onChangeAboutmodelVersionObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeAboutmodelObserDataInitFinish((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutmodelVersionObservable(android.databinding.ObservableField<java.lang.String> AboutmodelVersionObservable, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; returning true tells the
        // base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding IncludeToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutmodelObserDataInitFinish(android.databinding.ObservableField<java.lang.Boolean> AboutmodelObserDataInitFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.about.AboutModel aboutmodel = mAboutmodel;
        java.lang.String aboutmodelVersion = null;
        boolean aboutmodelObserDataInitFinishGet0 = false;
        int aboutmodelObserDataInitFinishViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> aboutmodelVersionObservable = null;
        int aboutmodelObserDataInitFinishViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> aboutmodelObserDataInitFinish = null;
        java.lang.Boolean aboutmodelObserDataInitFinishGet = null;

        // 0x1d is the union of the two masks below. For example, setAboutmodel alone (0x8) passes
        // both, while a version-only change (0x1) passes 0x19 but not 0x1c.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (aboutmodel != null) {
                        // read aboutmodel.versionObservable
                        aboutmodelVersionObservable = aboutmodel.versionObservable;
                    }
                    // Re-registers slot 0 on the current observable and drops the listener on any
                    // previous one. With a null model or field, nothing stays registered and the
                    // text becomes null.
                    updateRegistration(0, aboutmodelVersionObservable);


                    if (aboutmodelVersionObservable != null) {
                        // read aboutmodel.versionObservable.get()
                        aboutmodelVersion = aboutmodelVersionObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (aboutmodel != null) {
                        // read aboutmodel.obserDataInitFinish
                        aboutmodelObserDataInitFinish = aboutmodel.obserDataInitFinish;
                    }
                    // Same re-registration for slot 2. If the model or field is null, the unboxed
                    // flag below is false, which counts as not finished.
                    updateRegistration(2, aboutmodelObserDataInitFinish);


                    if (aboutmodelObserDataInitFinish != null) {
                        // read aboutmodel.obserDataInitFinish.get()
                        aboutmodelObserDataInitFinishGet = aboutmodelObserDataInitFinish.get();
                    }


                    // read ViewDataBinding.safeUnbox(aboutmodel.obserDataInitFinish.get())
                    aboutmodelObserDataInitFinishGet0 = ViewDataBinding.safeUnbox(aboutmodelObserDataInitFinishGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(aboutmodelObserDataInitFinishGet0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(aboutmodel.obserDataInitFinish.get()) ? View.VISIBLE : View.GONE
                    aboutmodelObserDataInitFinishViewVISIBLEViewGONE = ((aboutmodelObserDataInitFinishGet0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewDataBinding.safeUnbox(aboutmodel.obserDataInitFinish.get()) ? View.GONE : View.VISIBLE
                    aboutmodelObserDataInitFinishViewGONEViewVISIBLE = ((aboutmodelObserDataInitFinishGet0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The two visibilities are opposites. After loading finishes the list is VISIBLE and
            // the progress bar GONE; before that, or with no model, it is the reverse.
            this.aboutRecycView.setVisibility(aboutmodelObserDataInitFinishViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(aboutmodelObserDataInitFinishViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvVersion, aboutmodelVersion);
        }
        // The included toolbar's own pending bindings run as part of this pass.
        executeBindingsOn(includeToolbar);
    }
}
