/*
 * A centered dialog that wraps a date/time picker view and reports the chosen Calendar when the
 * confirm button is pressed. The constructor stores the mode, inflates dialog_datepicker, sizes
 * the window to the screen orientation and then calls initView. initView reads the mode, so it
 * must already be set. The dialog does not close itself on confirm; the listener receives the
 * dialog so it can dismiss it.
 */
package com.dallatia.camviewplus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;

import java.util.Calendar;

public class RSDatePickerDialog extends Dialog {
    public static final int MODEL_NORMAL = 0;
    public static final int MODEL_DATE = 1;
    public static final int MODEL_TIME = 2;
    private int model = MODEL_NORMAL;
    private final DialogDatePickerBinding mDatabinding;
    private OnConfigrmLitener onConfigrmLitener;

    public RSDatePickerDialog(@NonNull Context context, int model, Calendar calendar, boolean is24HourView) {
        super(context);
        this.model = model;
        mDatabinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_datepicker, null, false);
        setContentView(mDatabinding.getRoot());
        getWindow().setGravity(Gravity.CENTER);

        // A fresh LayoutParams is built here, not read from the window. In portrait on a 1080 px
        // wide screen, the width becomes 1026 px and the height wraps; in landscape the two roles
        // swap.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (ScreenUtils.isPortrait()) {
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.95f);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.95f);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        getWindow().setAttributes(params);
        // calendar must be non-null, and only its millisecond time reaches the picker.
        initView(calendar.getTimeInMillis(), is24HourView);
    }

    private void initView(long timeMillis, boolean is24HourView) {

        mDatabinding.rsdatepicker.setTime(timeMillis);
        mDatabinding.rsdatepicker.setIs24Hour(is24HourView);
        // Any model value other than 1 or 2 falls through to MODEL_NORMAL.
        switch (model) {
            case MODEL_DATE:
                mDatabinding.rsdatepicker.setMode(MODEL_DATE);
                break;
            case MODEL_TIME:
                mDatabinding.rsdatepicker.setMode(MODEL_TIME);
                break;
            case MODEL_NORMAL:
            default:
                mDatabinding.rsdatepicker.setMode(MODEL_NORMAL);
                break;
        }
        // The listener is read at click time, so setOnConfigrmLitener may be called after
        // construction. Without a listener, a click does nothing.
        mDatabinding.confirm.setOnClickListener(v -> {
            if (onConfigrmLitener != null)
                onConfigrmLitener.onConfigrm(this, mDatabinding.rsdatepicker.getCalendar());
        });
    }


    public void setOnConfigrmLitener(OnConfigrmLitener onConfigrmLitener) {
        this.onConfigrmLitener = onConfigrmLitener;
    }

    public interface OnConfigrmLitener {
        void onConfigrm(RSDatePickerDialog dialog, Calendar calendar);
    }

}
