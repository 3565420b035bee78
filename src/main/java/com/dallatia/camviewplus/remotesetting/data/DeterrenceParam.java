/*
 * Holds one channel's deterrence settings: flood light, siren, strobe, alarm-out and recording
 * values, a block region, a RectRegionBean of rectangles and a list of FloodBean value pairs. Each
 * member is a private field with a getter and a setter that pass values through unchanged, with no
 * validation or copying. No toString is defined here, so printing an instance or its nested beans
 * shows only the default Object form.
 */
package com.dallatia.camviewplus.remotesetting.data;

import java.util.List;

public class DeterrenceParam {

    /**
     * Int fields default to 0 and object fields to null until set, so a partly filled instance
     * carries zeros and nulls for the rest.
     */
    private int AlarmOut;
    private int AlarmOutTime;
    private int BrightTime;
    private int ColorImageCtrl;
    private int EmailLink;
    private int FloodLightMode;
    private int FloodLightSwitch;
    private int FloodLightValue;
    private int MbCol;
    private int MbRow;
    private int RecordDelayTime;
    private int RecordSwitch;
    private RectRegionBean RectRegion;
    private int Sensitivity;
    private int SensitivityExNight;
    private int SirenSwitch;
    private int SirenTime;
    private int SirenValue;
    private int StrobeFrequency;
    private int ch;
    private int loudAlarmLink;
    private List<Integer> BlockRegion;
    /**
     * Each FloodBean holds two long values; this list is null until setFlood is called.
     */
    private List<FloodBean> Flood;

    public int getAlarmOut() {
        return AlarmOut;
    }

    /**
     * The parameter name differs from the field by its first letter's case, so the bare assignment
     * already targets the field.
     */
    public void setAlarmOut(int alarmOut) {
        AlarmOut = alarmOut;
    }

    public int getAlarmOutTime() {
        return AlarmOutTime;
    }

    public void setAlarmOutTime(int alarmOutTime) {
        AlarmOutTime = alarmOutTime;
    }

    public int getBrightTime() {
        return BrightTime;
    }

    public void setBrightTime(int brightTime) {
        BrightTime = brightTime;
    }

    public int getColorImageCtrl() {
        return ColorImageCtrl;
    }

    public void setColorImageCtrl(int colorImageCtrl) {
        ColorImageCtrl = colorImageCtrl;
    }

    public int getEmailLink() {
        return EmailLink;
    }

    public void setEmailLink(int emailLink) {
        EmailLink = emailLink;
    }

    public int getFloodLightMode() {
        return FloodLightMode;
    }

    public void setFloodLightMode(int floodLightMode) {
        FloodLightMode = floodLightMode;
    }

    public int getFloodLightSwitch() {
        return FloodLightSwitch;
    }

    public void setFloodLightSwitch(int floodLightSwitch) {
        FloodLightSwitch = floodLightSwitch;
    }

    public int getFloodLightValue() {
        return FloodLightValue;
    }

    public void setFloodLightValue(int floodLightValue) {
        FloodLightValue = floodLightValue;
    }

    public int getMbCol() {
        return MbCol;
    }

    public void setMbCol(int mbCol) {
        MbCol = mbCol;
    }

    public int getMbRow() {
        return MbRow;
    }

    public void setMbRow(int mbRow) {
        MbRow = mbRow;
    }

    public int getRecordDelayTime() {
        return RecordDelayTime;
    }

    public void setRecordDelayTime(int recordDelayTime) {
        RecordDelayTime = recordDelayTime;
    }

    public int getRecordSwitch() {
        return RecordSwitch;
    }

    public void setRecordSwitch(int recordSwitch) {
        RecordSwitch = recordSwitch;
    }

    public RectRegionBean getRectRegion() {
        return RectRegion;
    }

    public void setRectRegion(RectRegionBean rectRegion) {
        RectRegion = rectRegion;
    }

    public int getSensitivity() {
        return Sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        Sensitivity = sensitivity;
    }

    public int getSensitivityExNight() {
        return SensitivityExNight;
    }

    public void setSensitivityExNight(int sensitivityExNight) {
        SensitivityExNight = sensitivityExNight;
    }

    public int getSirenSwitch() {
        return SirenSwitch;
    }

    public void setSirenSwitch(int sirenSwitch) {
        SirenSwitch = sirenSwitch;
    }

    public int getSirenTime() {
        return SirenTime;
    }

    public void setSirenTime(int sirenTime) {
        SirenTime = sirenTime;
    }

    public int getSirenValue() {
        return SirenValue;
    }

    public void setSirenValue(int sirenValue) {
        SirenValue = sirenValue;
    }

    public int getStrobeFrequency() {
        return StrobeFrequency;
    }

    public void setStrobeFrequency(int strobeFrequency) {
        StrobeFrequency = strobeFrequency;
    }

    public int getCh() {
        return ch;
    }

    /**
     * Here the field itself is lower case and the parameter has the same name, so this. is needed
     * to reach the field; setLoudAlarmLink works the same way.
     */
    public void setCh(int ch) {
        this.ch = ch;
    }

    public int getLoudAlarmLink() {
        return loudAlarmLink;
    }

    public void setLoudAlarmLink(int loudAlarmLink) {
        this.loudAlarmLink = loudAlarmLink;
    }

    public List<Integer> getBlockRegion() {
        return BlockRegion;
    }

    public void setBlockRegion(List<Integer> blockRegion) {
        BlockRegion = blockRegion;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this param.
     */
    public List<FloodBean> getFlood() {
        return Flood;
    }

    public void setFlood(List<FloodBean> flood) {
        Flood = flood;
    }

    /**
     * A separate type from ChannelMotionParam.RectRegionBean despite the same fields, so values
     * must be copied across field by field. Nothing here keeps the three lists the same length.
     */
    public static class RectRegionBean {

        private List<Integer> MotionNum;
        private List<RectBean> Rect;
        private List<Integer> Sensitivities;

        public List<Integer> getMotionNum() {
            return MotionNum;
        }

        public void setMotionNum(List<Integer> motionNum) {
            MotionNum = motionNum;
        }

        public List<RectBean> getRect() {
            return Rect;
        }

        public void setRect(List<RectBean> rect) {
            Rect = rect;
        }

        public List<Integer> getSensitivities() {
            return Sensitivities;
        }

        public void setSensitivities(List<Integer> sensitivities) {
            Sensitivities = sensitivities;
        }

        /**
         * Unlike ChannelMotionParam's RectBean, this type has no toString, so logging one shows
         * only the class name and hash.
         */
        public static class RectBean {

            private int h;
            private int w;
            private int x;
            private int y;

            public int getH() {
                return h;
            }

            public void setH(int h) {
                this.h = h;
            }

            public int getW() {
                return w;
            }

            public void setW(int w) {
                this.w = w;
            }

            public int getX() {
                return x;
            }

            public void setX(int x) {
                this.x = x;
            }

            public int getY() {
                return y;
            }

            public void setY(int y) {
                this.y = y;
            }
        }
    }

    /**
     * Uses long fields, so each value can exceed the int range used by every other number in this
     * file.
     */
    public static class FloodBean {

        private long FloodHi;
        private long FloodLo;

        public long getFloodHi() {
            return FloodHi;
        }

        public void setFloodHi(long floodHi) {
            FloodHi = floodHi;
        }

        public long getFloodLo() {
            return FloodLo;
        }

        public void setFloodLo(long floodLo) {
            FloodLo = floodLo;
        }
    }
}
