/*
 * Pairs a device name with a push id and company id, plus a deletion flag that can be set through
 * a constructor, the setter or the public field.
 */
package com.bradalor.cirrus.viewdata;

public class PushData {
	private String mDeviceName;
	private String mPushId;
    private String mCompanyId;
	/**
	 * Public as well as having accessors, so code can change it without calling setmDelFlag.
	 */
	public boolean mDelFlag;
    
    /**
     * Three-argument form: the deletion flag starts false.
     */
    public PushData(String deviceName,String pushId,String companyId){
    	mDelFlag=false;
    	this.mDeviceName=deviceName;
    	this.mPushId=pushId;
    	this.mCompanyId=companyId;
    }
    
    public PushData(String deviceName,String pushId,String companyId,boolean delFlag){
    	mDelFlag=delFlag;
    	this.mDeviceName=deviceName;
    	this.mPushId=pushId;
    	this.mCompanyId=companyId;
    }

	public  String getmDeviceName() {
		return mDeviceName;
	}

	public  void setmDeviceName(String mDeviceName) {
		this.mDeviceName = mDeviceName;
	}

	public  String getmPushId() {
		return mPushId;
	}

	public  void setmPushId(String mPushId) {
		this.mPushId = mPushId;
	}

	public  String getmCompanyId() {
		return mCompanyId;
	}

	public  void setmCompanyId(String mCompanyId) {
		this.mCompanyId = mCompanyId;
	}

	public  boolean ismDelFlag() {
		return mDelFlag;
	}

	public  void setmDelFlag(boolean mDelFlag) {
		this.mDelFlag = mDelFlag;
	}

}
