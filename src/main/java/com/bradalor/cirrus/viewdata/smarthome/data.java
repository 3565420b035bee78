package com.bradalor.cirrus.viewdata.smarthome;

/**
 * The data of a pass-through request. Fields left null are not sent.
 */
public class data {
    /** The channel that a talk request is for. */
    public Integer channel;
    /** The talk command, e.g. "Start". */
    public String CtrlMisc;
    /** The smart home service asked about, e.g. "Amazon" or "Google". */
    public String Type;
}
