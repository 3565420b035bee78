// Stand-in for the device SDK: callback interface of the simulated recorder.
package com.dallatia.sdkwrapper.callback;

public interface DeviceCallback {
    void connction_callback_process(String param);

    void alarm_callback_process(String type, String param);
}
