/*
 * Holds the channel numbers that a motion-detection entry applies to.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * 移动侦测
 */
public class MotionBean {
    public List<Integer> Channel;
}
