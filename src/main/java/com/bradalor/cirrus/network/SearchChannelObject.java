/*
 * Holds one search result for a recording: public type, size, device id, channel and start and end
 * clock fields, plus private time, section, size, record, disk event and request fields read
 * through getters and setters. toString joins the clock fields and the time text into one line.
 */
package com.bradalor.cirrus.network;

/**
 * Searching Channel object definition
 */
public class SearchChannelObject {
    /** Recording type
     */
    public int type=0;

    /** File size
     */
    public int fileSize=0;

    /**
     * Defaults to 0 like the other public fields; it has no getter or setter.
     */
    public int dvrId = 0;
    /** Channel number
     */
    public int channel=0;
    /** Start hour
     */
    public int startHour=0;
    /** Start minute
     */
    public int startMin=0;
    /** Start second
     */
    public int startSec=0;

    /** End hour
     */
    public int endHour=0;
    /** End minute
     */
    public int endMin=0;
    /** End second
     */
    public int endSec=0;

    /**
     * Private and never set by default, so it stays null until setTime is called.
     */
    private String time;
    private int section;
    private int StructSize;
    private int recordId;
    private int diskEventId;
    private int ReqType;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getStructSize() {
        return StructSize;
    }

    public void setStructSize(int structSize) {
        // The field name is capitalized, so no this qualifier is needed; setReqType works the same
        // way.
        StructSize = structSize;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getDiskEventId() {
        return diskEventId;
    }

    public void setDiskEventId(int diskEventId) {
        this.diskEventId = diskEventId;
    }

    public int getReqType() {
        return ReqType;
    }

    public void setReqType(int reqType) {
        ReqType = reqType;
    }

    @Override
    public String toString() {
        // Numbers are not zero-padded, so start 8, 5, 0 prints as 8:5:0, and an unset time prints
        // as null.
        return "The information is "+startHour+":"+startMin+":"+startSec+",and end time is "+endHour+":"+endMin+":"+endSec+",and the timw is "+time;
    }
}
