/*
 * An edit text that reserves a 40dp strip on its right for a painted SHOW or HIDE label, and
 * switches between hidden and visible password input when a touch lifts inside that strip. One
 * flag drives both the input type that applyInputType sets and the label that onDraw paints.
 * Changes after construction go through setPasswordVisible, which keeps the two in step.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * A password field with a show/hide toggle at its right end: a tap there switches between
 * hidden and plain text, keeping the cursor at the end.
 */
public class PasswordView extends AppCompatEditText {

    private boolean mPasswordVisible;
    private final Paint mTogglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mToggleWidth = ConvertUtils.dp2px(40);

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        // Uses the theme's editTextStyle as the default style, as AppCompatEditText's own
        // two-argument constructor does.
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTogglePaint.setTextAlign(Paint.Align.CENTER);
        mTogglePaint.setTextSize(ConvertUtils.sp2px(12));
        mTogglePaint.setColor(Color.GRAY);
        // The right padding is at least the strip width, so typed text never runs under the label;
        // a larger padding from the layout is kept.
        setPadding(getPaddingLeft(), getPaddingTop(), Math.max(getPaddingRight(), mToggleWidth), getPaddingBottom());
        applyInputType();
    }

    public boolean isPasswordVisible() {
        return mPasswordVisible;
    }

    public void setPasswordVisible(boolean visible) {
        mPasswordVisible = visible;
        applyInputType();
    }

    private void applyInputType() {
        setInputType(InputType.TYPE_CLASS_TEXT | (mPasswordVisible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor at the end of the text after the switch.
        if (getText() != null) {
            setSelection(getText().length());
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is tested, so a press that starts over the text and ends in the strip also
        // toggles; that up is consumed and never reaches the text handling.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= getWidth() - mToggleWidth) {
            setPasswordVisible(!mPasswordVisible);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Adding getScrollX keeps the label fixed while the text scrolls, because the canvas is
        // shifted by the scroll; e.g. a 600 px width and a 120 px strip put the label's centre at
        // 540.
        float x = getScrollX() + getWidth() - mToggleWidth / 2f;
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centred vertically.
        float y = getHeight() / 2f - (mTogglePaint.ascent() + mTogglePaint.descent()) / 2f;
        canvas.drawText(mPasswordVisible ? "HIDE" : "SHOW", x, y, mTogglePaint);
    }
}
