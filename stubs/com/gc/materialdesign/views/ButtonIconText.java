// Stand-in for MaterialDesign's ButtonIconText (not served): a clickable icon (android:src) above its text (android:text), the text reached through getTextView().
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ButtonIconText extends LinearLayout {
    private final TextView textView;

    public ButtonIconText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        addView(ButtonIcon.iconFrom(context, attrs), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = ButtonBGTextFlat.labelFrom(context, attrs, null);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }
}
