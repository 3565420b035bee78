package com.bradalor.cirrus.viewdata.gsonbean;

/**
 * A push schedule request to the device, turned into JSON with Gson: {"msgType":..,"data":{..}}.
 */
public class MsgTypeBean {
    public String msgType;
    public data data;
}
