package com.bradalor.cirrus.viewdata.smarthome;

/**
 * A pass-through request to the device (talk control, smart home info), turned into JSON with
 * Gson: {"msgType":..,"data":{..}}.
 */
public class MsgTypeBean {
    public String msgType;
    public data data;
}
