package com.bradalor.cirrus.util.raysharppush.pushtype;

/**
 * 设备存储为只读.
 */
public class StorageReadOnlyBean {
}
