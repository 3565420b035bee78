/*
 * Holds one resolution option as an int width and height; clone returns an independent copy, since
 * both fields are primitive.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class LiveChannelResolutionData implements Serializable ,Cloneable {
	private static final long serialVersionUID = 1234567890L;
	private int resolutionWidth;//分辨率宽度
	/**
	 * The accessors keep the field's spelling, as in getResolutionHight and setResolutionHight.
	 */
	private int resolutionHight;//分辨率高度
	public int getResolutionWidth() {
		return resolutionWidth;
	}
	public void setResolutionWidth(int resolutionWidth) {
		this.resolutionWidth = resolutionWidth;
	}
	public int getResolutionHight() {
		return resolutionHight;
	}
	public void setResolutionHight(int resolutionHight) {
		this.resolutionHight = resolutionHight;
	}
	public Object clone() { //实现浅复制
		LiveChannelResolutionData resolutionData = null;
		try{  
			// Object.clone copies both ints, so a source holding 1920 and 1080 yields a copy with
			// 1920 and 1080.
			resolutionData = (LiveChannelResolutionData)super.clone();  
		}catch(CloneNotSupportedException e) {  
			e.printStackTrace();
		}
		return resolutionData;  
	}
	
}
