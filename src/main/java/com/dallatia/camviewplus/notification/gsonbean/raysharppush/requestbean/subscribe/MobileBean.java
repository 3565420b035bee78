/*
 * Describes the subscribing phone through its push channel, app ID, language and Token strings.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

public class MobileBean {
    public String PushChannel;
    public String AppID;
    public String Language;
    /**
     * 唯一标识
     */
    public String Token;
}
