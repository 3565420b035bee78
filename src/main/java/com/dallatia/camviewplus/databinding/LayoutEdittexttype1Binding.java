/*
 * Holds final handles to the seven views of the layout_edittexttype1 row, among them an editable
 * field, two text views, two images and two layouts, plus the bindable EditTextType1ItemViewModel
 * field. Nothing here writes to the views or the model: setData is abstract and left to a
 * subclass. Creation goes through inflateInternal or bind with R.layout.layout_edittexttype1, and
 * the overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;

public abstract class LayoutEdittexttype1Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentview;
    @NonNull
    public final EditText item1EtRightContent;
    @NonNull
    public final ImageView item1IvRight;
    @NonNull
    public final TextView item1TvLeftType;
    @NonNull
    public final TextView item1TvRight;
    @NonNull
    public final RelativeLayout rightMenu;
    @NonNull
    public final ImageView swipDelete;
    /**
     * Exposed through getData; this class never assigns it, so it stays null until a subclass's
     * setData stores a model.
     */
    @Bindable
    protected EditTextType1ItemViewModel mData;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
     * track; the views arrive already located and are kept as final handles for the life of the
     * binding.
     */
    protected LayoutEdittexttype1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentview
        , EditText item1EtRightContent
        , ImageView item1IvRight
        , TextView item1TvLeftType
        , TextView item1TvRight
        , RelativeLayout rightMenu
        , ImageView swipDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentview = contentview;
        this.item1EtRightContent = item1EtRightContent;
        this.item1IvRight = item1IvRight;
        this.item1TvLeftType = item1TvLeftType;
        this.item1TvRight = item1TvRight;
        this.rightMenu = rightMenu;
        this.swipDelete = swipDelete;
    }
    public abstract void setData(@Nullable EditTextType1ItemViewModel Data);

    @Nullable
    public EditTextType1ItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutEdittexttype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEdittexttype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root; root may be null.
        return ViewDataBinding.<LayoutEdittexttype1Binding>inflateInternal(inflater, R.layout.layout_edittexttype1, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutEdittexttype1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEdittexttype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<LayoutEdittexttype1Binding>inflateInternal(inflater, R.layout.layout_edittexttype1, null, false, component);
    }
    public static LayoutEdittexttype1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutEdittexttype1Binding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of layout_edittexttype1; the result is cast to this
        // binding type.
        return (LayoutEdittexttype1Binding)bind(component, view, R.layout.layout_edittexttype1);
    }
}
