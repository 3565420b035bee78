/*
 * Holds the channel numbers that a person-detection entry applies to.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * 人形侦测
 */
public class PersonBean {
    public List<Integer> Channel;
}
