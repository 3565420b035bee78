/*
 * Holds the channel numbers that an I/O alarm entry applies to.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * 设备探头告警报警.
 */
public class IOAlarmBean {
    public List<Integer> Channel;
}
