package com.bradalor.cirrus.viewdata.gsonbean;

/**
 * The data of a push schedule request: the schedule of each channel.
 */
public class data {
    public Channel[] Channel;
}
