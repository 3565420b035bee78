package com.bradalor.cirrus.network;

import com.bradalor.cirrus.MobileAPI;

/*
 * PTZ云台控制类,提供接口如下：
 * .上、下、左、右及斜向的方向控制
 * .自动扫描、变倍、聚焦、光圈、预置点
 */
public class PTZController {
	
	private MobileAPI mobileApi = null;
	
	/**
	 * Every command goes through the MobileAPI taken from the device here. If the device's
	 * mobileApi is null, each later call throws NullPointerException.
	 */
	public PTZController(SCDevice dev){
		
		mobileApi = dev.mobileApi;
	}
	
	/*
	 * 云台自动扫描
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void directionAutoScan(int hVideoHandle,int nChannel,
									int nSpeed, int nParam) {		
		// The fourth argument carries a preset number. Scan, movement, zoom, focus and iris
		// commands have none, so they always pass 0. Speed and the extra parameter are passed on
		// unchecked.
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_AUTOSCAN.getValue(), 0, nSpeed, nParam);	
	}
	
	/*
	 * 云台向上移动
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void directionUp(int hVideoHandle,int nChannel, int nSpeed, int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_DIR_UP.getValue(), 0, nSpeed, nParam);				
	}

	/*
	 * 云台向下移动
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void directionDown(int hVideoHandle,int nChannel, int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_DIR_DOWN.getValue(), 0,  nSpeed, nParam);		
	}

	/*
	 * 云台向左移动
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void directionLeft(int hVideoHandle,int nChannel, int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_DIR_LEFT.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 云台向右移动
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void directionRight(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_DIR_RIGHT.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 云台向左上方移动
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void directionLeftUp(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_DIR_UP_LEFT.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 云台向右上方移动
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void directionRightUp(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_DIR_UP_RIGHT.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 云台向左下方移动
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void directionLeftDown(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_DIR_DOWN_LEFT.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 云台向右下方移动
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void directionRightDown(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_DIR_DOWN_RIGHT.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 镜头放大
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void cameraZoomin(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_CAM_ZOOM_IN.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 镜头缩小
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void cameraZoomout(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_CAM_ZOOM_OUT.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 镜头远焦
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void cameraFocusFar(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_CAM_FOCUS_FAR.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 镜头近焦
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void cameraFocusNear(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_CAM_FOCUS_NEAR.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 镜头光圈放大
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void cameraIrisOpen(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_CAM_IRIS_OPEN.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 镜头光圈缩小
	 * \param[in] hVideoHandle 视频句柄
	 * \param[in] int nChannel 设备通道号
	 * \param[in] int nSpeed 速度值
	 * \param[in] int nParam 附加参数
	 */
	public void cameraIrisClose(int hVideoHandle,int nChannel,int nSpeed,int nParam) {
		mobileApi.ptzControl(hVideoHandle, nChannel, PTZcommand.PTZ_CMD_CAM_IRIS_CLOSE.getValue(), 0, nSpeed, nParam);		
	}

	/*
	 * 功能：该接口为云台预置点控制
	 * \param[in] hVideoHandle:  视频句柄
	 * \param[in] int nChannel: 设备通道号
	 * \param[in] int nFunction:  预置点功能: 1:设置 2:调用 3: 删除, 其他值无效
	 * \param[in] int nPresetPoint:  预置点号, 取值范围为1-255
	 * \param[in] int nReserved:  预留字段
	 */
	public void presetPoint(int hVideoHandle,int nChannel,int nFunction,int nPresetPoint,int nReserved) {

		// Bad input is dropped silently. A function of zero or less, or a preset outside 1..255
		// (e.g. 0 or 256), returns without reaching the device and without reporting an error.
		if (nFunction <= 0 || nPresetPoint <= 0 || nPresetPoint >= 256)
			return;

		// Only 1, 2 and 3 map to commands. Set sends 91, clear 92 and goto 93, so the function
		// numbers do not follow the order of the command values.
		int cmd_type = 0;
		switch (nFunction) {
		case 1: // 设置
			cmd_type = PTZcommand.PTZ_CMD_PRESET_SET.getValue();
			break;
		case 2: // 调用
			cmd_type = PTZcommand.PTZ_CMD_PRESET_GOTO.getValue();
			break;
		case 3: // 清除
			cmd_type = PTZcommand.PTZ_CMD_PRESET_CLEAR.getValue();
			break;
		// Function values above 3 also return silently; the first check only rejects zero and
		// below.
		default:
			return;
		}
		// Preset commands always go out at speed 100. Callers have no speed parameter to change
		// this.
		int speed = 100;
		// Here the preset number fills the fourth argument, which every other command leaves at 0.
		mobileApi.ptzControl(hVideoHandle, nChannel, cmd_type, nPresetPoint, speed, nReserved);	
	}		
}
