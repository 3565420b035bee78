package com.bradalor.cirrus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The wait of a Wi-Fi setup: a countdown ring (timedownview) and a line of text (time) that the
 * caller writes the remaining time into. Only the caller closes it.
 */
public class TimeDownDialog extends Dialog {

    public final TimerCountdownView timedownview;
    public final TextView time;

    public TimeDownDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        timedownview = new TimerCountdownView(context);
        root.addView(timedownview);
        time = new TextView(context);
        time.setTextColor(Color.DKGRAY);
        time.setGravity(Gravity.CENTER);
        root.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
