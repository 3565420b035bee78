package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.util.AppUtil;

/**
 * Drop-down of the record types a thumbnail search can ask for: normal (1), motion (4), and alarm
 * (2) or, on a new wireless device, person (14). A choice goes to the owner's handler as message
 * 1138 with the type in arg1, and closes the popup.
 */
public class RecordTypePopupWindow extends PopupWindow {

    private final Handler mHandler;

    public RecordTypePopupWindow(Context context, int width, int height, Handler handler, EyeHomeDevice device) {
        super(width, height);
        mHandler = handler;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        addItem(list, R.string.label_normal_record, 1);
        addItem(list, R.string.label_motion_record, 4);
        if (device != null && AppUtil.checkWirelessIsNew(device)) {
            addItem(list, R.string.alarm_type_person, 14);
        } else {
            addItem(list, R.string.title_thumalarm, 2);
        }
        setContentView(list);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void addItem(LinearLayout list, int textRes, final int recordType) {
        TextView item = new TextView(list.getContext());
        item.setText(textRes);
        item.setTextColor(Color.DKGRAY);
        int padding = (int) (12 * list.getResources().getDisplayMetrics().density);
        item.setPadding(2 * padding, padding, 2 * padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_RETURN_REMOTE_RECORD_TYPE, recordType, 0));
                }
                dismiss();
            }
        });
        list.addView(item);
    }

    /**
     * Opens under the anchor, or closes when already open.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent);
        } else {
            dismiss();
        }
    }
}
