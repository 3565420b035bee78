/*
 * Holds the channel numbers that a low-battery entry applies to.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * 设备低电量报警.
 */
public class LowBatteryBean {
    public List<Integer> Channel;
}
