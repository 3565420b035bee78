/*
 * Pairs a DVR's name and numeric id with a list of channel numbers.
 */
package com.bradalor.cirrus.viewdata;

import java.util.ArrayList;

public class DvrInfo {
    private String dvrName;
    private int dvrID;
    /**
     * Public and created empty, so callers can fill it directly or through getChannelList, which
     * returns this same list.
     */
    public ArrayList<Integer> channelList = new ArrayList<>();
    public ArrayList<Integer> getChannelList() {
        return channelList;
    }

    public int getDvrID() {
        return dvrID;
    }

    public String getDvrName() {
        return dvrName;
    }

    public void setDvrName(String dvrName) {
        this.dvrName = dvrName;
    }

    public void setDvrID(int dvrID) {
        this.dvrID = dvrID;
    }
}
