/*
 * A square dialog that shows a progress bar with a percentage label, built from the
 * view_processdialog binding. The constructor inflates the layout, sizes the window from the
 * Activity's display and makes the background transparent. setProgress and setMessage both write
 * to the same label, so whichever is called last is what shows.
 */
package com.dallatia.camviewplus.customwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ViewProcessdialogBinding;

public class ProcessDialog extends Dialog {
    private WindowManager.LayoutParams params;
    private ViewProcessdialogBinding mBinding;

    public ProcessDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ProcessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_processdialog, null, false);
        setContentView(mBinding.getRoot());
        params = getWindow().getAttributes();
        // The context is cast to Activity, so it must be one. Using the shorter side keeps the
        // square on screen: a 1080x1920 display gives 1080 * 0.85 = 918 px on each side.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int size = 0;
        if (display.getHeight() > display.getWidth()) {
            size = display.getWidth();
        } else {
            size = display.getHeight();
        }
        params.height = params.width = (int) (size * 0.85);
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setProgress(int progress) {
        mBinding.progressbar.setProgress(progress);
        // A value of 42 sets the bar to 42 and the label to "42%".
        mBinding.tvProcess.setText(progress + "%");
    }


    public void setMessage(@StringRes int id) {
        mBinding.tvProcess.setText(id);
    }

}
