/*
 * Collects one filter object per alarm kind in twelve public fields, each typed by its own bean
 * from the pushtype package. There are no accessors or logic, so callers read and assign the
 * fields directly.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IOAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IntellectBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.LowBatteryBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.MotionBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PIRAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PersonBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageErrorBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageFullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageNullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageReadOnlyBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageUnformattedBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.VideoLossBean;

public class FilterBean {
    /**
     * Every field starts null until a caller assigns it, so code reading a FilterBean must
     * null-check each kind before use.
     */
    public IOAlarmBean IOAlarm;
    public IntellectBean Intellect;
    public LowBatteryBean LowBattery;
    public MotionBean Motion;
    public PIRAlarmBean PIRAlarm;
    public PersonBean Person;
    public VideoLossBean VideoLoss;
    /**
     * Storage faults are split over five fields, one per condition, each with its own bean type
     * rather than a shared storage flag.
     */
    public StorageFullBean StorageFull;
    public StorageNullBean StorageNull;
    public StorageReadOnlyBean StorageReadOnly;
    public StorageUnformattedBean StorageUnformatted;
    public StorageErrorBean  StorageError;
}
