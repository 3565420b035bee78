package com.dallatia.camviewplus.customwidget.datetime;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.RSDatePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * A date and time picking dialog. Times are passed in and out as text in the given format; the
 * picked time is kept within the start and end times, and the handler gets it together with the
 * request code of the current title.
 */
public class CustomDatePicker {

    private final Context mContext;
    private final SimpleDateFormat mDateFormat;
    private final ResultHandler mHandler;
    private final long mStartTime;
    private final long mEndTime;
    private int mRequestCode;
    private boolean mLoop = true;
    private boolean mSupportAnimation = true;

    private final Dialog mDialog;
    private final TextView mTitle;
    private final RSDatePickerView mPicker;

    public CustomDatePicker(Context context, SimpleDateFormat dateFormat, String title, ResultHandler handler,
                            String startTime, String endTime, int requestCode) {
        mContext = context;
        mDateFormat = dateFormat;
        mHandler = handler;
        mStartTime = parse(startTime, Long.MIN_VALUE);
        mEndTime = parse(endTime, Long.MAX_VALUE);
        mRequestCode = requestCode;

        int padding = ConvertUtils.dp2px(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createBarText(context.getString(R.string.IDS_CANCEL), padding);
        mTitle = createBarText(title, padding);
        mTitle.setTextColor(Color.BLACK);
        TextView confirm = createBarText(context.getString(R.string.IDS_CONFIRM), padding);
        confirm.setTextColor(Color.parseColor("#1E88E5"));
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        mPicker = new RSDatePickerView(context);
        mPicker.setIs24Hour(true);
        root.addView(mPicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(200)));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long time = mPicker.getCalendar().getTimeInMillis();
                time = Math.max(mStartTime, Math.min(mEndTime, time));
                if (mHandler != null) {
                    mHandler.handle(time, mRequestCode);
                }
                mDialog.dismiss();
            }
        });
    }

    private TextView createBarText(String text, int padding) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.GRAY);
        return textView;
    }

    private long parse(String time, long fallback) {
        try {
            return mDateFormat.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }

    /**
     * With specific time the hour, minute and second are picked too; otherwise only the date.
     */
    public void showSpecificTime(boolean show) {
        mPicker.setMode(show ? RSDatePickerView.MODE_NORMAL : RSDatePickerView.MODE_DATE);
    }

    /**
     * Whether the wheels wrap around at their ends. The picker's wheels always wrap, so only
     * true is honoured.
     */
    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    public void setSupportAnimation(boolean supportAnimation) {
        mSupportAnimation = supportAnimation;
    }

    public void updateTitle(String title, int requestCode) {
        mTitle.setText(title);
        mRequestCode = requestCode;
    }

    /**
     * Opens at the given time; text that does not parse, or a time outside the range, opens at the
     * nearest allowed time (now when nothing parses).
     */
    public void show(String time) {
        long selected = parse(time, System.currentTimeMillis());
        mPicker.setTime(Math.max(mStartTime, Math.min(mEndTime, selected)));
        if (mDialog.getWindow() != null && !mSupportAnimation) {
            mDialog.getWindow().setWindowAnimations(0);
        }
        mDialog.show();
    }

    public interface ResultHandler {
        void handle(long timestamp, int requestCode);
    }
}
