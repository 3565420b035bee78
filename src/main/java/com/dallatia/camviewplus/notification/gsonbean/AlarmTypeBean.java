/*
 * Plain data holder for alarm push settings: three int values (hddPush, hddPushSub, intellect) and
 * seven List<Integer> fields, each reached only through a getter and setter with no checks or
 * conversion.
 */
package com.dallatia.camviewplus.notification.gsonbean;

import java.util.List;

public class AlarmTypeBean {
    /**
     * Int fields default to 0 and the list fields to null until set; nothing here swaps a null
     * list for an empty one, so readers must allow for both.
     */
    private int hddPush;
    private int hddPushSub;
    private int intellect;
    /**
     * Getters return the stored list itself and setters keep the caller's list, so a change made
     * through either reference shows up in this bean.
     */
    private List<Integer> ioAlarm;
    private List<Integer> lowPower;
    private List<Integer> motionAlarm;
    private List<Integer> person;
    private List<Integer> pirAlarm;
    private List<Integer> smartAlarm;
    private List<Integer> videoLoss;

    public int getHddPush() {
        return hddPush;
    }

    public void setHddPush(int hddPush) {
        this.hddPush = hddPush;
    }

    public int getHddPushSub() {
        return hddPushSub;
    }

    public void setHddPushSub(int hddPushSub) {
        this.hddPushSub = hddPushSub;
    }

    public int getIntellect() {
        return intellect;
    }

    public void setIntellect(int intellect) {
        this.intellect = intellect;
    }

    public List<Integer> getIoAlarm() {
        return ioAlarm;
    }

    public void setIoAlarm(List<Integer> ioAlarm) {
        this.ioAlarm = ioAlarm;
    }

    public List<Integer> getLowPower() {
        return lowPower;
    }

    public void setLowPower(List<Integer> lowPower) {
        this.lowPower = lowPower;
    }

    public List<Integer> getMotionAlarm() {
        return motionAlarm;
    }

    public void setMotionAlarm(List<Integer> motionAlarm) {
        this.motionAlarm = motionAlarm;
    }

    public List<Integer> getPirAlarm() {
        return pirAlarm;
    }

    public void setPirAlarm(List<Integer> pirAlarm) {
        this.pirAlarm = pirAlarm;
    }

    public List<Integer> getSmartAlarm() {
        return smartAlarm;
    }

    public void setSmartAlarm(List<Integer> smartAlarm) {
        this.smartAlarm = smartAlarm;
    }

    public List<Integer> getVideoLoss() {
        return videoLoss;
    }

    public void setVideoLoss(List<Integer> videoLoss) {
        this.videoLoss = videoLoss;
    }

    public List<Integer> getPerson() {
        return person;
    }

    public void setPerson(List<Integer> person) {
        this.person = person;
    }
}
