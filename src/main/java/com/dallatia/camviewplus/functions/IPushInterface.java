/*
 * Callbacks reporting whether a push operation on a device succeeded or failed, with its operation
 * flag.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * 推送相关接口回调
 */
public interface IPushInterface {
	void operationSucceed(RSDevice device, int operationFlag);

	void operationFailed(RSDevice device, int operationFlag);
}
