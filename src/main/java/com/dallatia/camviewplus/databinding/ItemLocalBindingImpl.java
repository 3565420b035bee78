/*
 * Binds a LocalItemModel to the item_local row by writing the model's observable title into
 * helpText. setModel stores the model and marks it dirty, while the title ObservableField is
 * observed as local field 0 and its changes arrive through onFieldChange. Each executeBindings
 * pass reads the model, points the observer at the current title field and writes the text.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.model.LocalItemModel;

public class ItemLocalBindingImpl extends ItemLocalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no ID map, both views come from binding tags: slot 0 is the root LinearLayout and
        // slot 1 is helpText. The 1 is the one observed field, the title.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.helpText.setTag(null);
        this.llTab.setTag(null);
        setRootTag(root);
        // Because no model is set yet, the first pass writes null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable ID 15 is the model; any other ID returns false.
        if (15 == variableId) {
            setModel((LocalItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable LocalItemModel Model) {
        // The model itself is not observed, so if getTitle later returns a different field object,
        // the view keeps following the old one until the next setModel or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        // Field ID 0 is the title's value-change callback; it sets 0x1 and returns true so a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        ObservableField<String> modelTitle = null;
        LocalItemModel model = mModel;
        String modelTitleGet = null;

        // Every dirty bit leads to the same work: re-read the title, re-register it and rewrite
        // helpText.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // This runs even when the title is null, so a null model drops the listener on the
                // old title field, and a new title field takes the listener over.
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.helpText, modelTitleGet);
        }
    }
    // dirty flag: 0x1 model.title, 0x2 model, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
