// Stand-in for MaterialDesign's ButtonFloatText (not served): a round floating button with centred text (android:text), reached through getTextView(); a solid circle unless the layout gives a background.
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ButtonFloatText extends RelativeLayout {
    private final TextView textView;

    public ButtonFloatText(Context context, AttributeSet attrs) {
        this(context, attrs, Color.rgb(0x1E, 0x88, 0xE5));
    }

    protected ButtonFloatText(Context context, AttributeSet attrs, int circleColor) {
        super(context, attrs);
        setClickable(true);
        if (getBackground() == null) {
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(circleColor);
            setBackground(circle);
        }
        textView = ButtonBGTextFlat.labelFrom(context, attrs, ColorStateList.valueOf(Color.WHITE));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(textView, params);
    }

    public TextView getTextView() {
        return textView;
    }
}
