// Stand-in for the device SDK: callback interface of the simulated recorder.
package com.dallatia.sdkwrapper.callback;

public interface PlaybackCallback {
    void playback_callback(String param);

    void month_callback(String param);

    void day_callback(String param);
}
