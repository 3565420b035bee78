package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A first-use hint laid over the screen: the given message on a dimmed backdrop. A tap closes it;
 * the owner also closes it a while after showing it.
 */
public class LiveSnapPopupWindow extends PopupWindow {

    private final Handler mHandler;

    /**
     * handler is the owner's, that times the hint out; it may be null.
     */
    public LiveSnapPopupWindow(Context context, int width, int height, Handler handler, int msgRes) {
        super(width, height);
        mHandler = handler;
        TextView hint = new TextView(context);
        hint.setText(msgRes);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(18);
        hint.setGravity(Gravity.CENTER);
        int padding = (int) (32 * context.getResources().getDisplayMetrics().density);
        hint.setPadding(padding, padding, padding, padding);
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(hint);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        setOutsideTouchable(true);
    }

    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Also drops the owner's pending time-out (message 1147), which would close it again.
     */
    @Override
    public void dismiss() {
        if (mHandler != null) {
            mHandler.removeMessages(Intents.ACTION_HIDE_SNAPORRECORD_MESSAGE);
        }
        super.dismiss();
    }
}
