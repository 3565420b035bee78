/*
 * Holds one channel's motion-detection settings as plain mutable fields, with the nested
 * RectRegionBean and RectBean types describing rectangle regions. Each member is a private field
 * paired with a getter and a setter that store and return values directly, with no validation,
 * copying or conversion. The meaning and range of each int code is therefore set wherever the
 * values are produced or read, not here. The three toString methods nest: the outer one prints
 * RectRegion through RectRegionBean.toString, which prints its Rect list through each
 * RectBean.toString.
 */
package com.dallatia.camviewplus.remotesetting.data;

import java.util.List;

public class ChannelMotionParam {

    /**
     * Every int field starts at 0 until its setter is called, so an unset value reads the same as
     * an explicit 0. Callers cannot tell the two apart from this object.
     */
    private int AlarmDurationTime;
    private int AlarmOut;
    private int AlarmOutTime;
    private int AudioAlert;
    private int AudioSelect;
    private int BuzzerMooTime;
    private int ChnSwitch;
    private int CloudNotify;
    private int CloudPicUpload;
    private int CloudVideoUpload;
    private int Distance;
    private int FTPUpload;
    private int FtpLink;
    private int FtpVideoLink;
    private int FullScreen;
    private int LightLinkage;
    private int LlluminationRing;
    private int LoudSpeaker;
    private int MbCol;
    private int MbRow;
    private int PageBit;
    private int Pirflag;
    private int PushSwitch;
    private int Record;
    private int RecordChannel;
    private int RecordDelayTime;
    /**
     * This field is null until setRectRegion is called; toString then prints "RectRegion=null"
     * rather than failing.
     */
    private RectRegionBean RectRegion;
    private int SendEmail;
    private int Sensitivity;
    private int SensitivityExNight;
    private int ShowMessage;
    private int WirelessAlarmSensor;
    /**
     * Unlike the capitalized fields above, these three start in lower case. Their accessors
     * capitalize the first letter (getCh, getOnlySDexit, getSendToFTP), while toString prints the
     * field spelling.
     */
    private int ch;
    private int onlySDexit;
    private int sendToFTP;
    /**
     * A list of int lists; the type does not require the inner lists to share a length, and
     * nothing here checks them.
     */
    private List<List<Integer>> AlarmOutManagerEx;
    /**
     * Like the other list fields, this is null until set, and the setter keeps the caller's list
     * instance rather than a copy.
     */
    private List<Integer> BlockRegion;
    private List<Integer> RecordChannel_EX;
    private List<Integer> RegionSetting;

    public int getAlarmDurationTime() {
        return AlarmDurationTime;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field; without it the line would assign the parameter to itself and
     * leave the field unchanged. All setters in this class follow that pattern.
     */
    public void setAlarmDurationTime(int AlarmDurationTime) {
        this.AlarmDurationTime = AlarmDurationTime;
    }

    public int getAlarmOut() {
        return AlarmOut;
    }

    public void setAlarmOut(int AlarmOut) {
        this.AlarmOut = AlarmOut;
    }

    public int getAlarmOutTime() {
        return AlarmOutTime;
    }

    public void setAlarmOutTime(int AlarmOutTime) {
        this.AlarmOutTime = AlarmOutTime;
    }

    public int getAudioAlert() {
        return AudioAlert;
    }

    public void setAudioAlert(int AudioAlert) {
        this.AudioAlert = AudioAlert;
    }

    public int getAudioSelect() {
        return AudioSelect;
    }

    public void setAudioSelect(int AudioSelect) {
        this.AudioSelect = AudioSelect;
    }

    public int getBuzzerMooTime() {
        return BuzzerMooTime;
    }

    public void setBuzzerMooTime(int BuzzerMooTime) {
        this.BuzzerMooTime = BuzzerMooTime;
    }

    public int getChnSwitch() {
        return ChnSwitch;
    }

    public void setChnSwitch(int ChnSwitch) {
        this.ChnSwitch = ChnSwitch;
    }

    public int getCloudNotify() {
        return CloudNotify;
    }

    public void setCloudNotify(int CloudNotify) {
        this.CloudNotify = CloudNotify;
    }

    public int getCloudPicUpload() {
        return CloudPicUpload;
    }

    public void setCloudPicUpload(int CloudPicUpload) {
        this.CloudPicUpload = CloudPicUpload;
    }

    public int getCloudVideoUpload() {
        return CloudVideoUpload;
    }

    public void setCloudVideoUpload(int CloudVideoUpload) {
        this.CloudVideoUpload = CloudVideoUpload;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int Distance) {
        this.Distance = Distance;
    }

    public int getFTPUpload() {
        return FTPUpload;
    }

    public void setFTPUpload(int FTPUpload) {
        this.FTPUpload = FTPUpload;
    }

    public int getFtpLink() {
        return FtpLink;
    }

    public void setFtpLink(int FtpLink) {
        this.FtpLink = FtpLink;
    }

    public int getFtpVideoLink() {
        return FtpVideoLink;
    }

    public void setFtpVideoLink(int FtpVideoLink) {
        this.FtpVideoLink = FtpVideoLink;
    }

    public int getFullScreen() {
        return FullScreen;
    }

    public void setFullScreen(int FullScreen) {
        this.FullScreen = FullScreen;
    }

    public int getLightLinkage() {
        return LightLinkage;
    }

    public void setLightLinkage(int LightLinkage) {
        this.LightLinkage = LightLinkage;
    }

    public int getLlluminationRing() {
        return LlluminationRing;
    }

    public void setLlluminationRing(int LlluminationRing) {
        this.LlluminationRing = LlluminationRing;
    }

    public int getLoudSpeaker() {
        return LoudSpeaker;
    }

    public void setLoudSpeaker(int LoudSpeaker) {
        this.LoudSpeaker = LoudSpeaker;
    }

    public int getMbCol() {
        return MbCol;
    }

    public void setMbCol(int MbCol) {
        this.MbCol = MbCol;
    }

    public int getMbRow() {
        return MbRow;
    }

    public void setMbRow(int MbRow) {
        this.MbRow = MbRow;
    }

    public int getPageBit() {
        return PageBit;
    }

    public void setPageBit(int PageBit) {
        this.PageBit = PageBit;
    }

    public int getPirflag() {
        return Pirflag;
    }

    public void setPirflag(int Pirflag) {
        this.Pirflag = Pirflag;
    }

    public int getPushSwitch() {
        return PushSwitch;
    }

    public void setPushSwitch(int PushSwitch) {
        this.PushSwitch = PushSwitch;
    }

    public int getRecord() {
        return Record;
    }

    public void setRecord(int Record) {
        this.Record = Record;
    }

    public int getRecordChannel() {
        return RecordChannel;
    }

    public void setRecordChannel(int RecordChannel) {
        this.RecordChannel = RecordChannel;
    }

    public int getRecordDelayTime() {
        return RecordDelayTime;
    }

    public void setRecordDelayTime(int RecordDelayTime) {
        this.RecordDelayTime = RecordDelayTime;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this param and in
     * its toString output.
     */
    public RectRegionBean getRectRegion() {
        return RectRegion;
    }

    /**
     * Stores the given reference; later changes the caller makes to that object also change this
     * param.
     */
    public void setRectRegion(RectRegionBean RectRegion) {
        this.RectRegion = RectRegion;
    }

    public int getSendEmail() {
        return SendEmail;
    }

    public void setSendEmail(int SendEmail) {
        this.SendEmail = SendEmail;
    }

    public int getSensitivity() {
        return Sensitivity;
    }

    public void setSensitivity(int Sensitivity) {
        this.Sensitivity = Sensitivity;
    }

    public int getSensitivityExNight() {
        return SensitivityExNight;
    }

    public void setSensitivityExNight(int SensitivityExNight) {
        this.SensitivityExNight = SensitivityExNight;
    }

    public int getShowMessage() {
        return ShowMessage;
    }

    public void setShowMessage(int ShowMessage) {
        this.ShowMessage = ShowMessage;
    }

    public int getWirelessAlarmSensor() {
        return WirelessAlarmSensor;
    }

    public void setWirelessAlarmSensor(int WirelessAlarmSensor) {
        this.WirelessAlarmSensor = WirelessAlarmSensor;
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

    public int getSendToFTP() {
        return sendToFTP;
    }

    public void setSendToFTP(int sendToFTP) {
        this.sendToFTP = sendToFTP;
    }

    /**
     * Returns the stored list itself, not a copy; adding to or changing it alters this param's
     * state directly.
     */
    public List<List<Integer>> getAlarmOutManagerEx() {
        return AlarmOutManagerEx;
    }

    /**
     * Passing null is accepted and makes getAlarmOutManagerEx return null afterwards.
     */
    public void setAlarmOutManagerEx(List<List<Integer>> AlarmOutManagerEx) {
        this.AlarmOutManagerEx = AlarmOutManagerEx;
    }

    public List<Integer> getBlockRegion() {
        return BlockRegion;
    }

    public void setBlockRegion(List<Integer> BlockRegion) {
        this.BlockRegion = BlockRegion;
    }

    public List<Integer> getRecordChannel_EX() {
        return RecordChannel_EX;
    }

    public void setRecordChannel_EX(List<Integer> RecordChannel_EX) {
        this.RecordChannel_EX = RecordChannel_EX;
    }

    public List<Integer> getRegionSetting() {
        return RegionSetting;
    }

    public void setRegionSetting(List<Integer> RegionSetting) {
        this.RegionSetting = RegionSetting;
    }

    /**
     * Groups rectangle data under one field. This type is separate from
     * DeterrenceParam.RectRegionBean even though both declare the same fields, so a value of one
     * cannot be assigned to the other without copying field by field.
     */
    public static class RectRegionBean {

        /**
         * Nothing here ties the sizes of MotionNum, Rect and Sensitivities together, so code that
         * walks them by a shared index must check each size itself.
         */
        private List<Integer> MotionNum;
        private List<RectBean> Rect;
        private List<Integer> Sensitivities;

        public List<Integer> getMotionNum() {
            return MotionNum;
        }

        public void setMotionNum(List<Integer> MotionNum) {
            this.MotionNum = MotionNum;
        }

        public List<RectBean> getRect() {
            return Rect;
        }

        public void setRect(List<RectBean> Rect) {
            this.Rect = Rect;
        }

        public List<Integer> getSensitivities() {
            return Sensitivities;
        }

        public void setSensitivities(List<Integer> Sensitivities) {
            this.Sensitivities = Sensitivities;
        }

        /**
         * Four plain ints with no checks, so a negative width or height, or a rectangle outside
         * any frame, is stored as given.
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

            @Override
            public String toString() {
                // Fields print in h, w, x, y order, not x, y first. For example, x=0, y=5, w=20,
                // h=10 prints "RectBean{h=10, w=20, x=0, y=5}".
                return "RectBean{" +
                        "h=" + h +
                        ", w=" + w +
                        ", x=" + x +
                        ", y=" + y +
                        '}';
            }
        }

        @Override
        public String toString() {
            // A null list prints as null, so a fresh bean gives "RectRegionBean{MotionNum=null,
            // Rect=null, Sensitivities=null}".
            return "RectRegionBean{" +
                    "MotionNum=" + MotionNum +
                    ", Rect=" + Rect +
                    ", Sensitivities=" + Sensitivities +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The output starts with the label "DeviceMotionParam", not the class name, which matters
        // when searching logs for this text. Fields print in declaration order.
        return "DeviceMotionParam{" +
                "AlarmDurationTime=" + AlarmDurationTime +
                ", AlarmOut=" + AlarmOut +
                ", AlarmOutTime=" + AlarmOutTime +
                ", AudioAlert=" + AudioAlert +
                ", AudioSelect=" + AudioSelect +
                ", BuzzerMooTime=" + BuzzerMooTime +
                ", ChnSwitch=" + ChnSwitch +
                ", CloudNotify=" + CloudNotify +
                ", CloudPicUpload=" + CloudPicUpload +
                ", CloudVideoUpload=" + CloudVideoUpload +
                ", Distance=" + Distance +
                ", FTPUpload=" + FTPUpload +
                ", FtpLink=" + FtpLink +
                ", FtpVideoLink=" + FtpVideoLink +
                ", FullScreen=" + FullScreen +
                ", LightLinkage=" + LightLinkage +
                ", LlluminationRing=" + LlluminationRing +
                ", LoudSpeaker=" + LoudSpeaker +
                ", MbCol=" + MbCol +
                ", MbRow=" + MbRow +
                ", PageBit=" + PageBit +
                ", Pirflag=" + Pirflag +
                ", PushSwitch=" + PushSwitch +
                ", Record=" + Record +
                ", RecordChannel=" + RecordChannel +
                ", RecordDelayTime=" + RecordDelayTime +
                ", RectRegion=" + RectRegion +
                ", SendEmail=" + SendEmail +
                ", Sensitivity=" + Sensitivity +
                ", SensitivityExNight=" + SensitivityExNight +
                ", ShowMessage=" + ShowMessage +
                ", WirelessAlarmSensor=" + WirelessAlarmSensor +
                ", ch=" + ch +
                ", onlySDexit=" + onlySDexit +
                ", sendToFTP=" + sendToFTP +
                ", AlarmOutManagerEx=" + AlarmOutManagerEx +
                ", BlockRegion=" + BlockRegion +
                ", RecordChannel_EX=" + RecordChannel_EX +
                ", RegionSetting=" + RegionSetting +
                '}';
    }
}
