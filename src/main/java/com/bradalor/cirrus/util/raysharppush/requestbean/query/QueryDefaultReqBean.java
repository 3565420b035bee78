package com.bradalor.cirrus.util.raysharppush.requestbean.query;

import com.bradalor.cirrus.util.raysharppush.requestbean.RequestBaseBean;

/**
 * Adds no fields, so this request carries only SubType.
 */
public class QueryDefaultReqBean extends RequestBaseBean {
}
