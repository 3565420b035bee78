/*
 * Holds a single IO alarm type code for the settings view; any int value is accepted.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

//IO设置视图数据
public class IoAlarmTypeSettingData implements Serializable {
	private static final long serialVersionUID = 1234567890L;

	private int alarmtype;

	public int getAlarmtype() {
		return alarmtype;
	}

	public void setAlarmtype(int alarmtype) {
		this.alarmtype = alarmtype;
	}

	
	
}
