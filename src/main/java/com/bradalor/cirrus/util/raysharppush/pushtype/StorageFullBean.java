package com.bradalor.cirrus.util.raysharppush.pushtype;

/**
 * 设备存储已满
 */
public class StorageFullBean {
}
