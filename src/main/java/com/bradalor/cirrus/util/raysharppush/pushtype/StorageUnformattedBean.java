package com.bradalor.cirrus.util.raysharppush.pushtype;

/**
 * 设备存储未格式化.
 */
public class StorageUnformattedBean {
}
