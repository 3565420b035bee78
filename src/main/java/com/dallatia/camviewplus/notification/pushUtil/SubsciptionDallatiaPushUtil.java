/*
 * Holds one device for DallaTia push subscription: subscribe always returns rs_fail, and the query
 * method builds a subscribe filter bean from the device's query result and channel count.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

public class SubsciptionDallatiaPushUtil {

    private final RSDevice rsDevice;

    public SubsciptionDallatiaPushUtil(RSDevice device) {
        rsDevice = device;
    }

    public RSDefine.RSErrorCode subscribe() {
        return RSDefine.RSErrorCode.rs_fail;
    }

    public void queryDallatiaJsonParam() {
        if (null != rsDevice) {
            // The device's channel list must be non-null, because its size is read without a
            // check.
            int channelCount = rsDevice.getChannelList().size();
            DallaTiaPushUtil.getSubscribeFilterBean(DallaTiaPushUtil.query(rsDevice, false), channelCount);
        }
    }
}
