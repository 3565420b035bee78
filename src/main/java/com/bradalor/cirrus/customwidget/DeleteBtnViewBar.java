package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;

/**
 * The bar shown at the top of the live screen while a window is dragged: dropping the window on
 * it closes the window. Its background and its delete label turn red while selected, that is
 * while the dragged window is over the bar.
 */
public class DeleteBtnViewBar extends FrameLayout {

    private final View mDelBtnBg;
    private final TextView mLiveDelBtn;

    public DeleteBtnViewBar(Context context) {
        super(context);
        mDelBtnBg = new View(context);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(Color.parseColor("#C62828")));
        background.addState(new int[]{}, new ColorDrawable(Color.parseColor("#99000000")));
        mDelBtnBg.setBackground(background);
        addView(mDelBtnBg, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mLiveDelBtn = new TextView(context);
        mLiveDelBtn.setText(R.string.bt_delete);
        mLiveDelBtn.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.LTGRAY}));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mLiveDelBtn.setPadding(padding, padding, padding, padding);
        addView(mLiveDelBtn, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getmLiveDelBtn() {
        return mLiveDelBtn;
    }

    public View getmDelBtnBg() {
        return mDelBtnBg;
    }
}
