/*
 * Token result that declares SubType and AccessToken itself, without extending any base class.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken;

public class AccessTokenBean {
    public String SubType;
    public String AccessToken;// 服务器获取
}
