package com.dallatia.camviewplus.functions;

/**
 * Remote setting pages.
 */
public class RemoteSettingDefine {

    public static class SubType {

        /**
         * The pages of the remote setting list, in the order of R.array.remote_setting_values.
         */
        public enum Page {
            LIVE(0),
            MOTION(1),
            IO(2),
            FLOODLIGHT(3),
            FLOODLIGHT_SCHEDULE(4),
            WIRELESS_CAMERA(5),
            CLOUD_STORAGE(6),
            ALARM_SCHEDULE(7);

            private final int value;

            Page(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
