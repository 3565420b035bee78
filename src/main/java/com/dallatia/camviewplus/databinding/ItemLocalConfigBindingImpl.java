/*
 * Binds a LocalConfigItemModel to a config row. tvConfigText shows the observable title with a
 * background and text color chosen by selection, tvConfigValue shows the title value, and
 * llConfigHaveSub is visible only for a non-child model whose isParent is true. Two observables
 * are watched, title as local field 0 and isParent as local field 1, while the model itself comes
 * through setModel. Each change sets one low bit in mDirtyFlags, and executeBindings adds higher
 * local-only bits for the branches it takes, then updates just the views whose inputs changed.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs;
import com.dallatia.camviewplus.model.LocalConfigItemModel;

public class ItemLocalConfigBindingImpl extends ItemLocalConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow has no binding expression, so it is found by ID into slot 4 and its tag is
        // left alone below.
        sViewsWithIds.put(R.id.iv_config_arrow, 4);
    }

    public ItemLocalConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocalConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 come from binding tags: 0 is the root row, 1 the title text, 2 the sub-item
        // container and 3 the value text. The 2 covers the title and isParent observers.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.llConfigHaveSub.setTag(null);
        this.rlTab.setTag(null);
        this.tvConfigText.setTag(null);
        this.tvConfigValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone refreshes every view in the next pass.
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
        // Variable ID 15 is the model; any other ID returns false.
        if (15 == variableId) {
            setModel((LocalConfigItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable LocalConfigItemModel Model) {
        // Only the model bit 0x4 is set here; the title and isParent observers are re-pointed when
        // executeBindings next runs.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelIsParent((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsParent(ObservableBoolean ModelIsParent, int fieldId) {
        // Field ID 0 means the isParent value changed; its bit 0x2 leads only to a recomputed
        // visibility for the sub-item container.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelTitle = null;
        LocalConfigItemModel model = mModel;
        int viewVISIBLEViewGONE = 0;
        String modelTitleGet = null;
        ObservableBoolean modelIsParent = null;
        boolean modelIsParentGet = false;
        String modelTitleValue = null;
        boolean selected = false;
        boolean modelGetIsChild = false;
        boolean modelNotChild = false;
        Drawable modelIsSelectBackground = null;
        int modelIsSelectTextColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {


                if (model != null) {
                    // read model.isChild
                    modelGetIsChild = model.getIsChild();
                }
                modelNotChild = !modelGetIsChild;
                // 0x80 marks a non-child model and gates the isParent read below, while 0x40 marks
                // a child; both bits live only in this local copy.
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelNotChild) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.titleValue
                        modelTitleValue = model.getTitleValue();
                        // read model.isSelect
                        selected = model.getIsSelect();
                    }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(selected) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                    }

                // selected items get the highlighted background and white text
                modelIsSelectBackground = getDrawableFromResource(this.tvConfigText,
                        selected ? R.drawable.shape_channel_sel_bg : R.drawable.shape_transparent);
                // Drawables and colors are resolved through the text view. With a null model,
                // selected stays false, which gives the transparent background and
                // item_text_color.
                modelIsSelectTextColor = getColorFromResource(this.tvConfigText,
                        selected ? R.color.white : R.color.item_text_color);
            }
            // The title bit, the model bit or invalidate-all re-read the title and re-point local
            // field 0 at the current title field, including a null one.
            if ((dirtyFlags & 0xdL) != 0) {




                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
        }
        // 0x80 is set only when 0xe matched and the model is not a child, so for a child model
        // isParent is neither read nor registered in this pass. Example: a null model reads
        // isChild as false, sets 0x80, finds isParent null and leaves modelIsParentGet false.
        if ((dirtyFlags & 0x80L) != 0) {

                if (model != null) {
                    // read model.isParent
                    modelIsParent = model.isParent;
                }
                updateRegistration(1, modelIsParent);


                if (modelIsParent != null) {
                    // read model.isParent.get()
                    modelIsParentGet = modelIsParent.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Together this yields !isChild && isParent.get(). Examples: isChild false with
                // isParent true gives VISIBLE; isChild true gives GONE whatever isParent holds; a
                // null model gives GONE.
                if (!modelNotChild) {
                    modelIsParentGet = false;
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelIsParentGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read (!model.isChild && model.isParent.get()) ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((modelIsParentGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.llConfigHaveSub.setVisibility(viewVISIBLEViewGONE);
        }
        // An isParent-only change (0x2) fails this test and the 0xd test, so only visibility is
        // rewritten. isSelect and titleValue are plain getters with no listener here, so they
        // refresh only after a new model or invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.setBackground(this.tvConfigText, modelIsSelectBackground);
            BindingCustomAttrs.setTextColor(this.tvConfigText, modelIsSelectTextColor);
            TextViewBindingAdapter.setText(this.tvConfigValue, modelTitleValue);
        }
        // A title-only change (0x1) reaches only this write.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvConfigText, modelTitleGet);
        }
    }
    // dirty flag: 0x1 model.title, 0x2 model.isParent, 0x4 model, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
