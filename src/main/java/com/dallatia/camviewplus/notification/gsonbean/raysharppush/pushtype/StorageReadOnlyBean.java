package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

/**
 * 设备存储为只读.
 */
public class StorageReadOnlyBean {
}
