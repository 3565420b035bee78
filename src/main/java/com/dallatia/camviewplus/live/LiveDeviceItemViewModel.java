/*
 * View model for one device row in the live list. It watches the bound device's isConnected
 * observable and reports each change, plus the initial state on binding, to
 * DeviceChannelItemInterface.deviceStatusChanged together with the row position. Clicks, long
 * clicks and check toggles are forwarded the same way. The alarm switch forwards a change only if
 * a touch on it came first, and then shows a confirmation dialog.
 */
package com.dallatia.camviewplus.live;

import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.RSDevice;

public class LiveDeviceItemViewModel extends BaseObservable {

    private static final String TAG = "LiveDeviceItemViewModel";
    private DeviceChannelItemInterface deviceItemInterface;
    private RSDevice rsDevice;
    /**
     * Row index passed with every callback. It is set separately through setPos, so callbacks
     * report whatever value was stored last.
     */
    private int pos;

    public final ObservableBoolean mExpanded = new ObservableBoolean(false);

    private OnPropertyChangedCallback mChannelStatusChangeCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setDeviceStatus();
        }
    };

    public void setDeviceItemInterface(DeviceChannelItemInterface deviceItemInterface) {
        this.deviceItemInterface = deviceItemInterface;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setRsDevice(RSDevice rsDevice) {
        // Rebinding the same device returns early, so the isConnected callback is never registered
        // twice on it.
        if(rsDevice == this.rsDevice)return;


        unRegisterPropertyCallback();
        this.rsDevice = rsDevice;
        registerPropertyCallback();

        // Reports the new device's status immediately; later reports come only from isConnected
        // changes.
        setDeviceStatus();
    }

    public void unRegisterPropertyCallback(){
        if(rsDevice != null){
            rsDevice.isConnected.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }

    private void registerPropertyCallback() {
        if(rsDevice != null){
            rsDevice.isConnected.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }
    private void setDeviceStatus() {
        if (deviceItemInterface != null)
            deviceItemInterface.deviceStatusChanged(rsDevice, pos);
    }

    public void onDeviceClicked(){
        if (deviceItemInterface != null){
            deviceItemInterface.deviceItemClick(rsDevice,pos);
        }
    }

    public boolean onDeviceLongClicked(View v){
        if (deviceItemInterface != null)
            deviceItemInterface.deviceItemLongClick(v,rsDevice);
        // Returning false leaves the long click unconsumed.
        return  false;
    }

    public void onDevCheckClicked(){
        if (deviceItemInterface != null)
            deviceItemInterface.devCheckClick(rsDevice,pos);
    }

    /**
     * Set by a real touch on the switch and cleared by the next change, so only user-driven
     * toggles pass.
     */
    private Boolean isTouched = false;
    // 告警开关事件
    // Description:
    //  防止由于listview的重用机制导致的，通过修改switch的setOn属性而触发的onCheckedChanged事件,防止误判
    //
    public boolean onSwitchTouch(View view,MotionEvent motion){
        // Returns false so the touch still reaches the switch and toggles it normally.
        isTouched = true;
        return  false;
    }


    public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {
        // A checked change made in code, such as when a recycled row is rebound, arrives with
        // isTouched false and is ignored.
        if(isTouched) {
            // Cleared before anything else, so only one change is accepted per touch.
            isTouched = false;
            if (deviceItemInterface != null)
                deviceItemInterface.deviceAlarmSwitch(rsDevice, buttonView, isChecked);
            //告警开关变更提示
            CustomDialog.MessageDialogBuilder dialogBuilder = new CustomDialog.MessageDialogBuilder(buttonView.getContext(), 1);

            // The message follows the new state, open or close alarm, and the dialog's single
            // confirm action only dismisses it.
            dialogBuilder.setMessage(isChecked ? R.string.LIVE_OPEN_ALARM_SWITCH : R.string.LIVE_CLOSE_ALARM_SWITCH).setCancelable(false).addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int which) {
                    dialog.dismiss();
                }
            }).show(5000L);
        }

    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
