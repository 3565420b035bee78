package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

/**
 * 录像存储位置为空
 */
public class StorageNullBean {
}
