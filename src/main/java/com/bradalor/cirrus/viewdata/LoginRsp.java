/*
 * Carries what a device reports at login: identity bytes (MAC, peer-to-peer id, name), channel
 * counts, video, frame-rate, bitrate and audio capabilities, and assorted flags and control bits.
 * Every member is a private field with a plain getter and setter. Nothing is validated or derived,
 * so the code that fills the fields in sets the meaning of each int. toString gives a one-line
 * dump of the identity and video fields for logging.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * Implements Serializable but not Cloneable, unlike LiveFloodLightData and MotionInfo, so copies
 * must be built field by field.
 */
public class LoginRsp implements Serializable{
	
	private static final long serialVersionUID = 1234567890L;
	/**
	 * 登录信息
	 */
    private byte[] macAddr;
    /**
     * Raw bytes as received; toString turns this and macAddr into text with the platform default
     * charset, so bytes that are not valid in that charset print as replacement characters.
     */
    private byte[] p2pId;
    private int pushType;
    
    /**
     * Stored as an int, so any value is accepted; nothing here restricts it to 0 or 1.
     */
    private int isAdmin;
    private int channelNum;
    private int uiType;
    /**
     * The only long field, so device type codes wider than 32 bits fit without truncation.
     */
    private long devType;
    private int resolutionMode;;
    private int vbrFlag;
    private int videoFormat;
    
    private int subStreamRestrict;
    private int totalFPS;
    private int maxChFps;
    private int audioNum;
    
    private int bitrateMode;
    private int totalFPS960;
    
    private int maxTotalFPS;
    private int videoActivateSwitch;
    
    
    private int totalFrameRes;//多分辨率帧率和
    private int frameAutoFlag;
    
    private int WizardFlag;
    
    /**
     * This array and the single ControlBit int are stored separately; setting one never updates
     * the other, and the array is kept by reference.
     */
    private int[] ControlBitArrary;
    private int ControlBit;
	private int TalkMode;
	//默认不支持翻页
	private int PageControl = -1;
		
    private int subStreamMin;
    
    private int subStreamMax;
    
    /**
     * Kept as raw bytes and never decoded here, unlike macAddr and p2pId, which toString decodes.
     */
    private byte[] deviceName;
    
    private int c32PasswordFlag;
    
    private int newAapterQTParamFlag;
    
    /**
     * c3GFlag and c3GFlagSwitch are separate fields with separate setters; setting one leaves the
     * other unchanged.
     */
    private int c3GFlag;
    
    private int c3GFlagSwitch;
    
    private int hybirdDVRFlag;
    
    private int AnalogChNum;
    //0 否 1 是，是否显示双向语音广告
    private int DualtalkShowTag;
    /**
     * Starts at -1 like PageControl, so a response whose setter was never called reads -1, not the
     * 0 that the other int fields default to.
     */
    private int PageControl2 = -1;    
    private int DevPlayBackCap;
    
    public int getWizardFlag() {
		return WizardFlag;
	}

	public void setWizardFlag(int wizardFlag) {
		WizardFlag = wizardFlag;
	}

	public byte[] getMacAddr() {
		return macAddr;
	}

	public void setMacAddr(byte[] macAddr) {
		this.macAddr = macAddr;
	}

	public byte[] getP2pId() {
		return p2pId;
	}

	public void setP2pId(byte[] p2pId) {
		this.p2pId = p2pId;
	}

	public int getIsAdmin() {
		return isAdmin;
	}

	public void setIsAdmin(int isAdmin) {
		this.isAdmin = isAdmin;
	}

	public int getChannelNum() {
		return channelNum;
	}

	public void setChannelNum(int channelNum) {
		this.channelNum = channelNum;
	}

	public int getUiType() {
		return uiType;
	}

	public void setUiType(int uiType) {
		this.uiType = uiType;
	}

	public int getPushType() {
		return pushType;
	}

	public void setPushType(int pushType) {
		this.pushType = pushType;
	}

	public long getDevType() {
		return devType;
	}

	public void setDevType(long devType) {
		this.devType = devType;
	}

	public int getResolutionMode() {
		return resolutionMode;
	}

	public void setResolutionMode(int resolutionMode) {
		this.resolutionMode = resolutionMode;
	}

	public int getMaxTotalFPS() {
		return maxTotalFPS;
	}

	public void setMaxTotalFPS(int maxTotalFPS) {
		this.maxTotalFPS = maxTotalFPS;
	}

	public int getVbrFlag() {
		return vbrFlag;
	}

	public void setVbrFlag(int vbrFlag) {
		this.vbrFlag = vbrFlag;
	}

	public int getVideoFormat() {
		return videoFormat;
	}

	public void setVideoFormat(int videoFormat) {
		this.videoFormat = videoFormat;
	}

	public int getSubStreamRestrict() {
		return subStreamRestrict;
	}

	public void setSubStreamRestrict(int subStreamRestrict) {
		this.subStreamRestrict = subStreamRestrict;
	}

	public int getTotalFPS() {
		return totalFPS;
	}

	public void setTotalFPS(int totalFPS) {
		this.totalFPS = totalFPS;
	}

	public int getMaxChFps() {
		return maxChFps;
	}

	public void setMaxChFps(int maxChFps) {
		this.maxChFps = maxChFps;
	}

	public int getAudioNum() {
		return audioNum;
	}

	public void setAudioNum(int audioNum) {
		this.audioNum = audioNum;
	}
	
	public int getBitrateMode() {
		return bitrateMode;
	}

	public void setBitrateMode(int bitrateMode) {
		this.bitrateMode = bitrateMode;
	}

	public int getTotalFPS960() {
		return totalFPS960;
	}

	public void setTotalFPS960(int totalFPS960) {
		this.totalFPS960 = totalFPS960;
	}

	public int getVideoActivateSwitch() {
		return videoActivateSwitch;
	}

	public void setVideoActivateSwitch(int videoActivateSwitch) {
		this.videoActivateSwitch = videoActivateSwitch;
	}

	public int getTotalFrameRes() {
		return totalFrameRes;
	}

	public void setTotalFrameRes(int totalFrameRes) {
		this.totalFrameRes = totalFrameRes;
	}

	public int getFrameAutoFlag() {
		return frameAutoFlag;
	}

	public void setFrameAutoFlag(int frameAutoFlag) {
		this.frameAutoFlag = frameAutoFlag;
	}

	public int getSubStreamMin() {
		return subStreamMin;
	}

	public void setSubStreamMin(int subStreamMin) {
		this.subStreamMin = subStreamMin;
	}

	public int getSubStreamMax() {
		return subStreamMax;
	}

	public void setSubStreamMax(int subStreamMax) {
		this.subStreamMax = subStreamMax;
	}
	
	/**
	 * Only the fields from macAddr through frameAutoFlag appear. WizardFlag, the control bits,
	 * paging, talk mode, sub-stream limits, deviceName and the later flags are left out, so logs
	 * show none of them.
	 */
	@Override
	public String toString(){
		
		// Both macAddr and p2pId must be set before this is called, because new String on a null
		// array throws NullPointerException; a partly filled response cannot be logged.
		return "macAddr="+ new String(macAddr) + " p2pId=" + new String(p2pId) 
	    +" isAdmin=" + isAdmin + " channelNum=" + channelNum + " uiType=" + uiType + " devType=" + devType + " pushType=" + pushType 
		+" resolutionMode=" + resolutionMode + " vbrFlag=" + vbrFlag + " videoFormat=" + videoFormat 
		+" subStreamRestrict=" + subStreamRestrict + " totalFPS=" + totalFPS + " maxChFps=" + maxChFps
		+" audioNum=" + audioNum + " bitrateMode=" + bitrateMode + " totalFPS960=" + totalFPS960
		+" maxTotalFPS=" + maxTotalFPS + " videoActivateSwitch=" + videoActivateSwitch + " totalFrameRes=" + totalFrameRes 
		+" frameAutoFlag=" + frameAutoFlag;
	}

	public int getC32PasswordFlag() {
		return c32PasswordFlag;
	}

	public void setC32PasswordFlag(int c32PasswordFlag) {
		this.c32PasswordFlag = c32PasswordFlag;
	}

	public int getNewAapterQTParamFlag() {
		return newAapterQTParamFlag;
	}

	public void setNewAapterQTParamFlag(int newAapterQTParamFlag) {
		this.newAapterQTParamFlag = newAapterQTParamFlag;
	}

	public int getC3GFlagSwitch() {
		return c3GFlagSwitch;
	}

	public int getC3GFlag() {
		return c3GFlag;
	}

	public void setC3GFlagSwitch(int c3GFlagSwitch) {
		this.c3GFlagSwitch = c3GFlagSwitch;
	}

	public void setC3GFlag(int c3gFlag) {
		c3GFlag = c3gFlag;
	}

	public int getHybirdDVRFlag() {
		return hybirdDVRFlag;
	}

	public void setHybirdDVRFlag(int hybirdDVRFlag) {
		this.hybirdDVRFlag = hybirdDVRFlag;
	}

	public int getAnalogChNum() {
		return AnalogChNum;
	}

	public void setAnalogChNum(int analogChNum) {
		AnalogChNum = analogChNum;
	}

	public int getDualtalkShowTag() {
		return DualtalkShowTag;
	}

	public void setDualtalkShowTag(int dualtalkShowTag) {
		DualtalkShowTag = dualtalkShowTag;
	}

	public int getPageControl() {
		return PageControl;
	}

	public void setPageControl(int pageControl) {
		PageControl = pageControl;
	}

	public int getDevPlayBackCap() {
		return DevPlayBackCap;
	}

	public void setDevPlayBackCap(int devPlayBackCap) {
		DevPlayBackCap = devPlayBackCap;
	}

	public int getPageControl2() {
		return PageControl2;
	}

	public void setPageControl2(int pageControl2) {
		PageControl2 = pageControl2;
	}

	public byte[] getDeviceName() {
		return deviceName;
	}

	/**
	 * Stores the caller's array without copying, so later edits to that array show up here.
	 */
	public void setDeviceName(byte[] deviceName) {
		this.deviceName = deviceName;
	}
	

	public int getTalkMode() {
		return TalkMode;
	}

	public void setTalkMode(int talkMode) {
		TalkMode = talkMode;
	}

	public int getControlBit() {
		return ControlBit;
	}

	public void setControlBit(int controlBit) {
		ControlBit = controlBit;
	}

	/**
	 * Returns the stored array itself, so changing an element through it changes this response.
	 */
	public int[] getControlBitArrary() {
		return ControlBitArrary;
	}

	public void setControlBitArrary(int[] controlBitArrary) {
		ControlBitArrary = controlBitArrary;
	}
		
	
}
