/*
 * Lists resolution modes, each holding an int read through getValue.
 */
package com.bradalor.cirrus.network;

/*
 * 分辨率模式
 */
public enum ResolutionMode {
 
	RSMode_D1(0),
	/**
	 * From here on the no-arg constructor runs, so value stays 0, the same as RSMode_D1.
	 */
	RSMode_D1_960H, 
	RSMode_CIF, 
	RSMode_CIF_DISABLE_FPS,
	RSMode_720P,
	RSMode_720P_960P,
	RSMode_1080P,  
	RSMode_720P_1080P,
	RSMode_VI_AUTO_DETECT,
	RSMode_1080P_720P_WX,
	RSMode_720P_WX,
	RSMode_720P_AxB,
	RSMode_1080PCIF_720P_WX;
	int value;

	public int getValue(){
		return value;
	}

	ResolutionMode(int v){
		value = v;
	}
	ResolutionMode(){
	}
}
