package com.bradalor.cirrus.customwidget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.activity.DeviceAddActivity;
import com.bradalor.cirrus.activity.OnlineDeviceActivity;
import com.bradalor.cirrus.decode.CaptureActivity;

/**
 * Drop-down of the ways to add a device: by hand, from the devices found on the local network,
 * and, when showQRCode, from a device list QR code. A choice opens its screen and closes the popup.
 */
public class AddDevicePopupWindow extends PopupWindow {

    private final Activity mActivity;

    /**
     * handler is not used by the choices; it may be null.
     */
    public AddDevicePopupWindow(Activity activity, int width, int height, Handler handler, boolean showQRCode) {
        super(width, height);
        mActivity = activity;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        addItem(list, R.string.devices_add_manually, new Intent(activity, DeviceAddActivity.class));
        addItem(list, R.string.btn_adddevice_online, new Intent(activity, OnlineDeviceActivity.class));
        if (showQRCode) {
            addItem(list, R.string.qrcode_adddevice, new Intent(activity, CaptureActivity.class).putExtra("QR_code", true));
        }
        setContentView(list);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void addItem(LinearLayout list, int textRes, final Intent intent) {
        TextView item = new TextView(mActivity);
        item.setText(textRes);
        item.setTextColor(Color.DKGRAY);
        int padding = (int) (12 * mActivity.getResources().getDisplayMetrics().density);
        item.setPadding(2 * padding, padding, 2 * padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mActivity.startActivity(intent);
            }
        });
        list.addView(item);
    }

    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent);
        } else {
            dismiss();
        }
    }
}
