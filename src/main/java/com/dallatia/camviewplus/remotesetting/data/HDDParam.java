/*
 * Describes one disk's state and recording options as plain int fields and a list of strings. Each
 * getter returns its field as stored, and each setter assigns it with no checks or copying. No
 * toString is defined here, so printing an instance shows only the default Object form.
 */
package com.dallatia.camviewplus.remotesetting.data;

import java.util.List;

public class HDDParam {

    /**
     * All int fields start at 0 until set, so an unset size or state reads as 0.
     */
    private int ESataRecEnable;
    private int HddFreeRecord;
    private int HddFreeRecord_Min;
    private int HddFreeSize;
    private int HddNo;
    private int HddState;
    private int HddTotalSize;
    private int HddType;
    private int OverWrite;
    private int RecordState;
    /**
     * Null until setOverWriteList is called; the setter keeps the caller's list rather than a
     * copy.
     */
    private List<String> OverWriteList;

    public int getESataRecEnable() {
        return ESataRecEnable;
    }

    /**
     * The parameter's lower-case first letter keeps it distinct from the field, so the bare
     * assignment reaches the field without this.
     */
    public void setESataRecEnable(int eSataRecEnable) {
        ESataRecEnable = eSataRecEnable;
    }

    public int getHddFreeRecord() {
        return HddFreeRecord;
    }

    public void setHddFreeRecord(int hddFreeRecord) {
        HddFreeRecord = hddFreeRecord;
    }

    public int getHddFreeRecord_Min() {
        return HddFreeRecord_Min;
    }

    public void setHddFreeRecord_Min(int hddFreeRecord_Min) {
        HddFreeRecord_Min = hddFreeRecord_Min;
    }

    public int getHddFreeSize() {
        return HddFreeSize;
    }

    public void setHddFreeSize(int hddFreeSize) {
        HddFreeSize = hddFreeSize;
    }

    public int getHddNo() {
        return HddNo;
    }

    public void setHddNo(int hddNo) {
        HddNo = hddNo;
    }

    public int getHddState() {
        return HddState;
    }

    public void setHddState(int hddState) {
        HddState = hddState;
    }

    public int getHddTotalSize() {
        return HddTotalSize;
    }

    public void setHddTotalSize(int hddTotalSize) {
        HddTotalSize = hddTotalSize;
    }

    public int getHddType() {
        return HddType;
    }

    public void setHddType(int hddType) {
        HddType = hddType;
    }

    public int getOverWrite() {
        return OverWrite;
    }

    public void setOverWrite(int overWrite) {
        OverWrite = overWrite;
    }

    public int getRecordState() {
        return RecordState;
    }

    public void setRecordState(int recordState) {
        RecordState = recordState;
    }

    public List<String> getOverWriteList() {
        return OverWriteList;
    }

    public void setOverWriteList(List<String> overWriteList) {
        OverWriteList = overWriteList;
    }
}
