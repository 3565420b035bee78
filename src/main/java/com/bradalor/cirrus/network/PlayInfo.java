package com.bradalor.cirrus.network;

/*
 * @brief 实时播放或回调模块通知信息
 * @enum
 */
public enum PlayInfo {
	/**
	 * Codes group by hundreds (connect 0+, login 100+, preview 200+, playback 300+). The Msg
	 * entries below break declaration order, e.g. 190 comes after 2001, so match incoming codes
	 * with getValue(), never ordinal().
	 */
	NetMsgConnectStart(0),// 开始连接服务器
	NetMsgConnectSuccess(1), // 连接服务器成功
	NetMsgConnectFail(2), // 连接服务器失败
	NetMsgConnectClosed(3), // 已断开连接

	NetMsgLoginRequest(100), // 正在登录
	NetMsgLoginSuccess(101), // 用户登录成功
	NetMsgLoginUserLogined(102), //　用户已登录
	NetMsgLoginNoUserName(103), // 用户不存在
	NetMsgLoginPasswordError(104), // 用户密码错误
	NetMsgLoginFail(105), // 用户登录失败
	NetMsgLoginNoRight(106), // 用户权限不足
	NetMsgIpFilter(107), // 服务端ip过滤
	NetMsgOverMaxUser(108), // 设备最大用户数超过限制
	NetTypeP2P(121),
	NetTypeP2PRelay(122),

	NetMsgPreviewWaitLogin(200), // 等待登录服务器
	NetMsgPreviewOpenStream(201), // 正在打开码流解码器
	NetMsgPreviewOpenStreamSuccess(202), // 打开码流解码器成功
	NetMsgPreviewOpenStreamFail(203), // 打开码流解码器失败
	NetMsgPreviewStreamClosed(204), // 码流接收已经关闭
	NetMsgPreviewDevOffLine(205), // 设备不在线
	NetMsgPreviewDevOnLine(206), // 设备已重新上线
	NetMsgPreviewCloseVideo(207),// 关闭视频
	NetMsgPreviewMaxPrevNumErr(208), // 达到最大预览限制

	NetMsgRecordPlayClosed(300), // 录像回放停止/视频流关闭
	NetMsgRecordPlayNoData(301), // 无数据
	NetMsgRecordPlayWaitLogin(302), // 正在登录服务器
	NetMsgRecordPlayOpenStream(303), // 正在打开码流解码器
	NetMsgRecordPlayOpenStreamSuccess(304), // 打开码流解码器成功
	NetMsgRecordPlayOpenStreamFail(305), // 打开码流解码器失败
	NetMsgRecordPlayMutexPlayback(322), // 回放时不能重复点回放
	
	NetMsgSearchMonthDone(1001), // 月份检索完成
	NetMsgSearchDayDone(1002), // 日期检索完成
	NetMsgCrashReport(2001), // crash exit

	MsgDevStatReport(190),//设备状态改变通知(录像状态/心跳状态等)
	MsgRemoteCHStatusReq(611),
	MsgDevAllStatusReq(610),//获取或者刷新所有通道状态/报警
	MsgPowerChange(185),//供电方式变化
	MsgVLossAlarm(189),//视频丢失状态
	MsgChargePower(184),//充电
	MsgDevChModeReport(259),//通道属性改变
	MsgCHNameChange(255),//通道名称变化
	MsgDevNameChange(256),//设备名称改变
	MsgDevParamChangeReport(257),//设备属性改变
	MsgHddStatusReport(213),//硬盘状态变化

	PlayMsgMediaEnd(9999); /* 回放文件播放结束 */
	
	int value;

	public int getValue(){
		return value;
	}

	PlayInfo(int v){
		value = v;
	}
	/**
	 * No constant here calls this constructor. One that did would report 0, the same code as
	 * NetMsgConnectStart.
	 */
	PlayInfo(){
	}

}
