// Stand-in for the device SDK: callback interface of the simulated recorder.
package com.dallatia.sdkwrapper.callback;

public interface OnlineDeviceCallback {
    void online_search_callback(String device);
}
