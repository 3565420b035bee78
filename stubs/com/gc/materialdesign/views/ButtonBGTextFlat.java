// Stand-in for MaterialDesign's ButtonBGTextFlat (not served): a flat clickable button on its background with centred text (android:text), reached through getTextView().
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ButtonBGTextFlat extends RelativeLayout {
    private final TextView textView;

    public ButtonBGTextFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        textView = labelFrom(context, attrs, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(textView, params);
    }

    /** The label of these buttons: android:text, and android:textColor when the layout gives it, else defaultColor when not null. */
    static TextView labelFrom(Context context, AttributeSet attrs, ColorStateList defaultColor) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setDuplicateParentStateEnabled(true);
        // sorted by attribute id, as obtainStyledAttributes wants
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textColor, android.R.attr.text});
        ColorStateList color = a.hasValue(0) ? a.getColorStateList(0) : defaultColor;
        if (color != null) {
            label.setTextColor(color);
        }
        label.setText(a.getText(1));
        a.recycle();
        return label;
    }

    public TextView getTextView() {
        return textView;
    }
}
