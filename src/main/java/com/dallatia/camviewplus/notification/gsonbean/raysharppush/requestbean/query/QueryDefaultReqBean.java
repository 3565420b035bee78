/*
 * Request payload that sends only the inherited SubType and declares no fields of its own.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.query;

import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.RequestBaseBean;

public class QueryDefaultReqBean extends RequestBaseBean {
}
