/*
 * Envelope pairing a msgType string with a payload that must be a RequestBaseBean subtype.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean;

public class DallatiaPushBean<T extends RequestBaseBean> {
    public String msgType;
    public T data;
}
