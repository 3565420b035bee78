package com.dallatia.camviewplus.customwidget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * One button of a CustomDialog. Its prop tells how it is shown: ACTION_PROP_POSITIVE in the
 * accent colour, ACTION_PROP_NEUTRAL in dark grey, ACTION_PROP_NEGATIVE in light grey.
 */
public class CustomDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    private final CharSequence mText;
    private final int mIconRes;
    private final int mProp;
    private final ActionListener mListener;

    public CustomDialogAction(int iconRes, CharSequence text, int prop, ActionListener listener) {
        mIconRes = iconRes;
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    /**
     * Builds the button; a click hands the dialog and the button's index to the listener.
     */
    public TextView buildActionView(Context context, final CustomDialog dialog, final int index) {
        TextView button = new TextView(context);
        int padding = ConvertUtils.dp2px(12);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setText(mText);
        button.setTextSize(16);
        if (mIconRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        }
        button.setTextColor(mProp == ACTION_PROP_POSITIVE ? Color.parseColor("#1E88E5")
                : mProp == ACTION_PROP_NEUTRAL ? Color.DKGRAY : Color.GRAY);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }

    public interface ActionListener {
        void onClick(CustomDialog dialog, int index);
    }
}
