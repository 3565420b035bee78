/*
 * Holds the channel numbers that a PIR alarm entry applies to.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * 设备PIR报警.
 */
public class PIRAlarmBean {
    public List<Integer> Channel;
}
