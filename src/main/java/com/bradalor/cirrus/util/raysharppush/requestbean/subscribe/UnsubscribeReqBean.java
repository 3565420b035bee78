package com.bradalor.cirrus.util.raysharppush.requestbean.subscribe;

import com.bradalor.cirrus.util.raysharppush.requestbean.RequestBaseBean;

/**
 * Carries Token next to the inherited SubType.
 */
public class UnsubscribeReqBean extends RequestBaseBean {
    public String Token;
}
