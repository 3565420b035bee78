package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

/**
 * 设备存储未格式化.
 */
public class StorageUnformattedBean {
}
