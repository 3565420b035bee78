/*
 * Holds one optional entry for each alarm kind in a push subscription filter. The camera-related
 * kinds carry a Channel list of integers. The storage kinds are empty classes, so for them only
 * the presence of the entry carries meaning. Copies are made through clone, which copies only the
 * field references.
 */
package com.bradalor.cirrus.util.raysharppush.requestbean.subscribe;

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

/**
 * 消息类型过滤器
 */
public class FilterBean implements Cloneable {
    /**
     * 警报消息
     */
    public IOAlarmBean IOAlarm;

    /**
     * 智能分析
     */
    public IntellectBean Intellect;

    /**
     * 设备电池电量低
     */
    public LowBatteryBean LowBattery;

    /**
     * 移动侦测
     */
    public MotionBean Motion;

    /**
     * 人体感应
     */
    public PIRAlarmBean PIRAlarm;

    /**
     * 人形侦测
     */
    public PersonBean Person;

    /**
     * 存储错误告警
     */
    public StorageErrorBean StorageError;

    /**
     * 存储已满告警
     */
    public StorageFullBean StorageFull;

    /**
     * 存储空告警
     */
    public StorageNullBean StorageNull;

    /**
     * 存储只读告警
     */
    public StorageReadOnlyBean StorageReadOnly;

    /**
     * 存储未格式化告警
     */
    public StorageUnformattedBean StorageUnformatted;

    /**
     * 视频丢失告警
     */
    public VideoLossBean VideoLoss;


    /**
     * This inherits Object.clone, so the copy is shallow. The original and the copy point at the
     * same sub-bean objects and the same Channel lists, so changing a list through one changes it
     * in the other.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // The cast does not change the declared Object return type, so callers must still cast.
        // Being protected, clone can only be called from this package or from subclasses.
        return (FilterBean) super.clone();
    }
}
