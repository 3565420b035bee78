/*
 * Holds three int values for a disk, each with a plain getter and setter and 0 by default.
 */
package com.dallatia.camviewplus.remotesetting.data;

public class HDDProcess {

    /**
     * The field spelling HddNO differs from HDDParam's HddNo.
     */
    private int HddNO;
    private int Process;
    private int State;

    public int getHddNO() {
        return HddNO;
    }

    public void setHddNO(int hddNO) {
        HddNO = hddNO;
    }

    public int getProcess() {
        return Process;
    }

    public void setProcess(int process) {
        Process = process;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }
}
