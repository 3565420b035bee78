// Stand-in for the device SDK: callback interface of the simulated recorder.
package com.dallatia.sdkwrapper.callback;

public interface JniCallback {
    void setParam(String param);

    void setParam(int type, String param);

    void setParam(byte[] data);
}
