package com.bradalor.cirrus.viewdata.gsonbean;

/**
 * The push schedule of one channel: per weekday (7) and half hour (48), 1 where pushes are on.
 */
public class Channel {
    public int Channel;
    public byte[][] Hour;
}
