package com.dallatia.camviewplus.playback;

/**
 * Click on a row of the record type list.
 */
public interface RecordTypeItemInterface {
    void recordTypeItemClick(int recordType);
}
