/*
 * Query request payload that adds one Token string to the SubType it inherits.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.query;

import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.RequestBaseBean;

public class QueryReqBean extends RequestBaseBean {
    public String Token;
}
