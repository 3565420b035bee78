package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

/**
 * 设备存储已满
 */
public class StorageFullBean {
}
