/*
 * Holds a recording schedule as plain mutable data: a handful of int settings plus seven lists of
 * small nested bean types. The outer class and every nested class have only private fields with
 * paired getters and setters, so nothing is computed, validated or ordered here, and setters may
 * be called in any order. Five nested types each carry a pair of long values named Hi and Lo,
 * while the two Sub...Hour types each carry a single int. No field is final, so one instance can
 * be filled in step by step and changed again later.
 */
package com.dallatia.camviewplus.remotesetting.data;

import java.util.List;

public class RecScheduleParam {

    /**
     * Each int field starts at 0 and each list field at null until its setter runs, and getters
     * return whatever was last set with no range check, so a caller reading a list before it was
     * set must handle null.
     */
    private int PageBit;

    private int ScheduleMode;

    private int SmartScheduleEnable;

    private int ch;

    private int onlySDexit;

    /**
     * The seven list fields are stored and returned by reference: a setter keeps the caller's own
     * list and the getter hands back that same object, so edits made through either side show up
     * on the other.
     */
    private List<AlarmBean> Alarm;

    private List<IntelligentBean> Intelligent;

    private List<MotionBean> Motion;

    private List<NormalBean> Normal;

    private List<PirBean> Pir;

    private List<SubMotionHourBean> SubMotionHour;

    private List<SubNormalHourBean> SubNormalHour;

    public int getPageBit() {
        return PageBit;
    }

    public void setPageBit(int pageBit) {
        PageBit = pageBit;
    }

    public int getScheduleMode() {
        return ScheduleMode;
    }

    public void setScheduleMode(int scheduleMode) {
        ScheduleMode = scheduleMode;
    }

    public int getSmartScheduleEnable() {
        return SmartScheduleEnable;
    }

    public void setSmartScheduleEnable(int smartScheduleEnable) {
        SmartScheduleEnable = smartScheduleEnable;
    }

    public int getCh() {
        return ch;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public int getOnlySDexit() {
        return onlySDexit;
    }

    public void setOnlySDexit(int onlySDexit) {
        this.onlySDexit = onlySDexit;
    }

    public List<AlarmBean> getAlarm() {
        return Alarm;
    }

    public void setAlarm(List<AlarmBean> alarm) {
        Alarm = alarm;
    }

    public List<IntelligentBean> getIntelligent() {
        return Intelligent;
    }

    public void setIntelligent(List<IntelligentBean> intelligent) {
        Intelligent = intelligent;
    }

    public List<MotionBean> getMotion() {
        return Motion;
    }

    public void setMotion(List<MotionBean> motion) {
        Motion = motion;
    }

    public List<NormalBean> getNormal() {
        return Normal;
    }

    public void setNormal(List<NormalBean> normal) {
        Normal = normal;
    }

    public List<PirBean> getPir() {
        return Pir;
    }

    public void setPir(List<PirBean> pir) {
        Pir = pir;
    }

    public List<SubMotionHourBean> getSubMotionHour() {
        return SubMotionHour;
    }

    public void setSubMotionHour(List<SubMotionHourBean> subMotionHour) {
        SubMotionHour = subMotionHour;
    }

    public List<SubNormalHourBean> getSubNormalHour() {
        return SubNormalHour;
    }

    public void setSubNormalHour(List<SubNormalHourBean> subNormalHour) {
        SubNormalHour = subNormalHour;
    }

    /**
     * The Alarm, Intelligent, Motion, Normal and Pir beans share this shape of two long fields; a
     * long keeps the full 64-bit range, so values above Integer.MAX_VALUE survive where an int
     * field would overflow.
     */
    public static class AlarmBean {

        private long AlarmHi;

        private long AlarmLo;

        public long getAlarmHi() {
            return AlarmHi;
        }

        public void setAlarmHi(long alarmHi) {
            AlarmHi = alarmHi;
        }

        public long getAlarmLo() {
            return AlarmLo;
        }

        public void setAlarmLo(long alarmLo) {
            AlarmLo = alarmLo;
        }
    }

    public static class IntelligentBean {

        private long IntelligentHi;

        private long IntelligentLo;

        public long getIntelligentHi() {
            return IntelligentHi;
        }

        public void setIntelligentHi(long intelligentHi) {
            IntelligentHi = intelligentHi;
        }

        public long getIntelligentLo() {
            return IntelligentLo;
        }

        public void setIntelligentLo(long intelligentLo) {
            IntelligentLo = intelligentLo;
        }
    }

    public static class MotionBean {

        private long MotionHi;

        private long MotionLo;

        public long getMotionHi() {
            return MotionHi;
        }

        public void setMotionHi(long motionHi) {
            MotionHi = motionHi;
        }

        public long getMotionLo() {
            return MotionLo;
        }

        public void setMotionLo(long motionLo) {
            MotionLo = motionLo;
        }
    }

    public static class NormalBean {

        private long NormalHi;

        private long NormalLo;

        public long getNormalHi() {
            return NormalHi;
        }

        public void setNormalHi(long normalHi) {
            NormalHi = normalHi;
        }

        public long getNormalLo() {
            return NormalLo;
        }

        public void setNormalLo(long normalLo) {
            NormalLo = normalLo;
        }
    }

    public static class PirBean {

        private long PirHi;

        private long PirLo;

        public long getPirHi() {
            return PirHi;
        }

        public void setPirHi(long pirHi) {
            PirHi = pirHi;
        }

        public long getPirLo() {
            return PirLo;
        }

        public void setPirLo(long pirLo) {
            PirLo = pirLo;
        }
    }

    /**
     * Wraps a single int named item, so a list of these carries one int per entry instead of a
     * Hi/Lo pair; SubNormalHourBean below has the same shape.
     */
    public static class SubMotionHourBean {

        private int item;

        public int getItem() {
            return item;
        }

        public void setItem(int item) {
            this.item = item;
        }
    }

    public static class SubNormalHourBean {

        private int item;

        public int getItem() {
            return item;
        }

        public void setItem(int item) {
            this.item = item;
        }
    }
}
