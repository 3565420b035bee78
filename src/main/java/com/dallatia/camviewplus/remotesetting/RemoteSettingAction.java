/*
 * Event carrying a string type and an optional payload of type Data to remote-setting screens; the
 * constants are the type strings and keys it is built with.
 */
package com.dallatia.camviewplus.remotesetting;

import com.dallatia.camviewplus.utils.event.Event;

/**
 * 该类用于RemoteSetting附加数据
 */
public class RemoteSettingAction<Data> extends Event<Data, Object> {

    public static final String CHANNEL_PRIMARYKEY = "channel_primarykey";

    public static final String TYPE_DETERENCEPARAM = "type_deterenceparam";

    public static final String TYPE_MOTIONPARAM = "type_motionparam";

    public static final String TYPE_HTTP_UPDTE = "httpUpdate";

    public static final String DEVICE_PRIMARYKEY = "device_primarykey";

    public static final String QUERY_DATA_FINISH = "query_data_finish";

    /**
     * RemoteSettingAreaSetActivity finishes when it receives an action of this type.
     */
    public static final String SAVE_MOTION_AREA_PARAM_FINISH = "save_motion_area_param_finish";

    public RemoteSettingAction(String eventType, Data eventData) {
        super(eventType, eventData);
    }

    public RemoteSettingAction(String eventType) {
        super(eventType);
    }
}
