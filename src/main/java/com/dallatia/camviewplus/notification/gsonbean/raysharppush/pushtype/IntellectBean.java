/*
 * Holds the channel numbers that an intelligent-analysis entry applies to.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

/**
 * AI分析.
 */
public class IntellectBean {
    public List<Integer> Channel;
}
