/*
 * Holds one encode duration option for a live channel; clone returns a field-by-field copy.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class LiveChannelRecordtimeData implements Serializable ,Cloneable {
	private static final long serialVersionUID = 1234567890L;
	private int recordtime;//编码时长

	public int getRecordtime() {
		return recordtime;
	}

	public void setRecordtime(int recordtime) {
		this.recordtime = recordtime;
	}
	public Object clone() { //实现浅复制
		LiveChannelRecordtimeData recordtimeData = null;
		try{  
			// With only an int field, Object.clone already yields a fully independent copy.
			recordtimeData = (LiveChannelRecordtimeData)super.clone();  
		}catch(CloneNotSupportedException e) {  
			e.printStackTrace();
		}
		return recordtimeData;  
	}
}
