/*
 * Callback pair that reports whether a push operation on a device succeeded or failed, with the
 * int flag telling the listener which operation finished.
 */
package com.bradalor.cirrus.util.tutkpush;

import com.bradalor.cirrus.db.EyeHomeDevice;

/**
 * 推送相关接口回调
 */
public interface IPushInterface {
	void operationSucceed(EyeHomeDevice device, int operationFlag);

	void operationFailed(EyeHomeDevice device, int operationFlag);
}
