/*
 * Token request payload that adds one Token string to the SubType it inherits.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.gettoken;

import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.RequestBaseBean;

public class AccessTokenReqBean extends RequestBaseBean {
    public String Token;
}
