// Stand-in for the device SDK: callback interface of the simulated recorder.
package com.dallatia.sdkwrapper.callback;

public interface FaceIntelligenceCallback {
    void face_param_callback(String json);
}
