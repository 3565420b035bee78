/*
 * A small square dialog with a spinner that can close itself after showing a short result message.
 * show resets it to the spinner-only state, and setMessage adds text while leaving the spinner
 * visible. dismiss(String) swaps the spinner for the message, then closes the dialog after a
 * delay.
 */
package com.dallatia.camviewplus.customwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

public class ProgressDialog extends Dialog {
    private WindowManager.LayoutParams params;

    private ProgressBar view_progressbar;
    private TextView view_msg;

    public ProgressDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.view_progressdialog);
        view_progressbar = findViewById(R.id.view_progressbar);
        view_msg = findViewById(R.id.view_msg);
        params = getWindow().getAttributes();
        // The sizing works as in ProcessDialog but at 40% of the shorter side, so a 1080x1920
        // display gives 432 px square. The context must be an Activity for the cast.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int size = 0;
        if (display.getHeight() > display.getWidth()) {
            size = display.getWidth();
        } else {
            size = display.getHeight();
        }
        params.height = params.width = (int) (size * 0.4);
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void show() {
        super.show();
        view_progressbar.setVisibility(View.VISIBLE);
        view_msg.setVisibility(View.GONE);
    }

    public void dismiss(String msg) {
        view_progressbar.setVisibility(View.GONE);
        view_msg.setVisibility(View.VISIBLE);
        view_msg.setText(msg == null ? "" : msg);
        // The 300 ms delay lets the message be read before the no-argument Dialog.dismiss closes
        // the window. A null message shows as empty text.
        view_msg.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressDialog.this.dismiss();
            }
        }, 300);
    }

    public void setMessage(String msg) {
        view_msg.setText(msg);
        view_msg.setVisibility(View.VISIBLE);
    }
}
