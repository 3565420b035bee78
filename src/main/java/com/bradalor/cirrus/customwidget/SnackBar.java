/*
 * Builds the bar once, in the constructor, and reuses it for each show. Whether the bar is showing
 * is read from whether it has a parent, so no separate flag can fall out of step with the view.
 * show() places the bar along the bottom of the activity's content frame and posts the time-out on
 * the bar itself. dismiss(), reached by a tap, by the time-out or by the caller, cancels that
 * time-out and takes the bar out again.
 */
package com.bradalor.cirrus.customwidget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradalor.cirrus.viewdata.AlarmInfo;

/**
 * A bar at the bottom of the activity that tells of a new alarm: the device and channel, the
 * alarm and its time. It goes away by itself after SHOW_TIME ms, or when tapped.
 */
public class SnackBar {

    private static final long SHOW_TIME = 4000;

    private final Activity mActivity;
    private final TextView mBar;

    /**
     * Posted on the bar itself, so dismiss() can cancel this same Runnable with removeCallbacks.
     */
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SnackBar(Activity activity, AlarmInfo alarmInfo) {
        mActivity = activity;
        mBar = new TextView(activity);
        mBar.setBackgroundColor(Color.parseColor("#E0333333"));
        mBar.setTextColor(Color.WHITE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        mBar.setPadding(padding, padding, padding, padding);
        StringBuilder text = new StringBuilder();
        // A null alarmInfo leaves the bar empty.
        if (alarmInfo != null) {
            text.append(alarmInfo.getDeviceName());
            // The channel part is added only when it has text: device "Cam" with channel "" gives
            // "Cam", not "Cam - ".
            if (alarmInfo.getChannelName() != null && !alarmInfo.getChannelName().isEmpty()) {
                text.append(" - ").append(alarmInfo.getChannelName());
            }
            text.append('\n').append(alarmInfo.getAlarmTypeMsg()).append("  ").append(alarmInfo.getEventTime());
        }
        mBar.setText(text);
        mBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        // A second add of the bar while it already has a parent would throw, so a repeat call does
        // nothing.
        if (isShowing()) {
            return;
        }
        ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.addView(mBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBar.postDelayed(mDismiss, SHOW_TIME);
    }

    public boolean isShowing() {
        return mBar.getParent() != null;
    }

    public void dismiss() {
        // Cancels the time-out first, so a timer left over from a tap-closed bar cannot cut a
        // later show short.
        mBar.removeCallbacks(mDismiss);
        if (mBar.getParent() != null) {
            ((ViewGroup) mBar.getParent()).removeView(mBar);
        }
    }
}
