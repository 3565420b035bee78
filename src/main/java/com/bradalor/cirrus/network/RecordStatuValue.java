package com.bradalor.cirrus.network;

/*
 * 录像状态值
 */
public class RecordStatuValue {
	/// 停止状态 
	final public static int RECORD_STATUS_STOP_E = 0; 
	/// 连续录像状态 
	final public static int RECORD_STATUS_NORMAL_E = 1; 
	/// 手动录像状态 
	final public static int RECORD_STATUS_MANUAL_E = 2; 
	/// 移动侦测录像状态 
	final public static int RECORD_STATUS_MOTION_E = 3; 
	/// IO 报警状态 
	final public static int RECORD_STATUS_IOALARM_E = 4; 
	/// 移动侦测和 IO 报警 
	final public static int RECORD_STATUS_MOTION_IO_E = 5; 
	/// 智能侦测 
	final public static int RECORD_STATUS_INTELLIGENTALL_E = 6; 
	/// PIR 侦测 
	final public static int RECORD_STATUS_PIR_E = 7; 
	/// 移动侦测和 PIR 
	final public static int RECORD_STATUS_MOTION_PIR_E = 8; 
	///< PIR 和 IO 报警 
	final public static int RECORD_STATUS_PIR_IO_E = 9; 
	///< 移动侦测、 PIR 和 IO 报警 
	final public static int RECORD_STATUS_MOTION_PIR_IO_E = 10;	
	///< IO 报警和智能侦测 
	final public static int RECORD_STATUS_IO_INTELLIGENTALL_E = 11; 
	///< 移动侦测和智能侦测 
	final public static int RECORD_STATUS_MOTION_INTELLIGENTALLE_E = 12; 
	///< 移动侦测、 IO 报警和智能侦测 
	final public static int RECORD_STATUS_MOTION_IO_INTELLIGENTALLE_E = 13; 
	///< PIR 和智能侦测 
	final public static int RECORD_STATUS_PIR_INTELLIGENTALL_E = 14; 
	///< 移动侦测、 PIR 和智能侦测 
	final public static int RECORD_STATUS_MOTION_PIR_INTELLIGENTALL_E = 15; 
	///< PIR、 IO 报警和智能侦测 
	final public static int RECORD_STATUS_PIR_IO_INTELLIGENTALL_E = 16; 
	///< 移动侦测、 PIR、 IO 报警和智能侦测 
	final public static int RECORD_STATUS_MOTION_PIR_IO_INTELLIGENTALL_E = 17; 
	///< 人形侦测 
	final public static int RECORD_STATUS_PERSON_E = 18; 
	/**
	 * This is one past the last status (18), so valid codes run 0 to 18 and 19 works as a count or
	 * exclusive bound. Combined states are separate codes, not bit flags: 3 OR 4 gives 7, which is
	 * PIR, not motion plus IO (5).
	 */
	final public static int RECORD_STATUS_MAX_E = 19; 
	
}
