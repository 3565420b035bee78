package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * View model of one device row in the group edit list: the device, its row position and whether
 * its channels are shown.
 */
public class GroupDeviceItemViewModel extends BaseObservable {

    private final Context mContext;
    private RSDevice rsDevice;
    private int pos;

    public final ObservableBoolean mExpanded = new ObservableBoolean(false);

    public GroupDeviceItemViewModel(Context context) {
        this.mContext = context;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
