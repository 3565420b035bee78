/*
 * Converts an alarm type from the RSAlarmType enum into a fixed record-type integer. Each
 * recognised type maps to a distinct single-bit value (2^3, 2^2, 2^7, 2^16 and 2^21), and -1
 * stands for no match.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSDefine;

public class AlarmUtil {
    public static int getRecordType(int alarmType) {
        if (alarmType == RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue()) {
            return 8;
        }
        if (alarmType == RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue()) {
            return 4;
        }
        if (alarmType == RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue()) {
            return 128;
        }
        if (alarmType == RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue()) {
            return 65536;
        }
        if (alarmType == RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue()) {
            return 2097152;
        }
        // Any alarm type not listed above falls through to -1, so callers must handle that value
        // as unmapped.
        return -1;
    }
}
