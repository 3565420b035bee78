/*
 * Unsubscribe request payload that adds only a Token string to the SubType it inherits.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.RequestBaseBean;

public class UnsubscribeReqBean extends RequestBaseBean {
    public String Token;
}
