/*
 * Wraps one ButtonFloatText, built in code, centred and 20 dp square, with small white text;
 * callers set the count through getButtonFloatText().
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gc.materialdesign.views.ButtonFloatText;

/**
 * A small round mark that shows a count, such as the unread alarms, through the text of its
 * button.
 */
public class AlarmMsgTextLayout extends FrameLayout {

    private final ButtonFloatText mButtonFloatText;

    public AlarmMsgTextLayout(Context context) {
        this(context, null);
    }

    public AlarmMsgTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built with null attributes, so nothing from this layout's XML reaches the button.
        mButtonFloatText = new ButtonFloatText(context, null);
        mButtonFloatText.getTextView().setTextColor(Color.WHITE);
        mButtonFloatText.getTextView().setTextSize(10);
        // 20 dp converted to pixels, for example 40 px at density 2.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(mButtonFloatText, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Callers set the count text and visibility through the returned button.
     */
    public ButtonFloatText getButtonFloatText() {
        return mButtonFloatText;
    }
}
