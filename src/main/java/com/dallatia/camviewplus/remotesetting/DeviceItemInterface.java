package com.dallatia.camviewplus.remotesetting;

import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Click on a row of the remote setting device list.
 */
public interface DeviceItemInterface {
    void deviceItemClick(RSDevice rsDevice);
}
