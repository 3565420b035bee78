// Stand-in for MaterialDesign's ButtonIcon (not served): a clickable icon, taken from android:src, that callers change through getIcon().
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ButtonIcon extends RelativeLayout {
    private final ImageView icon;

    public ButtonIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        icon = iconFrom(context, attrs);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(icon, params);
    }

    /** The icon of these buttons, showing android:src when the layout gives it. */
    static ImageView iconFrom(Context context, AttributeSet attrs) {
        ImageView icon = new ImageView(context);
        icon.setDuplicateParentStateEnabled(true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.src});
        icon.setImageDrawable(a.getDrawable(0));
        a.recycle();
        return icon;
    }

    public ImageView getIcon() {
        return icon;
    }

    public void setDrawableIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }
}
