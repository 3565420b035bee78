package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

/**
 * 设备存储错误
 */
public class StorageErrorBean {
}
