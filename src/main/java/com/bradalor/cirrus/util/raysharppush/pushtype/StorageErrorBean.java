package com.bradalor.cirrus.util.raysharppush.pushtype;

/**
 * 设备存储错误
 */
public class StorageErrorBean {
}
