/*
 * Wraps one OnlineDeviceDetail as observable fields for a list row. Setting the detail copies its
 * values into the fields. addDevice then uses the copied id, IP and port to open DeviceAddActivity
 * for a result, but only after an activity has been set.
 */
package com.dallatia.camviewplus.serverlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;

import java.io.Serializable;

public class OnlineSearchDeviceItemViewModel implements Serializable{
	public static final long serialVersionUID=1234567890L;
	public ObservableField<String>  deviceName = new ObservableField<>();
	public ObservableField<String>  deviceType = new ObservableField<>();
	public ObservableField<String>  deviceP2P = new ObservableField<>();
	public ObservableField<String>  deviceIp = new ObservableField<>();
	public ObservableField<String>  devicePort = new ObservableField<>();
	public ObservableField<String>  deviceIpAndPort = new ObservableField<>();
	private OnlineDeviceDetail onlineDeviceDetail;
	private Context mContext;
	private Activity activity;

	/**
	 * Fields are filled at construction; a null detail throws in updateData.
	 */
	public OnlineSearchDeviceItemViewModel(OnlineDeviceDetail onlineDeviceDetail) {
		setOnlineDeviceDetail(onlineDeviceDetail);
	}

	public OnlineDeviceDetail getOnlineDeviceDetail() {
		return onlineDeviceDetail;
	}

	/**
	 * Replacing the detail refreshes every observable field, so bound row views update without a
	 * new view model.
	 */
	public void setOnlineDeviceDetail(OnlineDeviceDetail onlineDeviceDetail) {
		this.onlineDeviceDetail = onlineDeviceDetail;
		updateData();
	}

	private void updateData(){
		deviceName.set(onlineDeviceDetail.getDeviceName());
		deviceType.set(onlineDeviceDetail.getDeviceType());
		deviceP2P.set(onlineDeviceDetail.getDeviceP2P());
		// Builds the combined row label, e.g. IP "ipA" and port "80" give "Address : ipA Port :
		// 80".
		deviceIpAndPort.set("Address : "+onlineDeviceDetail.getDeviceIp()+" Port : "+onlineDeviceDetail.getDevicePort());
		deviceIp.set(onlineDeviceDetail.getDeviceIp());
		devicePort.set(onlineDeviceDetail.getDevicePort());

	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Does nothing unless setActivity was called first. Request code 0 matches the check in
	 * OnlineDeviceActivity.onActivityResult, so the add screen's result can close that list.
	 */
	public void addDevice(){
		Intent addDevice = new Intent();
		addDevice.putExtra("id",deviceP2P.get());
		addDevice.putExtra("ip",deviceIp.get());
		addDevice.putExtra("port",devicePort.get());
		addDevice.putExtra("isfromonline",true);
		if(activity != null){
			addDevice.setClass(activity,DeviceAddActivity.class);
			ActivityUtils.startActivityForResult(activity,addDevice,0);
		}
	}
}
