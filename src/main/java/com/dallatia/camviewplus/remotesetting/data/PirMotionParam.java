/*
 * Holds three lists of integer values, each with a getter returning the stored list and a setter
 * keeping the caller's list instance. Each list is null until set. Nothing here requires the lists
 * to have equal lengths.
 */
package com.dallatia.camviewplus.remotesetting.data;

import java.util.List;

public class PirMotionParam {

    private List<Integer> PIRTestEnable;
    private List<Integer> PirFlag;
    private List<Integer> SensitivityMode;

    public List<Integer> getPIRTestEnable() {
        return PIRTestEnable;
    }

    public void setPIRTestEnable(List<Integer> PIRTestEnable) {
        this.PIRTestEnable = PIRTestEnable;
    }

    public List<Integer> getPirFlag() {
        return PirFlag;
    }

    public void setPirFlag(List<Integer> PirFlag) {
        this.PirFlag = PirFlag;
    }

    public List<Integer> getSensitivityMode() {
        return SensitivityMode;
    }

    public void setSensitivityMode(List<Integer> SensitivityMode) {
        this.SensitivityMode = SensitivityMode;
    }
}
