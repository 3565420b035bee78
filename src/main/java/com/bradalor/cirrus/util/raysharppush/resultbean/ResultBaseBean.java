package com.bradalor.cirrus.util.raysharppush.resultbean;

/**
 * Declares no fields and is not a bound of DallatiaResultBean.
 */
public class ResultBaseBean {
}
