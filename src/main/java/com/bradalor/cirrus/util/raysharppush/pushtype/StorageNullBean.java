package com.bradalor.cirrus.util.raysharppush.pushtype;

/**
 * 录像存储位置为空
 */
public class StorageNullBean {
}
