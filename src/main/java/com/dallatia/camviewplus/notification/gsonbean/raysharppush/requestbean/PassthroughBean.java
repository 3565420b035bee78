package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean;

/**
 * 推送端透传消息.
 */
public class PassthroughBean {
    /**
     * 透传消息类型
     */
    public int type;
    /**
     * 透传消息来源端口
     */
    public int message;
    /**
     * 透传消息
     */
    public String data;
}
