/*
 * Holds one channel's motion-detection settings. These are the MbRow by MbCol region grid with
 * per-region bytes in MotionNum and Sensitivities, the actions linked to a trigger (recording,
 * message, email, buzzer, FTP, push), and an x, y, w, h rectangle. Fields are set and read through
 * plain accessors with no checks. clone gives a shallow copy for editing, so the three arrays stay
 * shared with the original.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class MotionInfo implements Serializable,Cloneable{
	
	private static final long serialVersionUID = 1234567890L;
	/**
	 * 这个结构体是设备移动检测区域
	 */
	private byte[] MotionNum;
	private int ChannelMask;
	private int MbRow;
	private int MbCol;
	/**
	 *  0:关启动 1:开启
	 */
	private int ChnSwitch;
	/**
	 * 触发移动检测报警录像的通道：bit0--bit31，每个bit代表一个通道.
	 */
	private int RecordChannel;
	private int RecordDelayTime;
	private byte[] Sensitivities;//移动侦测每个区域的灵敏度，范围0-100
	
	private int Record;
	private int ShowMessage;
	/**
	 * 发送邮件
	 */
	private int sendemail;
	/**
	 * 蜂鸣报警
	 */
	private int buzzer;
	/**
	 * 灵敏度范围0-100, 255表示强烈
	 */
	private int sensitivity;//室内外灵敏度
	private int[] RegionSetting3531;//for 3531 3531 coordinate defination
	
    /*for ip pushmessage*/
    private int ESensitivity;
    private int FtpLink;
    private int PushSwitch;
    private int Distance;
    //EnPackParam 位操作;第一位为联动时声光开关0禁止1启动,移动侦测时spcmd值为15枪机
    private int pageBit;
    
    /**
     * The rectangle is stored as int, but its setters accept only short, so each value passed in
     * lies in -32768 to 32767. For example, setX((short) 40000) stores -25536.
     */
    private int x;
    private int y;
    private int w;
    private int h;
	
    

	public int getBuzzer() {
		return buzzer;
	}

	public void setBuzzer(int buzzer) {
		this.buzzer = buzzer;
	}

	public int getSendemail() {
		return sendemail;
	}

	public void setSendemail(int sendemail) {
		this.sendemail = sendemail;
	}

	public int getSensitivity() {
		return sensitivity;
	}

	public void setSensitivity(int sensitivity) {
		this.sensitivity = sensitivity;
	}

	public int[] getRegionSetting3531() {
		return RegionSetting3531;
	}

	public void setRegionSetting3531(int[] regionSetting3531) {
		RegionSetting3531 = regionSetting3531;
	}

	/**
	 * Returns the stored array itself; editing its elements changes this object and any shallow
	 * clone that shares it.
	 */
	public byte[] getMotionNum() {
		return MotionNum;
	}

	public void setMotionNum(byte[] motionNum) {
		MotionNum = motionNum;
	}

	public byte[] getSensitivities() {
		return Sensitivities;
	}

	public void setSensitivities(byte[] sensitivities) {
		Sensitivities = sensitivities;
	}

	public int getX() {
		return x;
	}

	/**
	 * Takes a short while the getter returns int. The short widens without change, so callers
	 * holding an int must cast, which truncates values outside the short range.
	 */
	public void setX(short x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(short y) {
		this.y = y;
	}

	public int getW() {
		return w;
	}

	public void setW(short w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(short h) {
		this.h = h;
	}


	
	public int getMbRow() {
		return MbRow;
	}

	public void setMbRow(int mbRow) {
		MbRow = mbRow;
	}

	public int getMbCol() {
		return MbCol;
	}

	public void setMbCol(int mbCol) {
		MbCol = mbCol;
	}

	public int getChannelMask() {
		return ChannelMask;
	}

	public void setChannelMask(int channelMask) {
		ChannelMask = channelMask;
	}

	public int getChnSwitch() {
		return ChnSwitch;
	}

	public void setChnSwitch(int chnSwitch) {
		ChnSwitch = chnSwitch;
	}

	public int getRecordChannel() {
		return RecordChannel;
	}

	public void setRecordChannel(int recordChannel) {
		RecordChannel = recordChannel;
	}

	public int getRecordDelayTime() {
		return RecordDelayTime;
	}

	public void setRecordDelayTime(int recordDelayTime) {
		RecordDelayTime = recordDelayTime;
	}

	public int getRecord() {
		return Record;
	}

	public void setRecord(int record) {
		Record = record;
	}

	public int getFtpLink() {
		return FtpLink;
	}

	public void setFtpLink(int ftpLink) {
		FtpLink = ftpLink;
	}

	public int getESensitivity() {
		return ESensitivity;
	}

	public void setESensitivity(int eSensitivity) {
		ESensitivity = eSensitivity;
	}

	public int getShowMessage() {
		return ShowMessage;
	}

	public void setShowMessage(int showMessage) {
		ShowMessage = showMessage;
	}

	public int getPushSwitch() {
		return PushSwitch;
	}

	public void setPushSwitch(int pushSwitch) {
		PushSwitch = pushSwitch;
	}

	public int getDistance() {
		return Distance;
	}

	public void setDistance(int distance) {
		Distance = distance;
	}

	/**
	 * Shallow copy: ints are copied, but MotionNum, Sensitivities and RegionSetting3531 remain the
	 * same arrays in both objects. If the original must stay unchanged, assign new arrays to the
	 * copy before editing them.
	 */
	@Override
	public Object clone() {
		MotionInfo od = null;
		try {
			od = (MotionInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			// Not reached, because the class implements Cloneable; if it were, null would be
			// returned after the trace is printed.
			e.printStackTrace();
		}
		return od;
	}

	public int getPageBit() {
		return pageBit;
	}

	public void setPageBit(int pageBit) {
		this.pageBit = pageBit;
	}
}
