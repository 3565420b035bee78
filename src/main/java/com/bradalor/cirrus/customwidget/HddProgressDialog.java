package com.bradalor.cirrus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * The progress of a disk format: a ring (timedownview) that the caller sets to the percentage
 * reached. Only the caller closes it.
 */
public class HddProgressDialog extends Dialog {

    public final TimerCountdownView timedownview;

    public HddProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        timedownview = new TimerCountdownView(context);
        root.addView(timedownview);
        setContentView(root);
    }
}
