/*
 * Common base that gives every request payload its SubType string.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean;

public class RequestBaseBean {
    /**
     * 消息子类型
     */
    public String SubType;
}
